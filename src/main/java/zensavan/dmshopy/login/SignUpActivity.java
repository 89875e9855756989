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
import zensavan.dmshopy.beanResponse.NewUserRegistration;
import zensavan.dmshopy.home.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started with the extra "activity" = "prodbycat" from a product list, it goes back there once
 * the account is made; otherwise it opens home.
 */
public class SignUpActivity extends AppCompatActivity {

    private EditText edit_fullname, edit_email, edit_phone, edit_username, edit_password;
    private Popup_Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        edit_fullname = (EditText) findViewById(R.id.edit_fullname);
        edit_email = (EditText) findViewById(R.id.edit_email);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_password = (EditText) findViewById(R.id.edit_password);
        progressDialog = new Popup_Dialog(this);

        findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signupapi();
            }
        });
    }

    public void signupapi() {
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            Call<NewUserRegistration> call = service.newUserRegistrationCall(edit_fullname.getText().toString(),
                    edit_email.getText().toString(), edit_phone.getText().toString(),
                    edit_username.getText().toString(), edit_password.getText().toString(), "");
            call.enqueue(new Callback<NewUserRegistration>() {
                @Override
                public void onResponse(Call<NewUserRegistration> call, Response<NewUserRegistration> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            SharePreferenceUtils.getInstance().saveString("USER_DATA", response.body().getInformation().getUserid());
                            if (!"prodbycat".equals(getIntent().getStringExtra("activity"))) {
                                startActivity(new Intent(SignUpActivity.this, HomeActivity.class));
                            }
                            finish();
                        } else {
                            AppUtilits.displayMessage(SignUpActivity.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(SignUpActivity.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<NewUserRegistration> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(SignUpActivity.this, getString(R.string.network_error));
                }
            });
        }
    }
}
