package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetSearch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search extends AppCompatActivity {

    public static Menu mainmenu;
    private RecyclerView recycler_list;
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recycler_list = (RecyclerView) findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new Popup_Dialog(this);

        EditText search_text = (EditText) findViewById(R.id.search_text);
        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchapi(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.search_action).setVisible(false);
        mainmenu = menu;
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    public void searchapi(String text) {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<GetSearch> call = service.getSeachCall("12345", text);
            call.enqueue(new Callback<GetSearch>() {
                @Override
                public void onResponse(Call<GetSearch> call, Response<GetSearch> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            recycler_list.setAdapter(new Search_Adapter(Search.this, response.body().getInformation()));
                        } else {
                            AppUtilits.displayMessage(Search.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(Search.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetSearch> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(Search.this, getString(R.string.network_error));
                }
            });
        }
    }
}
