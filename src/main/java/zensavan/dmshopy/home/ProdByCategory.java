package zensavan.dmshopy.home;

import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

public class ProdByCategory extends AppCompatActivity {

    public static Menu mainmenu;
}
