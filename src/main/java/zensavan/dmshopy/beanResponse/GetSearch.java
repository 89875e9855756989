package zensavan.dmshopy.beanResponse;

public class GetSearch {
}
