/*
 * Binds a list of product models to RecyclerView rows, each with name, price, MRP, discount text,
 * weight, a quantity stepper, an optional variant spinner and an image. onBindViewHolder fills one
 * holder from its model and attaches listeners that capture both, so a later tap acts on the
 * product bound at that time. Taps on the image, name, weight, MRP or price open the product
 * detail screen. The add-to-cart button goes one of three ways: to the detail screen when the
 * attribute JSON has a size or color, to a sign-up prompt when no user data is stored, or to
 * addtocartapi. addtocartapi shows the shared progress dialog, enqueues a Retrofit call and, on
 * success, saves the quote id and cart count and refreshes the cart badge.
 */
package zensavan.dmshopy.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.AddtoCart;
import zensavan.dmshopy.login.SignUpActivity;
import zensavan.dmshopy.productpreview.ProductDetails;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every holder comes from onCreateViewHolder as a NewProductHolder, which is why the casts in
 * onBindViewHolder hold.
 */
public class ProdByCat_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private String TAG = "ProdBycat_adapter";
    private Context mContext;

    private List<ProdByCat_Model> mModelList;
    /**
     * One dialog serves the whole adapter; it is shown before each cart request and dismissed in
     * both callbacks.
     */
    private  Popup_Dialog progressDialog;

    public ProdByCat_Adapter(Context context, List<ProdByCat_Model> modelList) {
        this.mContext = context;
        this.mModelList = modelList;
        progressDialog = new Popup_Dialog(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_prodbycat_item, parent, false);
        return new NewProductHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The three variant lists belong to the holder and survive recycling, so they are emptied
        // first. Without this, a reused row would keep the previous product's options ahead of
        // this one's, and spinner positions would point at the wrong prices.
        final ProdByCat_Model model = mModelList.get(position);
        ((NewProductHolder) holder).qtyname.clear();
        ((NewProductHolder) holder).qtyvalue.clear();
        ((NewProductHolder) holder).qtymrp.clear();

        ((NewProductHolder) holder).prod_name.setText(model.getProd_name());
        // The comparison is on strings, not numbers: "100" and "100" hide the MRP and discount,
        // but "100" and "100.00" count as different and both are shown.
        if (model.getPrice().equalsIgnoreCase(model.getMrp())) {
            ((NewProductHolder) holder).prod_mrp.setVisibility(View.INVISIBLE);
            ((NewProductHolder) holder).prod_discount.setVisibility(View.INVISIBLE);
        } else {
            // recycled holders may have been hidden by a previous item
            ((NewProductHolder) holder).prod_mrp.setVisibility(View.VISIBLE);
            ((NewProductHolder) holder).prod_discount.setVisibility(View.VISIBLE);
            ((NewProductHolder) holder).prod_mrp.setText(model.getMrp());
            ((NewProductHolder) holder).prod_discount.setText(model.getPricearray());

        }
        ((NewProductHolder) holder).prod_price.setText("\u20b9 "+model.getPrice());
        ((NewProductHolder) holder).prod_qty_value.setText(String.valueOf(model.getWqty()));
        ((NewProductHolder) holder).prod_weight.setText(model.getWeight());

        // The loop fills three lists that stay index-aligned: spinner position k shows qtyname[k],
        // and selecting it shows qtyvalue[k] as the price and qtymrp[k] as the MRP. A new
        // ArrayAdapter wraps the holder's qtyname list on every bind.
        if (model.getMultiQtyModels().size() > 0) {

            for (int k = 0; k < model.getMultiQtyModels().size(); k++) {
                ((NewProductHolder) holder).qtyname.add(model.getMultiQtyModels().get(k).getAttrname());
                ((NewProductHolder) holder).qtyvalue.add(model.getMultiQtyModels().get(k).getAttrvalue());
                ((NewProductHolder) holder).qtymrp.add(model.getMultiQtyModels().get(k).getAttrmrp());
            }

            ((NewProductHolder) holder).qtyadapter = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, R.id.spinner_item, ((NewProductHolder) holder).qtyname);
            ((NewProductHolder) holder).spinnerqty.setAdapter(((NewProductHolder) holder).qtyadapter);
            ((NewProductHolder) holder).spinnerqty.setVisibility(View.VISIBLE);

            ((NewProductHolder) holder).spinnerqty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((NewProductHolder) holder).prod_price.setText("\u20b9 "+((NewProductHolder) holder).qtyvalue.get(position));
                    ((NewProductHolder) holder).prod_mrp.setText(((NewProductHolder) holder).qtymrp.get(position));
                    // The chosen variant name is written back into the model, and addtocartapi
                    // later sends it as the quantity name. The price sent comes from the price
                    // text this listener has just set.
                    model.setWeight(((NewProductHolder) holder).qtyname.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


        } else {
            ((NewProductHolder) holder).spinnerqty.setVisibility(View.GONE);
        }
        // These flags stay false unless the attribute JSON parses and holds a non-empty size or
        // color.
        Boolean sizeflag=false,colorflag=false;
        try {
            // If attr is null or not a JSON object, the exception is swallowed. Both flags then
            // stay false and the weight text keeps model.getWeight(). Otherwise the "weight" key
            // overrides the displayed weight only when present.
            JSONObject obj = new JSONObject(model.getAttr());
            ((NewProductHolder) holder).prod_weight.setText(obj.optString("weight", model.getWeight()));
            // optString returns "" for a missing key, so {"size":"M"} sets sizeflag while
            // {"color":""} leaves colorflag false.
            if (!obj.optString("size").equalsIgnoreCase("")) {
                sizeflag=true;
            }

            if (!obj.optString("color").equalsIgnoreCase("")) {
                colorflag=true;
            }
        } catch (Exception e) {
        }

        // A recycled row shows no picture until this product's own loads.
        Glide.with(mContext).clear(((NewProductHolder) holder).prod_img);
        try {
             // img_ulr is parsed as an array of objects. Only the first object's "url" is used,
             // appended to a fixed media base path. An empty array, unparsable text or a first
             // entry without "url" leaves the image cleared.
             JSONArray imgArray = new JSONArray(model.getImg_ulr());
            if (imgArray.length() > 0) {
                String imgurl=imgArray.getJSONObject(0).getString("url");
                imgurl="http://www.storefront.example/myapp/media/"+imgurl;
                Glide.with(mContext)
                        .load(imgurl)
                        .into(((NewProductHolder) holder).prod_img);
            }


        } catch (JSONException e) {


        }

        ((NewProductHolder) holder).prod_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This and the next four listeners open ProductDetails with the same extras, the
                // product id and isrefer "no".
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id", model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((NewProductHolder) holder).prod_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id", model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((NewProductHolder) holder).prod_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id", model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((NewProductHolder) holder).prod_mrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id", model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((NewProductHolder) holder).prod_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id", model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        // sizeflag and colorflag are reassigned above, so the anonymous listener needs these final
        // copies to capture them.
        final Boolean finalSizeflag = sizeflag;
        final Boolean finalColorflag = colorflag;
        ((NewProductHolder) holder).add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products with a size or color are sent to the detail screen instead of being
                // added here.
                if (finalSizeflag  || finalColorflag ) {
                    Intent intent = new Intent(mContext, ProductDetails.class);
                    intent.putExtra("prod_id", model.getProd_id());
                    intent.putExtra("isrefer", "no");
                    mContext.startActivity(intent);
                } else {
                    // An empty USER_DATA string sends the user to the sign-up prompt in the else
                    // branch. Any stored value is passed to the cart call as the user.
                    if (!SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")) {


                        // A stock of zero or less stops here with a message and no request.
                        if (model.getStock()<=0) {
                            AppUtilits.displayMessage(mContext, mContext.getString(R.string.out_of_stock));
                        } else {
                            // A refer id may be stored in preferences under the product id itself;
                            // when nothing is stored, "0" is sent.
                            String referid = SharePreferenceUtils.getInstance().getString(model.getProd_id());
                            if (SharePreferenceUtils.getInstance().getString(model.getProd_id()).equalsIgnoreCase("")) {

                                referid="0";
                            }
                            // The price is read back from the screen rather than the model, so it
                            // reflects the spinner's chosen variant: "₹ 120" becomes "120".
                            String price = ((NewProductHolder) holder).prod_price.getText().toString().replace("\u20b9 ", "");

                                // The quantity is sent as the raw text of the quantity field.
                                addtocartapi(model.getProd_id(), model.getWeight(), price, referid, ((NewProductHolder) holder).prod_qty_value.getText().toString());

                        }

                    } else {
                        // The prompt uses the shared message layout. Its OK button both closes the
                        // dialog and opens SignUpActivity.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        View g = LayoutInflater.from(mContext).inflate(R.layout.display_message_popup, null);
                        TextView txtview = g.findViewById(R.id.txt_msg);
                        TextView btn_ok = g.findViewById(R.id.btn_ok);

                        txtview.setText(mContext.getString(R.string.please_create_account));
                        builder.setView(g);
                        final AlertDialog alert = builder.create();
                        // Not cancelable, so the OK button is the only way to close it.
                        alert.setCancelable(false);
                        // A transparent background lets the inflated layout's own shape show
                        // instead of the default dialog frame.
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alert.dismiss();
                                Intent intent=new Intent(mContext, SignUpActivity.class);
                                intent.putExtra("activity","prodbycat");
                                mContext.startActivity(intent);
                            }
                        });
                        alert.show();
                    }
                }
            }
        });


        ((NewProductHolder) holder).qty_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the current field value; "3" becomes "4".
                try {
                    ((NewProductHolder) holder).prod_qty_value.setText(String.valueOf(Integer.valueOf(((NewProductHolder) holder).prod_qty_value.getText().toString()) + 1));
                } catch (NumberFormatException e) {
                    // the field was cleared or holds no number
                    ((NewProductHolder) holder).prod_qty_value.setText("1");
                }
            }
        });
        ((NewProductHolder) holder).qty_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The field only decreases while the result stays above zero, so "2" becomes
                    // "1" and "1" stays "1". Text that is not a number is reset to "1".
                    if (Integer.valueOf(((NewProductHolder) holder).prod_qty_value.getText().toString()) - 1 > 0) {
                        ((NewProductHolder) holder).prod_qty_value.setText(String.valueOf(Integer.valueOf(((NewProductHolder) holder).prod_qty_value.getText().toString()) - 1));
                    }
                } catch (NumberFormatException e) {
                    ((NewProductHolder) holder).prod_qty_value.setText("1");
                }

            }
        });
        ((NewProductHolder) holder).prod_qty_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

    /**
     * qtyname receives the model's weight, which is the selected variant name when a spinner is
     * shown. Nothing is sent while offline; the dialog is not shown in that case.
     */
    public void addtocartapi(String prod_id, String qtyname, String prod_price, String referid,String wqty) {

        if (!NetworkUtility.isNetworkConnected(mContext)) {
            AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            // Arguments follow addtoCartCall's order: the language from preferences (falling back
            // to "default"), fixed values, product id, variant name, an empty field, the stored
            // user data, price, quantity and refer id.
            Call<AddtoCart> call = service.addtoCartCall(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default"),"12345",prod_id,qtyname,"",SharePreferenceUtils.getInstance().getString("USER_DATA"),
                    prod_price,wqty,referid);
            call.enqueue(new Callback<AddtoCart>() {
                @Override
                public void onResponse(Call<AddtoCart> call, Response<AddtoCart> response) {
                    // The dialog is dismissed first, so it closes on every response path.
                    progressDialog.dismiss();
                    // An empty body or a non-success HTTP code gives the network error message.
                    if (response.body() != null && response.isSuccessful()) {

                        // Only status 1 counts as added; any other status shows the failure
                        // message.
                        if (response.body().getStatus() == 1) {
                            AppUtilits.displayMessage(mContext,mContext.getString(R.string.add_to_cart));
                            SharePreferenceUtils.getInstance().saveString("QUOTE_ID", response.body().getInformation().getQouteId());
                            SharePreferenceUtils.getInstance().saveInt("CART_ITEM_COUNT", response.body().getInformation().getCartCount());
                            // The quote id and cart count are saved before the badge on
                            // ProdByCategory's static menu is refreshed.
                            AppUtilits.UpdateCartCount(mContext, ProdByCategory.mainmenu);
                        }else{
                            AppUtilits.displayMessage(mContext,mContext.getString(R.string.fail_add_to_cart));
                        }
                    } else {
                        AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_error));

                    }
                }

                @Override
                public void onFailure(Call<AddtoCart> call, Throwable t) {
                    // A transport failure also dismisses the dialog and reports a failed add.
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(mContext,mContext.getString(R.string.fail_add_to_cart));



                }
            });
        }
    }

    /**
     * Holds the row's views plus its variant lists. The lists are reused across binds, and
     * qtyadapter is replaced on each bind that has variants.
     */
    private class NewProductHolder extends RecyclerView.ViewHolder {
        TextView prod_name, prod_mrp,prod_discount, prod_price, prod_weight;
        TextView  qty_minus, qty_plus;
        EditText prod_qty_value;
        TextView  add_to_cart;
        ImageView prod_img;
        Spinner spinnerqty;
        ArrayAdapter<String> qtyadapter;
        ArrayList<String> qtyname = new ArrayList<String>();

        ArrayList<String> qtyvalue = new ArrayList<String>();
        ArrayList<String> qtymrp = new ArrayList<String>();

        public NewProductHolder(View view) {
            super(view);

            prod_img=view.findViewById(R.id.prod_img);
            prod_name = view.findViewById(R.id.prod_name);
            // The MRP text lives in the view with id price_old.
            prod_mrp = view.findViewById(R.id.price_old);
            prod_price = view.findViewById(R.id.prod_price);
            prod_weight = view.findViewById(R.id.prod_weight);
            prod_discount = view.findViewById(R.id.prod_discount);
            qty_minus = view.findViewById(R.id.qty_minus);
            qty_plus = view.findViewById(R.id.qty_plus);
            prod_qty_value = view.findViewById(R.id.prod_qty_value);
            add_to_cart = view.findViewById(R.id.add_to_cart);
            spinnerqty = view.findViewById(R.id.spinner_qty);
         }


    }





}
