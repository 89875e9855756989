/*
 * Declares the HTTP endpoints the shop client calls, as a Retrofit service interface. A Retrofit
 * instance turns it into an implementation, and each method builds a multipart POST to a script
 * path resolved against that instance's base URL. Every argument is an already-built RequestBody
 * sent as one named form part, so callers must wrap strings or numbers before calling. The
 * returned Call is run with execute or enqueue, and the reply is converted into the named response
 * type. Most requests carry language and securecode first; the registration, sign-in, password,
 * OTP, app-version and pincode calls do not.
 */
package zensavan.dmshopy.WebServices;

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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Holds no state and no default methods, and each abstract method maps to one server script. The
 * server sees the part names in the annotations, not the Java parameter names, so renaming a
 * parameter is harmless but editing a part string changes the request. Each returned Call can run
 * only once; clone it to retry.
 */
public interface ServiceInterface {

    /**
     * Sends the seven sign-up fields as separate parts in parameter order. Retrofit leaves out a
     * part whose argument is null rather than sending it empty.
     */
    @Multipart
    @POST("myapp/app/new_user_registration.php")
    Call<NewUserRegistration> NewUserRegistrationCall(
            @Part("language") RequestBody language,
            @Part("fullname") RequestBody fullname,
            @Part("email") RequestBody email,
            @Part("phone") RequestBody phone,
            @Part("username") RequestBody username,
            @Part("password") RequestBody password,
            @Part("interestid") RequestBody interestid
    );

    /**
     * Places an order against the cart quote qoute_id, sending fifteen separate parts. Payment
     * ids, address, delivery, wallet coins, discount and shipping all travel alongside total_price
     * as text bodies.
     */
    @Multipart
    @POST("myapp/app/placeorderapi_refer.php")
    Call<PlaceOrder>PlaceOrderCall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("paymentorder_id")RequestBody paymentorder_id,
            @Part("payment_id")RequestBody payment_id,
            @Part("address_id")RequestBody address_id,
            @Part("total_price")RequestBody total_price,
            @Part("qoute_id")RequestBody qoute_id,
            @Part("deliverymode")RequestBody deliverymode,
            @Part("extraship")RequestBody extraship,
            @Part("deliveryid")RequestBody deliveryid,
            @Part("walletcoins")RequestBody walletcoins,
            @Part("discountvalue")RequestBody discountvalue,
            @Part("discountid")RequestBody discountid,
            @Part("shipping")RequestBody shipping
    );

    /**
     * Only the phone number identifies the account here. The reply type ForgotPassword is shared
     * with verifyOTP, so changing its fields affects both calls.
     */
    @Multipart
    @POST("myapp/app/user_forgot_password.php")
    Call<ForgotPassword> UserForgotPassword(
            @Part("language")RequestBody language,
            @Part("phone")RequestBody phone
    );

    /**
     * Keyed by userid rather than phone. The reply is parsed as NewPassword, a type this interface
     * also reuses for the address, profile and payment-order calls.
     */
    @Multipart
    @POST("myapp/app/new_password.php")
    Call<NewPassword>UserNewPassword(
            @Part("language")RequestBody language,
            @Part("userid")RequestBody userid,
            @Part("password")RequestBody password
    );

    /**
     * Signs in by phone and password without a securecode part, and parses the reply into
     * userSignin.
     */
    @Multipart
    @POST("myapp/app/user_signin.php")
    Call<userSignin>UserSigninCall(
            @Part("language") RequestBody language,
            @Part("phone") RequestBody phone,
            @Part("password") RequestBody password
    );

    /**
     * Adds an address for user_id, with address1 and address2 as distinct parts. The pincode is
     * sent as given; nothing here checks it against getPinCode.
     */
    @Multipart
    @POST("myapp/app/add_address.php")
    Call<AddNewAddress>addnewAddresscall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("fullname")RequestBody fullname,
            @Part("email")RequestBody email,
            @Part("address1")RequestBody address1,
            @Part("address2")RequestBody address2,
            @Part("city")RequestBody city,
            @Part("state")RequestBody state,
            @Part("pincode")RequestBody pincode,
            @Part("phone")RequestBody phone
    );

    /**
     * Takes the same first eight parts as addtowishlist, adds a referid part and posts to the
     * refer script. Both calls parse into AddtoCart.
     */
    @Multipart
    @POST("myapp/app/add_prod_into_cart_refer.php")
    Call<AddtoCart>addtocartcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("prod_id")RequestBody prod_id,
            @Part("size")RequestBody size,
            @Part("color")RequestBody color,
            @Part("user_id")RequestBody user_id,
            @Part("prod_price")RequestBody prod_price,
            @Part("qty")RequestBody qty,
            @Part("referid")RequestBody referid
    );

    /**
     * Same part list as addtocartcall minus referid, so size, color, price and qty are sent even
     * though the target is the wishlist.
     */
    @Multipart
    @POST("myapp/app/add_prod_into_wishlist.php")
    Call<AddtoCart>addtowishlist(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("prod_id")RequestBody prod_id,
            @Part("size")RequestBody size,
            @Part("color")RequestBody color,
            @Part("user_id")RequestBody user_id,
            @Part("prod_price")RequestBody prod_price,
            @Part("qty")RequestBody qty
    );

    /**
     * Sends both orderid and prodid, so the request names a single product within an order. userid
     * is spelled without an underscore here, unlike the user_id used by most calls.
     */
    @Multipart
    @POST("myapp/app/order_cancel.php")
    Call<OrderCancelReq>cancelordercall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("userid")RequestBody userid,
            @Part("orderid")RequestBody orderid,
            @Part("prodid")RequestBody prodid
    );

    /**
     * Sends a single part named random and nothing else; whatever the caller wraps is passed
     * through, and the reply is parsed as AppVersion.
     */
    @Multipart
    @POST("myapp/app/get_app_update.php")
    Call<AppVersion>checkAppVersion(
            @Part("random")RequestBody random
    );

    /**
     * Removes address_id for user_id. The reply reuses the NewPassword type, so the caller can
     * read only the fields that type declares.
     */
    @Multipart
    @POST("myapp/app/delete_address.php")
    Call<NewPassword>deleteAddress(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("address_id")RequestBody address_id
    );

    /**
     * Removes one product from the cart by prod_id and does not send qoute_id, unlike
     * getusercartcall; the reply is parsed as AddtoCart.
     */
    @Multipart
    @POST("myapp/app/deletecartitem.php")
    Call<AddtoCart>deleteCartProd(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("prod_id")RequestBody prod_id
    );

    /**
     * Mirrors deleteCartProd for the wishlist script, with the same four parts and an AddtoCart
     * reply.
     */
    @Multipart
    @POST("myapp/app/deletewishlistitem.php")
    Call<AddtoCart>deleteWIshlistProd(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("prod_id")RequestBody prod_id
    );

    /**
     * Sends prod_qtyname and prod_qtyprice beside prod_qty, so the caller supplies the chosen
     * quantity option's label and price along with the count.
     */
    @Multipart
    @POST("myapp/app/editcartitem2.php")
    Call<EditCartItem>editCartQty(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("prod_id")RequestBody prod_id,
            @Part("prod_qty")RequestBody prod_qty,
            @Part("prod_qtyname")RequestBody prod_qtyname,
            @Part("prod_qtyprice")RequestBody prod_qtyprice
    );

    /**
     * Posts to the same script as getStoresetting with identical parts. The two methods differ
     * only in the type the reply is converted into, so one response body feeds two models.
     */
    @Multipart
    @POST("myapp/app/getstoredetails.php")
    Call<getAboutUS>getAboutUS(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Takes only the common language and securecode pair, leaving the server to choose the list.
     * This call and getNewPorduct parse into NewProdResopnce, while the other product lists parse
     * into GetProdByCat.
     */
    @Multipart
    @POST("myapp/app/getbestsellingprod_sec.php")
    Call<NewProdResopnce>getBestSelling(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Takes nothing beyond the common pair and parses the reply as GetProdByCat.
     */
    @Multipart
    @POST("myapp/app/get_customizelist.php")
    Call<GetProdByCat>getCustmizelist(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Narrows discounted products by catid. Like every value here it is a RequestBody, so a
     * numeric id must be turned into text before wrapping.
     */
    @Multipart
    @POST("myapp/app/get_discountprod.php")
    Call<GetProdByCat>getDiscountProd(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("catid")RequestBody catid
    );

    /**
     * getHomecat1 through getHomecat5 differ only in the number in the script path, and each
     * returns one of five fixed lists as GetProdByCat. Another list would need another method with
     * its own path.
     */
    @Multipart
    @POST("myapp/app/gethomecat1_product.php")
    Call<GetProdByCat>getHomecat1(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    @Multipart
    @POST("myapp/app/gethomecat2_product.php")
    Call<GetProdByCat>getHomecat2(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    @Multipart
    @POST("myapp/app/gethomecat3_product.php")
    Call<GetProdByCat>getHomecat3(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    @Multipart
    @POST("myapp/app/gethomecat4_product.php")
    Call<GetProdByCat>getHomecat4(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    @Multipart
    @POST("myapp/app/gethomecat5_product.php")
    Call<GetProdByCat>getHomecat5(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Same request shape as getBestSelling, posted to a different script.
     */
    @Multipart
    @POST("myapp/app/getnewproduct_sec.php")
    Call<NewProdResopnce>getNewPorduct(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Posts amount and txnid with user_id, email and phone to a script under the payment path; the
     * reply is parsed as NewPassword.
     */
    @Multipart
    @POST("myapp/app/payment/razorpay-php-app/orderapi.php")
    Call<NewPassword>getOrderId(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("email")RequestBody email,
            @Part("phone")RequestBody phone,
            @Part("txnid")RequestBody txnid,
            @Part("amount")RequestBody  amount
            );

    /**
     * Fetches the summary of cart quote qoute_id for user_id, parsed as OrderSummery.
     */
    @Multipart
    @POST("myapp/app/getordersummery.php")
    Call<OrderSummery> getOrderSummerycall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("qoute_id")RequestBody qoute_id
            );

    /**
     * Looks up a pincode through a single part named code, with no language or securecode.
     */
    @Multipart
    @POST("myapp/app/getpincode.php")
    Call<getPincode>getPinCode(
            @Part("code")RequestBody code
    );


    /**
     * Same parts as getDiscountProd, but posted to the category script instead of the discount
     * script.
     */
    @Multipart
    @POST("myapp/app/getcategory_product.php")
    Call<GetProdByCat>getProdBycategory(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("catid")RequestBody catid
    );

    /**
     * Fetches one product by prodid, a part name without an underscore, unlike the prod_id used in
     * cart and review calls.
     */
    @Multipart
    @POST("myapp/app/getproductdetails_sec.php")
    Call<ProdDetails_Res_Sec>getProddetails_Sec(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("prodid")RequestBody prodid
    );

    /**
     * recentarray is one part, so the caller must serialise the list of viewed items into a single
     * body, and the server decides how to split it.
     */
    @Multipart
    @POST("myapp/app/getrecentview.php")
    Call<GetProdByCat>getRecentView(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("recentarray")RequestBody recentarray
    );

    /**
     * Sends the free-text query as the search part and parses the result as GetSearch.
     */
    @Multipart
    @POST("myapp/app/getsearch.php")
    Call<GetSearch>getSearchcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("search")RequestBody search
    );

    /**
     * Reply parsed as GetStoreSetting; see getAboutUS for the shared script.
     */
    @Multipart
    @POST("myapp/app/getstoredetails.php")
    Call<GetStoreSetting>getStoresetting(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * Sends subtotal alongside user_id when listing addresses, and parses the reply as GetAddress.
     */
    @Multipart
    @POST("myapp/app/getUserAddress.php")
    Call<GetAddress>getUserAddress(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("subtotal")RequestBody subtotal
    );

    /**
     * Only the common pair is sent; the banner list comes back as GetbannerModel.
     */
    @Multipart
    @POST("myapp/app/getbannerimg.php")
    Call<GetbannerModel> getbannerimagecall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    /**
     * getcategory and getcategoryfull both parse into GetCategory; the full variant posts to its
     * own script and adds a catlevel part.
     */
    @Multipart
    @POST("myapp/app/getcategory.php")
    Call<GetCategory>getcategory(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode
    );

    @Multipart
    @POST("myapp/app/getcategory_full.php")
    Call<GetCategory>getcategoryfull(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("catlevel")RequestBody catlevel
    );

    /**
     * Keyed by user_id and order_id, whereas cancelordercall names the same kind of id orderid.
     */
    @Multipart
    @POST("myapp/app/getorderhistoryproddetails2.php")
    Call<GetOrderHistoryrefund>getorderHistoryRefundcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id,
            @Part("order_id")RequestBody order_id
    );

    /**
     * Lists orders for user_id only; getorderHistoryRefundcall adds order_id for a single order.
     */
    @Multipart
    @POST("myapp/app/getorderhistory.php")
    Call<OrderHistoryAPI>getorderHistorycall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id
    );

    /**
     * Needs both qoute_id and user_id. Parts go out in parameter order, qoute_id first, though the
     * server reads them by name.
     */
    @Multipart
    @POST("myapp/app/getusercartdetails.php")
    Call<getCartDetails>getusercartcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("qoute_id")RequestBody qoute_id,
            @Part("user_id")RequestBody user_id
    );

    /**
     * Fetches the wishlist for user_id, parsed as getWishlist.
     */
    @Multipart
    @POST("myapp/app/getuserwishlist.php")
    Call<getWishlist>getuserwihslistcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("user_id")RequestBody user_id
    );

    /**
     * Sends prodid with email, phone and a free-text remark as separate parts, and parses the
     * reply as NotifyMe_Res.
     */
    @Multipart
    @POST("myapp/app/notifyme_form.php")
    Call<NotifyMe_Res>notifyme_call(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("prodid")RequestBody prodid,
            @Part("email")RequestBody email,
            @Part("phone")RequestBody phone,
            @Part("remark")RequestBody remark
    );

    /**
     * Submits a review with rating sent as a text part like the rest, so this interface enforces
     * no range on it.
     */
    @Multipart
    @POST("myapp/app/add_review.php")
    Call<ReviewSubmit>submitReview(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("prod_id")RequestBody prod_id,
            @Part("user_id")RequestBody user_id,
            @Part("user_name")RequestBody user_name,
            @Part("rating")RequestBody rating,
            @Part("title")RequestBody title,
            @Part("feedback")RequestBody feedback
    );

    /**
     * Sends default_addressid together with that address's pincode for user_id, and parses the
     * reply as NewPassword.
     */
    @Multipart
    @POST("myapp/app/update_defaultaddress.php")
    Call<NewPassword>updateDefaultAddress(
           @Part("language")RequestBody language,
           @Part("securecode")RequestBody securecode,
           @Part("user_id")RequestBody user_id,
           @Part("default_addressid")RequestBody default_addressid,
           @Part("pincode")RequestBody pincode
    );

    /**
     * Sends updatetype beside both name and email, so one script serves more than one profile
     * edit; the server decides which fields apply.
     */
    @Multipart
    @POST("myapp/app/edit_name_email.php")
    Call<NewPassword>updateNameEmailcall(
            @Part("language")RequestBody language,
            @Part("securecode")RequestBody securecode,
            @Part("userid")RequestBody userid,
            @Part("name")RequestBody name,
            @Part("email")RequestBody email,
            @Part("updatetype")RequestBody updatetype
    );

    /**
     * Posts to send_otp with exactly the same two parts as UserForgotPassword, and both parse into
     * ForgotPassword.
     */
    @Multipart
    @POST("myapp/app/send_otp.php")
    Call<ForgotPassword> verifyOTP(
            @Part("language") RequestBody language,
            @Part("phone") RequestBody phone
    );
}
