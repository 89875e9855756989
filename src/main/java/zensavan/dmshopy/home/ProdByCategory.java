/*
 * Lists the products of one category in a vertical list. onCreate requests them through StoreCall
 * with the id from the intent, and the list gets an adapter only when a reply with status 1
 * arrives. The options menu shows the cart count with search hidden.
 */
package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetProdByCat;

/**
 * The products of the category in the extra "cat_id".
 */
public class ProdByCategory extends AppCompatActivity {

    /**
     * Static and set once the menu is built; it is null before onCreateOptionsMenu runs.
     */
    public static Menu mainmenu;
    private RecyclerView recycler_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycler_list = findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra is passed on to the request as null.
        getProdByCategoryapi(getIntent().getStringExtra("cat_id"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The shared menu's search item is hidden on this screen; the cart item stays and is
        // labelled below.
        menu.findItem(R.id.search_action).setVisible(false);
        mainmenu = menu;
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    public void getProdByCategoryapi(String cat_id) {
        new StoreCall<GetProdByCat>(this) {
            @Override
            public void onSuccess(GetProdByCat reply) {
                // Each reply replaces the adapter, with the products in the order the store sent
                // them.
                recycler_list.setAdapter(new ProdByCat_Adapter(ProdByCategory.this, reply.getInformation()));
            }
        }.enqueue(new ServiceWrapper(null).getProdbyCategory("12345", cat_id));
    }
}
