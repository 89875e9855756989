package zensavan.dmshopy.beanResponse;

import zensavan.dmshopy.home.ProdByCat_Model;

public class ProdDetails_Res_Sec {

    private int status;
    private String msg;
    private GetProdByCat.Product information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ProdByCat_Model getInformation() {
        return information.toModel();
    }
}
