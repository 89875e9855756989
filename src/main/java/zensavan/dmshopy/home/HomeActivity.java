/*
 * The home screen. onCreate lays out two horizontal lists and requests the categories and the best
 * sellers from the store, both through StoreCall, so each list stays empty until its own reply
 * with status 1 arrives. The options menu shows the saved cart count and opens Search.
 */
package zensavan.dmshopy.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetCategory;
import zensavan.dmshopy.beanResponse.NewProdResopnce;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    /**
     * Static and set once the menu is built; it is null before that, which UpdateCartCount
     * tolerates.
     */
    public static Menu mainmenu;
    private RecyclerView recycler_category, recycler_bestselling;
    /**
     * Screen width in pixels, read once in onCreate and passed to both adapters.
     */
    private int mScrenwith;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mScrenwith = getResources().getDisplayMetrics().widthPixels;
        recycler_category = findViewById(R.id.recycler_category);
        recycler_category.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_bestselling = findViewById(R.id.recycler_bestselling);
        recycler_bestselling.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Both requests go out one after the other without waiting, and each fills its own list
        // whenever its reply comes, in either order.
        getCategoryapi();
        getBestSellingapi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        mainmenu = menu;
        // Labels the cart item with the count saved in preferences at the moment the menu is
        // built.
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.search_action) {
            startActivity(new Intent(this, Search.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getCategoryapi() {
        new StoreCall<GetCategory>(this) {
            @Override
            public void onSuccess(GetCategory reply) {
                List<NewProd_Model> list = reply.getInformation();
                // After the store's categories comes one last tile with a fixed id, the "more"
                // label, and an empty image and lastlevel.
                list.add(new NewProd_Model("99921010", getString(R.string.more), "", ""));
                // The adapter gets the list with the extra tile, so for 6 categories it shows 7
                // items.
                recycler_category.setAdapter(new HomeCategory_Adapter(HomeActivity.this, list, mScrenwith));
            }
        }.enqueue(new ServiceWrapper(null).getCategory("12345"));
    }

    public void getBestSellingapi() {
        new StoreCall<NewProdResopnce>(this) {
            @Override
            public void onSuccess(NewProdResopnce reply) {
                List<BestSelling_Model> list = new ArrayList<>();
                // Each product becomes a tile that keeps its mrp as the old price; price 80 with
                // mrp 100 gives a tile at 80 showing 100 as old.
                for (ProdByCat_Model model : reply.getInformation()) {
                    list.add(new BestSelling_Model(model.getProd_id(), model.getProd_name(), model.getImg_ulr(),
                            model.getPrice(), model.getMrp()));
                }
                recycler_bestselling.setAdapter(new BestSelling_Adapter(HomeActivity.this, list, mScrenwith));
            }
        }.enqueue(new ServiceWrapper(null).getBestselling("12345"));
    }
}
