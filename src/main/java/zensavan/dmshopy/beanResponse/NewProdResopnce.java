package zensavan.dmshopy.beanResponse;

public class NewProdResopnce {
}
