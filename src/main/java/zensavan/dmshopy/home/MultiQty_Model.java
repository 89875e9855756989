/*
 * Holds one quantity option's name, value, mrp and extra string. All four are set only in the
 * constructor and read back through getters.
 */
package zensavan.dmshopy.home;

public class MultiQty_Model {
    private String attrname, attrvalue,attrmrp,extra1;

    public MultiQty_Model(String name, String value,String mrp,String ext) {
        this.attrname = name;
        this.attrvalue = value;
        this.attrmrp = mrp;
        this.extra1 = ext;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getAttrmrp() {
        return attrmrp;
    }

    public String getAttrname() {
        return attrname;
    }

    public String getAttrvalue() {
        return attrvalue;
    }
}
