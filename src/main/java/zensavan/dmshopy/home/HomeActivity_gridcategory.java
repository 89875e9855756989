/*
 * Shows a grid of categories three to a row for the level named in the launching intent. onCreate
 * picks that level and getCategoryfullapi requests it through StoreCall; a reply with status 1
 * becomes the grid's adapter, and nothing is shown otherwise.
 */
package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetCategory;

/**
 * The categories under the extra "catlevel"; the top-level ones when it is not given.
 */
public class HomeActivity_gridcategory extends AppCompatActivity {

    private RecyclerView recycler_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycler_list = findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new GridLayoutManager(this, 3));

        // getStringExtra gives null when the extra is absent.
        String catlevel = getIntent().getStringExtra("catlevel");
        // A missing level becomes "0", so no extra requests "0" while "12" requests "12".
        getCategoryfullapi(catlevel == null ? "0" : catlevel);
    }

    public void getCategoryfullapi(String catlevel) {
        new StoreCall<GetCategory>(this) {
            @Override
            public void onSuccess(GetCategory reply) {
                // The screen width is read again when the reply arrives and is passed to the
                // adapter with the categories.
                recycler_list.setAdapter(new Category_gridAdapter(HomeActivity_gridcategory.this, reply.getInformation(),
                        getResources().getDisplayMetrics().widthPixels));
            }
        }.enqueue(new ServiceWrapper(null).getCategoryfull("12345", catlevel));
    }
}
