/*
 * Shows home-screen categories as cards whose width comes from the constructor's width argument.
 * Binding puts a plus icon on the item with id "99921010" and loads the image string for all other
 * items. The click handler chooses among three cases. The plus tile opens
 * HomeActivity_gridcategory. An item whose extra1 is "0" opens the same screen with "catlevel" set
 * to its id. Any other item opens ProdByCategory with "cat_id".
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
import android.widget.TextView;

import zensavan.dmshopy.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeCategory_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewProd_Model> mNewProdModelList;
    private int mScrenwith;
    private String TAG = "homecat_adapter";


    public HomeCategory_Adapter(Context mContext, List<NewProd_Model> mNewProdModelList, int width) {
        this.mContext = mContext;
        this.mNewProdModelList = mNewProdModelList;
        mScrenwith = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater is used to inflate the custom layout for our list
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_home_grid_item, parent, false);
        return new NewProductHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final NewProd_Model model = mNewProdModelList.get(position);

        ((NewProductHolder) holder).prod_name.setText(model.getProd_name());

        // The plus tile is picked by a case-insensitive match on the literal id.
        if (model.getProd_id().equalsIgnoreCase("99921010")) {
            ((NewProductHolder) holder).prod_img.setImageResource(R.drawable.ic_plus_black);
        } else {
            Glide.with(mContext).load(model.getImg_ulr()).into(((NewProductHolder) holder).prod_img);
        }

        ((NewProductHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The order matters: the plus-tile test comes first, so that item never reaches
                // the extra1 check.
                if (model.getProd_id().equalsIgnoreCase("99921010")) {
                    Intent nextscreen = new Intent(mContext, HomeActivity_gridcategory.class);
                    mContext.startActivity(nextscreen);
                } else if (model.getExtra1().equalsIgnoreCase("0")) {
                    Log.e(TAG, " have more subcat ");
                    Intent nextscreen = new Intent(mContext, HomeActivity_gridcategory.class);
                    nextscreen.putExtra("catlevel", model.getProd_id());
                    mContext.startActivity(nextscreen);
                } else {
                    // Any other extra1 value, including an empty one, goes straight to the product
                    // list for this id.
                    Intent nextscreen = new Intent(mContext, ProdByCategory.class);
                    nextscreen.putExtra("cat_id", model.getProd_id());
                    mContext.startActivity(nextscreen);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNewProdModelList.size();
    }

    private class NewProductHolder extends RecyclerView.ViewHolder {

        ImageView prod_img;
        TextView prod_name;
        CardView cardView;

        public NewProductHolder(View itemView) {
            super(itemView);
            prod_img = itemView.findViewById(R.id.img_gl);
            prod_name = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.card_view);

            // Uses the same formula as the best-selling cards. For a width of 720: 720/100 is 7,
            // times 65 is 455, giving a card width of 265 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScrenwith - (mScrenwith / 100*65), LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 10, 10, 5);
            cardView.setLayoutParams(params);
            cardView.setPadding(5, 5, 5, 5);

        }
    }
}
