package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetProdByCat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products of the category in the extra "cat_id".
 */
public class ProdByCategory extends AppCompatActivity {

    public static Menu mainmenu;
    private RecyclerView recycler_list;
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycler_list = (RecyclerView) findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new Popup_Dialog(this);

        getProdByCategoryapi(getIntent().getStringExtra("cat_id"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.search_action).setVisible(false);
        mainmenu = menu;
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    public void getProdByCategoryapi(String cat_id) {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<GetProdByCat> call = service.getProdbyCategory("12345", cat_id);
            call.enqueue(new Callback<GetProdByCat>() {
                @Override
                public void onResponse(Call<GetProdByCat> call, Response<GetProdByCat> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            recycler_list.setAdapter(new ProdByCat_Adapter(ProdByCategory.this, response.body().getInformation()));
                        } else {
                            AppUtilits.displayMessage(ProdByCategory.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(ProdByCategory.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetProdByCat> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(ProdByCategory.this, getString(R.string.network_error));
                }
            });
        }
    }
}
