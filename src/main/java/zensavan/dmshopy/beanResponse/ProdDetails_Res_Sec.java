/*
 * The reply for one product, read in the same shape as a list entry and handed out as a
 * ProdByCat_Model.
 */
package zensavan.dmshopy.beanResponse;

import zensavan.dmshopy.home.ProdByCat_Model;

public class ProdDetails_Res_Sec extends StoreReply {

    private GetProdByCat.Product information;

    public ProdByCat_Model getInformation() {
        return information.toModel();
    }
}
