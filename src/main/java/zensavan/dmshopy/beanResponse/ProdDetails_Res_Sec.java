package zensavan.dmshopy.beanResponse;

public class ProdDetails_Res_Sec {
}
