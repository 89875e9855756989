/*
 * Shows one product and adds it to the cart. onCreate requests the product through StoreCall.
 * showProduct fills the name, prices, description, first image and the size and colour spinners,
 * then wires the add-to-cart button. The button checks the saved user id and the stock before
 * addtocartapi sends the chosen options. A successful add saves the quote id and the new cart
 * count to preferences, where UpdateCartCount later reads the count. The add call uses its own
 * callback rather than StoreCall, so a refusal shows fail_add_to_cart instead of the store's msg.
 */
package zensavan.dmshopy.productpreview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.AddtoCart;
import zensavan.dmshopy.beanResponse.ProdDetails_Res_Sec;
import zensavan.dmshopy.home.ProdByCat_Model;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product in the extra "prod_id"; a product with size or colour choices is added to the cart
 * here, with the chosen ones.
 */
public class ProductDetails extends AppCompatActivity {

    private TextView prod_name, prod_price, prod_mrp, prod_desc;
    private ImageView prod_img;
    private Spinner spinner_size, spinner_color;
    /**
     * Spinner for the add-to-cart call only; the product request shows its own through StoreCall.
     */
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        prod_img = findViewById(R.id.prod_img);
        prod_name = findViewById(R.id.prod_name);
        prod_price = findViewById(R.id.prod_price);
        prod_mrp = findViewById(R.id.price_old);
        prod_desc = findViewById(R.id.prod_desc);
        spinner_size = findViewById(R.id.spinner_size);
        spinner_color = findViewById(R.id.spinner_color);
        progressDialog = new Popup_Dialog(this);

        // A missing extra is passed to the request as null.
        getProdDetailsapi(getIntent().getStringExtra("prod_id"));
    }

    public void getProdDetailsapi(String prod_id) {
        new StoreCall<ProdDetails_Res_Sec>(this) {
            @Override
            public void onSuccess(ProdDetails_Res_Sec reply) {
                showProduct(reply.getInformation());
            }
        }.enqueue(new ServiceWrapper(null).getProdDetails_sec("12345", prod_id));
    }

    private void showProduct(final ProdByCat_Model model) {
        prod_name.setText(model.getProd_name());
        // The price is shown after a currency sign and a space, as the store sent it.
        prod_price.setText("\u20b9 " + model.getPrice());
        // The strings are compared ignoring case. Price "100" with mrp "100" hides the old price,
        // but "100" against "100.00" differ and both show.
        if (model.getPrice().equalsIgnoreCase(model.getMrp())) {
            // INVISIBLE rather than GONE, so the layout keeps the old price's space.
            prod_mrp.setVisibility(View.INVISIBLE);
        } else {
            prod_mrp.setVisibility(View.VISIBLE);
            prod_mrp.setText(model.getMrp());
        }
        prod_desc.setText(model.getShortdesc());
        // Any JSON error ends this block and is dropped with nothing shown; a bad image array also
        // skips both spinners.
        try {
            // img_ulr holds a JSON array of objects. Only the first object's url is loaded,
            // appended to a fixed media path; an empty array leaves the image as the layout set
            // it.
            JSONArray imgArray = new JSONArray(model.getImg_ulr());
            if (imgArray.length() > 0) {
                String imgurl = "http://www.storefront.example/myapp/media/" + imgArray.getJSONObject(0).getString("url");
                Glide.with(this).load(imgurl).into(prod_img);
            }
            // attr is a JSON object; optString gives "" for a missing size or color, which leaves
            // that spinner untouched.
            JSONObject obj = new JSONObject(model.getAttr());
            setChoices(spinner_size, obj.optString("size"));
            setChoices(spinner_color, obj.optString("color"));
        } catch (JSONException e) {
        }

        // The listener captures this model, so each click adds the product as it was last shown.
        findViewById(R.id.add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty USER_DATA means no sign-in or sign-up has saved a user id yet, so the
                // add is refused with a message.
                if (SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")) {
                    AppUtilits.displayMessage(ProductDetails.this, getString(R.string.please_create_account));
                } else if (model.getStock() <= 0) {
                    AppUtilits.displayMessage(ProductDetails.this, getString(R.string.out_of_stock));
                } else {
                    // A value saved under the product's own id is sent as referid; if none is
                    // saved, "0" is sent.
                    String referid = SharePreferenceUtils.getInstance().getString(model.getProd_id());
                    if (referid.equalsIgnoreCase("")) {
                        referid = "0";
                    }
                    // A spinner that never got choices has no adapter, so chosen returns "" for
                    // it.
                    addtocartapi(model.getProd_id(), chosen(spinner_size), chosen(spinner_color), model.getPrice(), referid);
                }
            }
        });
    }

    /** Shows a spinner of comma-separated choices; none when there are none. */
    private void setChoices(Spinner spinner, String choices) {
        // Choices are split on commas exactly as given, so "S,M,L" gives three items while "S, M"
        // gives "S" and " M".
        if (!choices.equalsIgnoreCase("")) {
            spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.spinner_item, choices.split(",")));
            // Made visible only here, so with no choices the spinner keeps the visibility the
            // layout gave it.
            spinner.setVisibility(View.VISIBLE);
        }
    }

    private static String chosen(Spinner spinner) {
        // getSelectedItem is null when the spinner has no adapter or nothing is selected.
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    public void addtocartapi(String prod_id, String size, String color, String prod_price, String referid) {
        // Same rule as StoreCall: without a network there is no call and no spinner.
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            // Sends the saved language, or "default" when none is saved, with the saved user id,
            // quantity "1" and referid; the other arguments are passed as given.
            Call<AddtoCart> call = service.addtoCartCall(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default"), "12345",
                    prod_id, size, color, SharePreferenceUtils.getInstance().getString("USER_DATA"), prod_price, "1", referid);
            call.enqueue(new Callback<AddtoCart>() {
                @Override
                public void onResponse(Call<AddtoCart> call, Response<AddtoCart> response) {
                    // Dismissed first so the spinner closes on every outcome.
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            AppUtilits.displayMessage(ProductDetails.this, getString(R.string.add_to_cart));
                            // Saves the quote id and cart count the store returned. No menu is
                            // relabelled here; a screen shows the new count the next time it
                            // builds its options menu.
                            SharePreferenceUtils.getInstance().saveString("QUOTE_ID", response.body().getInformation().getQouteId());
                            SharePreferenceUtils.getInstance().saveInt("CART_ITEM_COUNT", response.body().getInformation().getCartCount());
                        } else {
                            // A refusal shows fail_add_to_cart, not the reply's msg.
                            AppUtilits.displayMessage(ProductDetails.this, getString(R.string.fail_add_to_cart));
                        }
                    } else {
                        // An HTTP error status or a missing body shows network_error.
                        AppUtilits.displayMessage(ProductDetails.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<AddtoCart> call, Throwable t) {
                    progressDialog.dismiss();
                    // A failed call shows fail_add_to_cart here, where StoreCall would show
                    // network_error.
                    AppUtilits.displayMessage(ProductDetails.this, getString(R.string.fail_add_to_cart));
                }
            });
        }
    }
}
