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
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetCategory;
import zensavan.dmshopy.beanResponse.NewProdResopnce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    public static Menu mainmenu;
    private RecyclerView recycler_category, recycler_bestselling;
    private Popup_Dialog progressDialog;
    private int mScrenwith;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mScrenwith = getResources().getDisplayMetrics().widthPixels;
        recycler_category = (RecyclerView) findViewById(R.id.recycler_category);
        recycler_category.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_bestselling = (RecyclerView) findViewById(R.id.recycler_bestselling);
        recycler_bestselling.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        progressDialog = new Popup_Dialog(this);

        getCategoryapi();
        getBestSellingapi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        mainmenu = menu;
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_action) {
            startActivity(new Intent(this, Search.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getCategoryapi() {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<GetCategory> call = service.getCategory("12345");
            call.enqueue(new Callback<GetCategory>() {
                @Override
                public void onResponse(Call<GetCategory> call, Response<GetCategory> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            List<NewProd_Model> list = response.body().getInformation();
                            list.add(new NewProd_Model("99921010", getString(R.string.more), "", ""));
                            recycler_category.setAdapter(new HomeCategory_Adapter(HomeActivity.this, list, mScrenwith));
                        } else {
                            AppUtilits.displayMessage(HomeActivity.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetCategory> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                }
            });
        }
    }

    public void getBestSellingapi() {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<NewProdResopnce> call = service.getBestselling("12345");
            call.enqueue(new Callback<NewProdResopnce>() {
                @Override
                public void onResponse(Call<NewProdResopnce> call, Response<NewProdResopnce> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            List<BestSelling_Model> list = new ArrayList<>();
                            for (ProdByCat_Model model : response.body().getInformation()) {
                                list.add(new BestSelling_Model(model.getProd_id(), model.getProd_name(), model.getImg_ulr(),
                                        model.getPrice(), model.getMrp()));
                            }
                            recycler_bestselling.setAdapter(new BestSelling_Adapter(HomeActivity.this, list, mScrenwith));
                        } else {
                            AppUtilits.displayMessage(HomeActivity.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<NewProdResopnce> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                }
            });
        }
    }
}
