package zensavan.dmshopy.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.NetworkUtility;
import zensavan.dmshopy.Utility.Popup_Dialog;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.userSignin;
import zensavan.dmshopy.home.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SigninActivity extends AppCompatActivity {

    private EditText edit_phone, edit_password;
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_password = (EditText) findViewById(R.id.edit_password);
        progressDialog = new Popup_Dialog(this);

        findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signinapi(edit_phone.getText().toString(), edit_password.getText().toString());
            }
        });
        findViewById(R.id.txt_create_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SigninActivity.this, SignUpActivity.class));
            }
        });
    }

    public void signinapi(String phone, String password) {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<userSignin> call = service.UserSigninCall(phone, password);
            call.enqueue(new Callback<userSignin>() {
                @Override
                public void onResponse(Call<userSignin> call, Response<userSignin> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            SharePreferenceUtils.getInstance().saveString("USER_DATA", response.body().getInformation().getUserid());
                            startActivity(new Intent(SigninActivity.this, HomeActivity.class));
                            finish();
                        } else {
                            AppUtilits.displayMessage(SigninActivity.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(SigninActivity.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<userSignin> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(SigninActivity.this, getString(R.string.network_error));
                }
            });
        }
    }
}
