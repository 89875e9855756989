package zensavan.dmshopy.Utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Menu;
import android.widget.Toast;

import zensavan.dmshopy.R;
import zensavan.dmshopy.splash.SplashActivity;

import java.util.Locale;

public class AppUtilits {

    /**
     * Changes the locale on the resources of SplashActivity's context, so strings loaded from it
     * afterwards follow the new language. The given code is taken as a language, e.g. "hi" becomes
     * Locale("hi").
     */
    public static void setApplicationlanguage(String locale) {
        Resources resources = SplashActivity.getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void displayMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Labels the cart item of a screen's options menu with the saved cart count. The menu is null
     * until that screen has created it.
     */
    public static void UpdateCartCount(Context context, Menu menu) {
        if (menu != null) {
            // The menu must hold cart_action. A count never saved reads as 0.
            menu.findItem(R.id.cart_action).setTitle(context.getString(R.string.cart_count,
                    SharePreferenceUtils.getInstance().getInt("CART_ITEM_COUNT")));
        }
    }
}
