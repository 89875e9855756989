/*
 * Holds one id, name, image string and extra string used by the category adapters. The id, name
 * and image can be replaced through setters, while extra1 is set only in the constructor.
 */
package zensavan.dmshopy.home;

public class NewProd_Model {


    private String prod_id;
    private String prod_name;
    private String img_ulr;
    /**
     * In HomeCategory_Adapter, the value "0" sends a tap to the grid screen with a "catlevel"
     * extra.
     */
    private String extra1 ;

    public NewProd_Model(String id, String name, String imgurl,String extra) {

        this.prod_id = id;
        this.prod_name = name;
        this.img_ulr = imgurl;
        this.extra1 = extra;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getImg_ulr() {
        return img_ulr;
    }

    public void setImg_ulr(String img_ulr) {
        this.img_ulr = img_ulr;
    }

    public String getExtra1() {
        return extra1;
    }
}
