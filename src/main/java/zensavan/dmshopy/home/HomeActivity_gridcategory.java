package zensavan.dmshopy.home;

import android.support.v7.app.AppCompatActivity;

public class HomeActivity_gridcategory extends AppCompatActivity {
}
