/*
 * Builds a Retrofit client for the store's web API and offers one method per endpoint. Each
 * endpoint method wraps its string arguments as text/plain request bodies and passes them to the
 * generated ServiceInterface. The constructor sets up OkHttp with long timeouts and an optional
 * header interceptor, a lenient Gson converter, and a base URL read from a system property, then
 * keeps the resulting proxy in one field. Most endpoint methods read the current language from
 * shared preferences on every call and send it as the first body, ahead of the caller's values.
 * Every endpoint method returns an unexecuted Retrofit Call, so the caller decides when and on
 * which thread it runs.
 */
package zensavan.dmshopy.WebServices;

import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.beanResponse.AddNewAddress;
import zensavan.dmshopy.beanResponse.AddtoCart;
import zensavan.dmshopy.beanResponse.AppVersion;
import zensavan.dmshopy.beanResponse.EditCartItem;
import zensavan.dmshopy.beanResponse.ForgotPassword;
import zensavan.dmshopy.beanResponse.GetAddress;
import zensavan.dmshopy.beanResponse.GetCategory;
import zensavan.dmshopy.beanResponse.GetOrderHistoryrefund;
import zensavan.dmshopy.beanResponse.GetProdByCat;
import zensavan.dmshopy.beanResponse.GetSearch;
import zensavan.dmshopy.beanResponse.GetStoreSetting;
import zensavan.dmshopy.beanResponse.GetbannerModel;
import zensavan.dmshopy.beanResponse.NewPassword;
import zensavan.dmshopy.beanResponse.NewProdResopnce;
import zensavan.dmshopy.beanResponse.NewUserRegistration;
import zensavan.dmshopy.beanResponse.NotifyMe_Res;
import zensavan.dmshopy.beanResponse.OrderCancelReq;
import zensavan.dmshopy.beanResponse.OrderHistoryAPI;
import zensavan.dmshopy.beanResponse.OrderSummery;
import zensavan.dmshopy.beanResponse.PlaceOrder;
import zensavan.dmshopy.beanResponse.ProdDetails_Res_Sec;
import zensavan.dmshopy.beanResponse.ReviewSubmit;
import zensavan.dmshopy.beanResponse.getAboutUS;
import zensavan.dmshopy.beanResponse.getCartDetails;
import zensavan.dmshopy.beanResponse.getPincode;
import zensavan.dmshopy.beanResponse.getWishlist;
import zensavan.dmshopy.beanResponse.userSignin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance owns its own OkHttp client and service proxy and nothing is static, so separate
 * wrappers do not share a client or an interceptor.
 */
public class ServiceWrapper {

    /**
     * Set once by the constructor and used by every endpoint method; the proxy only builds Call
     * objects, and no request is sent until a Call is executed or enqueued.
     */
    private ServiceInterface mServiceInterface;

    /**
     * Builds the whole client stack eagerly, so the store.url system property must be set before
     * construction to take effect; the interceptor passed here applies to every request this
     * instance sends.
     */
    public ServiceWrapper(Interceptor mInterceptorheader) {
        mServiceInterface = getRetrofit(mInterceptorheader).create(ServiceInterface.class);
    }

    /**
     * Returns a new Retrofit with a new OkHttpClient each time it is called, so calling it again
     * does not reuse the client behind mServiceInterface.
     */
    public Retrofit getRetrofit(Interceptor mInterceptorheader){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 1201 seconds is just over 20 minutes to connect and 901 seconds is just over 15 minutes
        // to read, so a stalled server keeps a request open a long time before the caller sees a
        // timeout failure.
        builder.connectTimeout(1201, TimeUnit.SECONDS);
        builder.readTimeout(901, TimeUnit.SECONDS);
        // The screens pass null when they add no headers.
        if (mInterceptorheader != null) {
            // Added as an application interceptor, it sees each outgoing request once, which is
            // where a caller can attach headers.
            builder.addInterceptor(mInterceptorheader);
        }

        OkHttpClient mOkHttpClient = builder.build();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings, when it fills the beanResponse types.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit rejects a base URL whose path does not end in a slash, so any value set in
        // store.url must keep the trailing slash that the default has.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("store.url", "https://www.store.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(mOkHttpClient)
                .build();
    }

// User Authentication

    public Call<NewUserRegistration> newUserRegistrationCall(String fullname,String email,
                                                             String phone,String username,String password,String interestid){
        // Each argument fills the ServiceInterface parameter in the same position, so reordering
        // here silently sends values under the wrong names; the language is read at call time,
        // with default as the fallback.
        return mServiceInterface.NewUserRegistrationCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(fullname),convertPlainString(email),convertPlainString(phone),convertPlainString(username),convertPlainString(password),convertPlainString(interestid));
    }
    /**
     * Sends only the language and the phone, and decodes into ForgotPassword, the same response
     * type that UserForgotPassword uses.
     */
    public Call<ForgotPassword> verifyOTP(String phone){
        return mServiceInterface.verifyOTP(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(phone));
    }
    /**
     * The phone and password go out as plain text bodies, and this class does not transform the
     * password before sending.
     */
    public Call<userSignin> UserSigninCall(String phone,String password){
        return mServiceInterface.UserSigninCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(phone),convertPlainString(password));
    }

    public Call<ForgotPassword> UserForgotPassword(String phone){
        return mServiceInterface.UserForgotPassword(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(phone));
    }

    /**
     * Takes a user id rather than a phone; NewPassword is also the response type for address
     * updates, address deletion, profile edits and getOrderID, so that one bean is parsed from all
     * of these responses.
     */
    public Call<NewPassword> UserNewPassword(String userid,String password){
        return mServiceInterface.UserNewPassword(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(userid),
                convertPlainString(password));
    }

    /**
     * Sends the same values as getCategory plus catlevel, which is passed as a string like every
     * other argument.
     */
    public Call<GetCategory> getCategoryfull(String securcode,String catlevel){
        return mServiceInterface.getcategoryfull(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(catlevel));
    }

    public Call<GetCategory> getCategory(String securcode){
        return mServiceInterface.getcategory(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode));
    }

    /**
     * getProdbyCategory and getDiscountProd take identical arguments and both decode a
     * GetProdByCat; they differ only in the interface method they call.
     */
    public Call<GetProdByCat> getProdbyCategory(String securcode,String catid){
        return mServiceInterface.getProdBycategory(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(catid));
    }

    public Call<GetProdByCat> getDiscountProd(String securcode,String catid){
        return mServiceInterface.getDiscountProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(catid));
    }

    public Call<ProdDetails_Res_Sec> getProdDetails_sec(String securcode, String prodid){
        return mServiceInterface.getProddetails_Sec(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(prodid));
    }

    /**
     * Unlike most methods here, the language comes from the caller instead of preferences. Price
     * and quantity travel as strings and are not checked as numbers.
     */
    public Call<AddtoCart> addtoCartCall(String language,String sessionid,String prod_id,String size,String color,String user_id,
                                         String prod_price,String qty, String referid){
        return mServiceInterface.addtocartcall(
                convertPlainString(language),
                convertPlainString(sessionid),
                convertPlainString(prod_id),
                convertPlainString(size),
                convertPlainString(color),
                convertPlainString(user_id),
                convertPlainString(prod_price),
                convertPlainString(qty),
                convertPlainString(referid));
    }



    /**
     * Mirrors addtoCartCall without referid and returns the same AddtoCart type.
     */
    public Call<AddtoCart> addtowishlistcall(String language,String sessionid,String prod_id,String size,String color,String user_id,
                                             String prod_price,String qty){
        return mServiceInterface.addtowishlist(
                convertPlainString(language),
                convertPlainString(sessionid),
                convertPlainString(prod_id),
                convertPlainString(size),
                convertPlainString(color),
                convertPlainString(user_id),
                convertPlainString(prod_price),
                convertPlainString(qty));
    }

    /**
     * Sends the session id, quote id and user id together, each as given; this class does not
     * choose between them.
     */
    public Call<getCartDetails> getCartDetailsCall(String sessionid, String qouteid,String userid ){
        return mServiceInterface.getusercartcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionid),
                convertPlainString(qouteid),
                convertPlainString(userid)
        );
    }

    public Call<getWishlist> getuserWisshlistCall( String securecode, String userid ){
        return mServiceInterface.getuserwihslistcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid)
        );
    }

    /**
     * deleteWishlistprod and deletecartprod send the same four values and share the AddtoCart
     * response; only the interface method decides which list changes.
     */
    public Call<AddtoCart> deleteWishlistprod(String securecode, String userid,String productid ){
        return mServiceInterface.deleteWIshlistProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(productid)
        );
    }


    public Call<AddtoCart> deletecartprod(String securecode, String userid,String productid ){
        return mServiceInterface.deleteCartProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(productid)
        );
    }

    /**
     * The new quantity goes with qtyname and qtyprice, all as strings, and this class computes no
     * total from them.
     */
    public Call<EditCartItem> editcartcartprodqty(String securecode, String userid, String productid, String qty, String qtyname, String qtyprice) {
        return mServiceInterface.editCartQty(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(productid),
                convertPlainString(qty),
                convertPlainString(qtyname),
                convertPlainString(qtyprice)

        );
    }

    public Call<OrderSummery> getOrderSummerycall(String securecode, String userid, String qoute){
        return mServiceInterface.getOrderSummerycall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(qoute)
        );
    }

    /**
     * A pincode is sent along with the new default address id.
     */
    public Call<NewPassword> updateDefaultAddress(String securecode,String userid,String defaultaddressid,String pincode){
        return mServiceInterface.updateDefaultAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(defaultaddressid),
                convertPlainString(pincode)
        );
    }
    public Call<NewPassword> deleteAddress(String securecode,String userid,String addressid){
        return mServiceInterface.deleteAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securecode),
                convertPlainString(userid),
                convertPlainString(addressid)

        );
    }


    /**
     * Ten values follow the language in a fixed order; an empty adress2 is still sent, because
     * convertPlainString wraps any non-null string, including an empty one.
     */
    public Call<AddNewAddress> addNewAddressCall(String securcode, String user_id, String fullname, String email, String address1, String adress2,
                                                 String city, String state, String pincode, String phone){
        return mServiceInterface.addnewAddresscall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(fullname),
                convertPlainString(email),
                convertPlainString(address1),
                convertPlainString(adress2),
                convertPlainString(city),
                convertPlainString(state),
                convertPlainString(pincode),
                convertPlainString(phone));
    }

    /**
     * The subtotal is sent as a string alongside the user id when addresses are fetched.
     */
    public Call<GetAddress> getUserAddresscall(String securcode, String user_id,String subtotal){
        return mServiceInterface.getUserAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(subtotal)
        );
    }

    /**
     * The largest request here, with fourteen positional values after the language. Amounts such
     * as total, coin, discountvalue and shipping are passed as ready-formatted strings, so any
     * rounding must happen before this call.
     */
    public Call<PlaceOrder> placceOrdercall(String secirecode, String user_id, String ordeid, String transid, String addressid, String total,
                                            String qoute_id, String deliverymode, String extra, String deliveryid,
                                            String coin , String discountvalue , String discountcoupanid, String shipping){
        return mServiceInterface.PlaceOrderCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
               convertPlainString(user_id),
                convertPlainString(ordeid),
                convertPlainString(transid),
                convertPlainString(addressid),
                convertPlainString(total),
                convertPlainString(qoute_id),
                convertPlainString(deliverymode),
                convertPlainString(extra),
                convertPlainString(deliveryid),
                convertPlainString(coin),
                convertPlainString(discountvalue),
                convertPlainString(discountcoupanid),
                convertPlainString(shipping));
    }
    public Call<OrderHistoryAPI> getorderhistorycall(String secirecode ,String user_id){
        return mServiceInterface.getorderHistorycall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(user_id));
    }


    public Call<GetOrderHistoryrefund> getOrderHistoryrefundCall(String secirecode, String user_id, String order_id){
        return mServiceInterface.getorderHistoryRefundcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(user_id),
                convertPlainString(order_id));
    }

    /**
     * Rating is a string, so the caller converts the numeric value; username is sent alongside
     * userid and is not looked up here.
     */
    public Call<ReviewSubmit> submitReviewCall(String secirecode, String productid, String userid, String username, String rating, String reviewtitle, String reveiw){
        return mServiceInterface.submitReview(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(productid),
                convertPlainString(userid),
                convertPlainString(username),
                convertPlainString(rating),
                convertPlainString(reviewtitle),
                convertPlainString(reveiw));
    }

    /**
     * The search text becomes a text/plain body, not a URL query parameter, so no URL encoding is
     * applied in this class.
     */
    public Call<GetSearch> getSeachCall(String secirecode, String search){
        return mServiceInterface.getSearchcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(search));
    }

    /**
     * Name and email go out together with type in one request, so the caller supplies both each
     * time.
     */
    public Call<NewPassword> updateUserNameEmailCall(String secirecode, String user_id, String name, String email, String type){
        return mServiceInterface.updateNameEmailcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(user_id),
                convertPlainString(name),
                convertPlainString(email),
                convertPlainString(type)
        );
    }



    /**
     * The banner, store setting and about-us calls, and the two product-list calls below, send
     * only the language and the code.
     */
    public Call<GetbannerModel> getbannerModelCall(String secirecode){
        return mServiceInterface.getbannerimagecall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode));
    }

    public Call<GetStoreSetting> getStoreSetting(String secirecode){
        return mServiceInterface.getStoresetting(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode));
    }

    public Call<OrderCancelReq> cancelReqCall(String secirecode, String user_id, String order_id,String prodid){
        return mServiceInterface.cancelordercall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode),
                convertPlainString(user_id),
                convertPlainString(order_id),
                convertPlainString(prodid));
    }
    public Call<getAboutUS> getAboutUs(String secirecode){
        return mServiceInterface.getAboutUS(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode));
    }
    /**
     * getNewProductRes and getBestselling send the same two bodies and both decode a
     * NewProdResopnce.
     */
    public Call<NewProdResopnce> getNewProductRes(String secirecode){
        return mServiceInterface.getNewPorduct(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode));
    }
    public Call<NewProdResopnce> getBestselling(String secirecode){
        return mServiceInterface.getBestSelling(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(secirecode));
    }
    /**
     * Sends no language body, only the code.
     */
    public Call<getPincode> getPincodecall(String securcode){
        return mServiceInterface.getPinCode(
                convertPlainString(securcode));
    }
    /**
     * Like getPincodecall, it omits the language and sends just the one value.
     */
    public Call<AppVersion> checkAppVersion(String rdm){
        return mServiceInterface.checkAppVersion(
                convertPlainString(rdm));
    }
    /**
     * recentViewProd travels as one string, so any list of viewed products must already be encoded
     * into that single value.
     */
    public Call<GetProdByCat> getRecentView(String sessionID,String recentViewProd){
        return mServiceInterface.getRecentView(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID),
                convertPlainString(recentViewProd));
    }
    /**
     * The second body is a fixed literal rather than a caller-supplied code, so this call sends
     * the same value whatever code other calls use.
     */
    public Call<NotifyMe_Res> notifyme_call(String pid,String email,String phone,String msg){
        return mServiceInterface.notifyme_call(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString("3232323"),
                convertPlainString(pid),
                convertPlainString(email),
                convertPlainString(phone),
                convertPlainString(msg));
    }


    /**
     * getHomeCat1 through getHomeCat5 differ only in the interface method they call; each sends
     * the language and session id and decodes a GetProdByCat.
     */
    public Call<GetProdByCat> getHomeCat1(String sessionID){
        return mServiceInterface.getHomecat1(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID));
    }
    public Call<GetProdByCat> getHomeCat2(String sessionID){
        return mServiceInterface.getHomecat2(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID));
    }
    public Call<GetProdByCat> getHomeCat3(String sessionID){
        return mServiceInterface.getHomecat3(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID));
    }
    public Call<GetProdByCat> getHomeCat4(String sessionID){
        return mServiceInterface.getHomecat4(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID));
    }

    public Call<GetProdByCat> getHomeCat5(String sessionID){
        return mServiceInterface.getHomecat5(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(sessionID));
    }
    /**
     * Sends the payment transaction id and amount and decodes a NewPassword; amount is a string,
     * so its formatting is set by the caller.
     */
    public Call<NewPassword> getOrderID(String securcode, String uid,String email,String phone,String txnid,String amount){
        return mServiceInterface.getOrderId(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")),
                convertPlainString(securcode),
                convertPlainString(uid),
                convertPlainString(email),
                convertPlainString(phone),
                convertPlainString(txnid),
                convertPlainString(amount));
    }

    /**
     * OkHttp encodes the string as UTF-8 because the media type names no charset; data must not be
     * null, since create reads the string's bytes.
     */
    public RequestBody convertPlainString(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

}
