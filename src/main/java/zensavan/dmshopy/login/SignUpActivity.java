package zensavan.dmshopy.login;

import android.support.v7.app.AppCompatActivity;

public class SignUpActivity extends AppCompatActivity {
}
