package zensavan.dmshopy.beanResponse;

public class GetProdByCat {
}
