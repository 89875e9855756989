/*
 * Shows best-selling products as fixed-width cards in a RecyclerView. onCreateViewHolder inflates
 * each card, and the holder sizes it from the width given to the constructor. onBindViewHolder
 * then fills the card for a position with the name, the price after a rupee sign, the old price
 * (shown or hidden), a random 4 or 5 star rating and the first image from a JSON array. Tapping
 * the image, name, price or old price opens ProductDetails with the product's id and "isrefer" set
 * to "no".
 */
package zensavan.dmshopy.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.productpreview.ProductDetails;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BestSelling_Adapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context mContext;
    /**
     * The caller's own list object is kept, not copied, so later changes to it need a notify call
     * before the RecyclerView sees them.
     */
    private List<BestSelling_Model> mBestSellingModelList;
    private String TAG = "BestSelling_adapter";
    /**
     * Read only when a holder is created, to set each card's width.
     */
    private int mScrenwith;


    public BestSelling_Adapter(Context mContext, List<BestSelling_Model> mBestSellingModelList, int width) {
        this.mContext = mContext;
        this.mBestSellingModelList = mBestSellingModelList;
        this.mScrenwith = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater is used to inflate the custom layout for our list
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_home_bestselling, parent, false);
        return new BestSellingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final BestSelling_Model model = mBestSellingModelList.get(position);

        ((BestSellingHolder) holder).prod_name.setText(model.getProd_name());
        // Matching prices, ignoring case, hide the old price. INVISIBLE rather than GONE keeps its
        // space, so cards stay the same height. For example, old "499" and price "499" is hidden,
        // while "599" against "499" is shown.
        if (model.getOld_price().equalsIgnoreCase(model.getPrice())) {
            ((BestSellingHolder) holder).prod_oldPrice.setVisibility(View.INVISIBLE);
        } else {
            ((BestSellingHolder) holder).prod_oldPrice.setVisibility(View.VISIBLE);
            ((BestSellingHolder) holder).prod_oldPrice.setText(model.getOld_price());
        }

        ((BestSellingHolder) holder).prod_price.setText("\u20B9 " + model.getPrice());

        try {
            Random rand = new Random();
            // nextInt(2) gives 0 or 1, so the rating is always 4 or 5. It does not come from the
            // model, so it can change every time the item is rebound.
            int rating = rand.nextInt(2) + 4;
            ((BestSellingHolder) holder).prod_rating.setRating(rating);
        } catch (Exception ex) {
            Log.e(TAG, "rating randowm " + ex.toString());
        }

        // A recycled holder shows no picture until this item's own loads.
        Glide.with(mContext).clear(((BestSellingHolder) holder).prod_img);
        try {
            // The image field is parsed as JSON array text whose objects carry a "url" key. Only
            // element 0 is used.
            JSONArray jsnarray = new JSONArray(model.getImg_ulr());
            // An empty array or unparsable text loads nothing, and the holder stays cleared.
            if (jsnarray.length() > 0) {
                JSONObject imgobj = jsnarray.getJSONObject(0);
                String imgurl = imgobj.getString("url");
                // The "url" value is treated as a relative path and appended to a fixed media base
                // before loading.
                imgurl = "http://www.storefront.example/myapp/media/" + imgurl;
                // Loading image from url
                Glide.with(mContext).load(imgurl).into(((BestSellingHolder) holder).prod_img);
            }
        } catch (JSONException e) {
        }

        ((BestSellingHolder) holder).prod_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener captures the final model from this bind, so each tap opens the item
                // currently shown. A later bind sets a new listener on the recycled view. The same
                // intent is built by all four listeners.
                Intent nextscreen = new Intent(mContext, ProductDetails.class);
                nextscreen.putExtra("prod_id", model.getProd_id());
                nextscreen.putExtra("isrefer", "no");
                mContext.startActivity(nextscreen);
            }
        });

        ((BestSellingHolder) holder).prod_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent nextscreen = new Intent(mContext, ProductDetails.class);
                nextscreen.putExtra("prod_id", model.getProd_id());
                nextscreen.putExtra("isrefer", "no");
                mContext.startActivity(nextscreen);
            }
        });
        ((BestSellingHolder) holder).prod_price.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent nextscreen = new Intent(mContext, ProductDetails.class);
                nextscreen.putExtra("prod_id", model.getProd_id());
                nextscreen.putExtra("isrefer", "no");
                mContext.startActivity(nextscreen);
            }
        });

        ((BestSellingHolder) holder).prod_oldPrice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent nextscreen = new Intent(mContext, ProductDetails.class);
                nextscreen.putExtra("prod_id", model.getProd_id());
                nextscreen.putExtra("isrefer", "no");
                mContext.startActivity(nextscreen);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is read straight from the shared list on every call.
        return mBestSellingModelList.size();
    }

    /**
     * Inner (non-static), so it can read mScrenwith. It is built only by onCreateViewHolder.
     */
    private class BestSellingHolder extends RecyclerView.ViewHolder {

        ImageView prod_img;
        TextView prod_name, prod_oldPrice, prod_price;
        RatingBar prod_rating;
        CardView cardView;

        public BestSellingHolder(View itemView) {
            super(itemView);
            prod_img = itemView.findViewById(R.id.prod_img);
            prod_name = itemView.findViewById(R.id.prod_name);
            prod_oldPrice = itemView.findViewById(R.id.price_old);
            prod_price = itemView.findViewById(R.id.prod_price);
            cardView = itemView.findViewById(R.id.card_view);
            prod_rating = itemView.findViewById(R.id.prod_rating);

            // Integer division runs before the multiply. With a width of 1080: 1080/100 is 10,
            // times 65 is 650, and 1080-650 gives a 430-wide card, about 35% of the width. Margins
            // and padding are raw pixel values.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScrenwith - (mScrenwith / 100*65), LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 10, 10, 5);
            cardView.setLayoutParams(params);
            cardView.setPadding(5, 5, 5, 5);

        }
    }
}
