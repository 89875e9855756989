/*
 * Signs a user in with phone and password. On success it saves the returned user id under
 * USER_DATA and replaces itself with the home screen; a link opens SignUpActivity for a new
 * account.
 */
package zensavan.dmshopy.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.userSignin;
import zensavan.dmshopy.home.HomeActivity;

public class SigninActivity extends AppCompatActivity {

    private EditText edit_phone, edit_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        edit_phone = findViewById(R.id.edit_phone);
        edit_password = findViewById(R.id.edit_password);

        findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read at click time, so the text present at that moment is sent.
                signinapi(edit_phone.getText().toString(), edit_password.getText().toString());
            }
        });
        findViewById(R.id.txt_create_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without the "activity" extra, so after registering SignUpActivity opens
                // home; sign-in stays beneath it on the back stack.
                startActivity(new Intent(SigninActivity.this, SignUpActivity.class));
            }
        });
    }

    public void signinapi(String phone, String password) {
        new StoreCall<userSignin>(this) {
            @Override
            public void onSuccess(userSignin reply) {
                // ProductDetails reads this key and refuses to add to the cart while it is empty.
                SharePreferenceUtils.getInstance().saveString("USER_DATA", reply.getInformation().getUserid());
                startActivity(new Intent(SigninActivity.this, HomeActivity.class));
                // Removes sign-in from the back stack, so back from home does not show the form
                // again.
                finish();
            }
        }.enqueue(new ServiceWrapper(null).UserSigninCall(phone, password));
    }
}
