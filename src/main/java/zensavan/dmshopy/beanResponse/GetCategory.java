package zensavan.dmshopy.beanResponse;

public class GetCategory {
}
