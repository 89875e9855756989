package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The categories under the extra "catlevel"; the top-level ones when it is not given.
 */
public class HomeActivity_gridcategory extends AppCompatActivity {

    private RecyclerView recycler_list;
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recycler_list = (RecyclerView) findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new GridLayoutManager(this, 3));
        progressDialog = new Popup_Dialog(this);

        String catlevel = getIntent().getStringExtra("catlevel");
        getCategoryfullapi(catlevel == null ? "0" : catlevel);
    }

    public void getCategoryfullapi(String catlevel) {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<GetCategory> call = service.getCategoryfull("12345", catlevel);
            call.enqueue(new Callback<GetCategory>() {
                @Override
                public void onResponse(Call<GetCategory> call, Response<GetCategory> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            recycler_list.setAdapter(new Category_gridAdapter(HomeActivity_gridcategory.this,
                                    response.body().getInformation(), getResources().getDisplayMetrics().widthPixels));
                        } else {
                            AppUtilits.displayMessage(HomeActivity_gridcategory.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(HomeActivity_gridcategory.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetCategory> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(HomeActivity_gridcategory.this, getString(R.string.network_error));
                }
            });
        }
    }
}
