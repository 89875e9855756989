/*
 * Creates an account from five text fields when the button is pressed, sending their text to the
 * store with an empty sixth value. On success it saves the new user's id under USER_DATA, the key
 * ProductDetails checks before adding to the cart, and then closes, opening home first unless it
 * came from a product list.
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
import zensavan.dmshopy.beanResponse.NewUserRegistration;
import zensavan.dmshopy.home.HomeActivity;

/**
 * Started with the extra "activity" = "prodbycat" from a product list, it goes back there once
 * the account is made; otherwise it opens home.
 */
public class SignUpActivity extends AppCompatActivity {

    private EditText edit_fullname, edit_email, edit_phone, edit_username, edit_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        edit_fullname = findViewById(R.id.edit_fullname);
        edit_email = findViewById(R.id.edit_email);
        edit_phone = findViewById(R.id.edit_phone);
        edit_username = findViewById(R.id.edit_username);
        edit_password = findViewById(R.id.edit_password);

        findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is checked on the device; empty fields are sent as they are, and a
                // refusal shows the store's msg through StoreCall.
                signupapi();
            }
        });
    }

    public void signupapi() {
        new StoreCall<NewUserRegistration>(this) {
            @Override
            public void onSuccess(NewUserRegistration reply) {
                // Overwrites any user id saved before.
                SharePreferenceUtils.getInstance().saveString("USER_DATA", reply.getInformation().getUserid());
                // With the extra "prodbycat" only finish runs, so the screen beneath shows again;
                // any other value, or none, opens home first.
                if (!"prodbycat".equals(getIntent().getStringExtra("activity"))) {
                    startActivity(new Intent(SignUpActivity.this, HomeActivity.class));
                }
                // finish runs in both cases, so pressing back never returns to the filled form.
                finish();
            }
        }.enqueue(new ServiceWrapper(null).newUserRegistrationCall(edit_fullname.getText().toString(),
                edit_email.getText().toString(), edit_phone.getText().toString(),
                edit_username.getText().toString(), edit_password.getText().toString(), ""));
    }
}
