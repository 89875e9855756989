/*
 * Holds one product row's data for the adapter: strings for id, name, image JSON, MRP, price,
 * attribute JSON, weight and discount text, plus stock, a quantity and a list of variant entries.
 * Every field is set by the constructor. Weight is the only field with a setter, which the
 * adapter's spinner uses to record the chosen variant.
 */
package zensavan.dmshopy.home;

import java.util.ArrayList;

public class ProdByCat_Model {

    private int stock;
    private String prod_id,prod_name,img_ulr,mrp,price,shortdesc,w_price,attr,brand,weight,pricearray;
    private int w_qty;
    /**
     * The initializer is replaced by the constructor argument, so the list held is the one the
     * caller passed in.
     */
    private ArrayList<MultiQty_Model> multiQtyModels = new ArrayList<>();

    public ProdByCat_Model(String prod_id, String prod_name, String img_ulr, String mrp, String price, String shortdesc,
                           String w_price, int w_qty,
                           String attr, String brand, String pricearray, String weight,ArrayList<MultiQty_Model> multiQtyModels,int stock) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.img_ulr = img_ulr;
        this.mrp = mrp;
        this.price = price;
        this.shortdesc = shortdesc;
        this.w_price = w_price;
        this.w_qty = w_qty;
        this.attr = attr;
        this.brand = brand;
        this.pricearray=pricearray;
        this.weight=weight;
        this.multiQtyModels=multiQtyModels;
        this.stock=stock;
    }

    public int getStock() {
        return stock;
    }

    public ArrayList<MultiQty_Model> getMultiQtyModels() {
        return multiQtyModels;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getW_qty() {
        return w_qty;
    }

    public String getProd_id() {
        return prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    /**
     * The adapter parses this as a JSON object and looks for "weight", "size" and "color".
     */
    public String getAttr() {
        return attr;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * The adapter parses this as a JSON array whose first object carries a relative "url".
     */
    public String getImg_ulr() {
        return img_ulr;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getW_price() {
        return w_price;
    }

    /**
     * Returns the same w_qty as getW_qty but boxed. The adapter uses it as the initial quantity
     * text.
     */
    public Integer getWqty() {
        return w_qty;
    }

    public String getPricearray() {
        return pricearray;
    }
}
