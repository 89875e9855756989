package zensavan.dmshopy.productpreview;

import android.support.v7.app.AppCompatActivity;

public class ProductDetails extends AppCompatActivity {
}
