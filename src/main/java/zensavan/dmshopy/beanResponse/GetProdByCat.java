package zensavan.dmshopy.beanResponse;

import zensavan.dmshopy.home.MultiQty_Model;
import zensavan.dmshopy.home.ProdByCat_Model;

import java.util.ArrayList;
import java.util.List;

public class GetProdByCat extends StoreReply {

    private List<Product> information;

    /**
     * The products as the lists show them.
     */
    public ArrayList<ProdByCat_Model> getInformation() {
        // A new list on each call; adding to it leaves the reply as it was.
        ArrayList<ProdByCat_Model> list = new ArrayList<>();
        for (Product product : information) {
            list.add(product.toModel());
        }
        return list;
    }

    /**
     * A product as the store sends it; each of its qtyoptions is read as a MultiQty_Model.
     */
    public static class Product {

        /**
         * Named as the reply's keys, img_ulr included; renaming one stops it from being read.
         */
        private String prod_id, prod_name, img_ulr, mrp, price, shortdesc, w_price, attr, brand, pricearray, weight;
        private int w_qty, stock;
        private ArrayList<MultiQty_Model> qtyoptions;

        public ProdByCat_Model toModel() {
            // w_qty and stock stay 0 when the reply leaves them out.
            return new ProdByCat_Model(prod_id, prod_name, img_ulr, mrp, price, shortdesc, w_price, w_qty,
                    attr, brand, pricearray, weight, qtyoptions, stock);
        }
    }
}
