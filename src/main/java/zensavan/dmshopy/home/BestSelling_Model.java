/*
 * One best-selling product as the home screen's horizontal list shows it: id, name, image, current
 * price and old price, all strings. The constructor sets them once and they are only read
 * afterwards; HomeActivity fills the old price from the product's mrp.
 */
package zensavan.dmshopy.home;

public class BestSelling_Model {

    private String prod_id, prod_name, img_ulr, price, old_price;

    public BestSelling_Model(String prod_id, String prod_name, String img_ulr, String price, String old_price) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.img_ulr = img_ulr;
        this.price = price;
        this.old_price = old_price;
    }

    public String getProd_id() {
        return prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getImg_ulr() {
        return img_ulr;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }
}
