/*
 * The reply to adding a product to the cart. Besides status and msg, it carries an information
 * object holding the quote id and the new cart count.
 */
package zensavan.dmshopy.beanResponse;

import com.google.gson.annotations.SerializedName;

public class AddtoCart extends StoreReply {

    private Information information;

    public Information getInformation() {
        return information;
    }

    public static class Information {

        @SerializedName("qoute_id")
        private String qouteId;
        @SerializedName("cart_count")
        private int cartCount;

        public String getQouteId() {
            return qouteId;
        }

        public int getCartCount() {
            return cartCount;
        }
    }
}
