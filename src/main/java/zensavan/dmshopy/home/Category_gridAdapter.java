/*
 * Fills a category grid with a circular image and a title for each item. An item whose id is
 * "99921010" becomes a plus tile that opens HomeActivity_gridcategory with no extras. Every other
 * item loads its image string directly and opens ProdByCategory with its id passed as "cat_id".
 */
package zensavan.dmshopy.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zensavan.dmshopy.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Category_gridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list holds categories, with the id field used as the category id.
     */
    private List<NewProd_Model> mNewProdModelList;

    private String TAG = "cat_gridadapter";
    private int mScrenwith;


    public Category_gridAdapter(Context mContext, List<NewProd_Model> mNewProdModelList, int width) {
        this.mContext = mContext;
        this.mNewProdModelList = mNewProdModelList;
        mScrenwith = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater is used to inflate the custom layout for our list
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_category_item, parent, false);
        return new NewProductHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final NewProd_Model model = mNewProdModelList.get(position);

        ((NewProductHolder) holder).prod_name.setText(model.getProd_name());

        // This case-insensitive match on the literal id picks the plus tile. The same test is
        // repeated in the click handler, so both must change together.
        if (model.getProd_id().equalsIgnoreCase("99921010")) {
            ((NewProductHolder) holder).prod_img.setImageResource(R.drawable.ic_plus_black);
        } else {
            // The image string is used as-is, not parsed as JSON like in the best-selling adapter.
            Glide.with(mContext).load(model.getImg_ulr()).into(((NewProductHolder) holder).prod_img);
        }

        ((NewProductHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The test runs at tap time against the model captured at bind time.
                if (model.getProd_id().equalsIgnoreCase("99921010")) {
                    Intent nextscreen = new Intent(mContext, HomeActivity_gridcategory.class);
                    mContext.startActivity(nextscreen);
                } else {
                    // The category id travels under the "cat_id" key.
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

    /**
     * Only looks up views. The cards keep the size set by the layout.
     */
    private class NewProductHolder extends RecyclerView.ViewHolder {

        CircleImageView prod_img;
        TextView prod_name;
        CardView cardView;

        public NewProductHolder(View itemView) {
            super(itemView);
            prod_img = itemView.findViewById(R.id.img_gl);
            prod_name = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

}
