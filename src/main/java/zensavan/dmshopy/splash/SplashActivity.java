/*
 * Shows a splash screen, then after a three-second delay routes the user using stored preferences.
 * On first launch, with no saved language, it shows a language picker. Otherwise it applies the
 * saved locale and opens a product page, sign-in or home. onResume posts the delayed check on a
 * shared Handler and onPause removes every pending callback on it, so routing only fires if the
 * activity stays resumed for the whole delay. Each route starts the next activity and finishes
 * this one.
 */
package zensavan.dmshopy.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.home.HomeActivity;
import zensavan.dmshopy.login.SigninActivity;
import zensavan.dmshopy.productpreview.ProductDetails;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before routing, so 3000 is three seconds.
     */
    int SPLASH_TIME_OUT = 3000;
    /**
     * Static, set in onCreate; getContext returns null until some instance has run onCreate.
     */
    private static Context mContext;
    private String TAG="splash";
    /**
     * The ProductDetails route is taken only when this is neither empty nor "none", compared
     * without case.
     */
    private String prodid="";
    private String referparentid="";
    /**
     * Shared by initfunct and onPause so that onPause can cancel what initfunct posted.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21; older devices keep their default bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();


            window.setStatusBarColor(ContextCompat.getColor(this,R.color.toolbar_color));
        }
        mContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }


    public static Context getContext() {
        return mContext;
    }

    public void initfunct(){
        handler.postDelayed(new Runnable() {
            public void run() {
                // An empty value means no choice has been saved yet; the dialog then does its own
                // navigation, so this branch neither starts an activity nor finishes.
                if(SharePreferenceUtils.getInstance().getString("LANGUAGE").equals("")){
                    setLanguageDialog();
                }else {
                    // The dialog saves "default" or "hindi"; any value other than "default" maps
                    // to Hindi, so "hindi" gives "hi".
                    if(SharePreferenceUtils.getInstance().getString("LANGUAGE","default").equalsIgnoreCase("default"))
                    {
                        AppUtilits.setApplicationlanguage("en");
                    }else {
                        AppUtilits.setApplicationlanguage("hi");
                    }
                    // A product id is checked first, so it wins over the signed-in check.
                    if(!prodid.equalsIgnoreCase("") && !prodid.equalsIgnoreCase("none")) {
                        Intent i = new Intent(SplashActivity.this, ProductDetails.class);
                        i.putExtra("prod_id", prodid);
                        i.putExtra("isrefer", "yes");
                        startActivity(i);
                    }else if (SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")) {
                        Intent i = new Intent(SplashActivity.this, SigninActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivity(i);
                    }
                    // Finishing removes the splash from the back stack, so Back does not return
                    // here.
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    private void setLanguageDialog()
    {
        AlertDialog.Builder alert=new AlertDialog.Builder(this);
        alert.setMessage(getResources().getString(R.string.select_language));
        LayoutInflater layoutInflater=getLayoutInflater();
        View v=layoutInflater.inflate(R.layout.dialog_language,null);
        alert.setView(v);
        final LinearLayout ll_english=v.findViewById(R.id.ll_english);
        final LinearLayout ll_hindi=v.findViewById(R.id.ll_arabic);
        // With no way to cancel, the user must pick a language; otherwise closing the dialog would
        // leave no route started.
        alert.setCancelable(false);
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
        ll_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                SharePreferenceUtils.getInstance().saveString("LANGUAGE","default");
                setApplicationlanguage("en");
                alertDialog.dismiss();
                // After a first pick the user always goes to sign-in, whatever USER_DATA or the
                // product id hold.
                Intent i = new Intent(SplashActivity.this, SigninActivity.class);
                startActivity(i);
                finish();
            }
        });
        ll_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceUtils.getInstance().saveString("LANGUAGE","hindi");
                setApplicationlanguage("hi");
                alertDialog.dismiss();
                Intent i = new Intent(SplashActivity.this, SigninActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    //set application language

    public void setApplicationlanguage(String locale){
        Resources resources=getResources();
        DisplayMetrics metrics=resources.getDisplayMetrics();
        Configuration configuration=resources.getConfiguration();

        // setLocale is available from API 17; older versions set the locale field directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            configuration.setLocale(new Locale(locale));
        }else {
            configuration.locale=new Locale(locale);
        }
        // Strings loaded from these resources after this call use the new locale.
        resources.updateConfiguration(configuration,metrics);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume; onPause removes the check posted before.
        initfunct();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes all callbacks and messages, so a pending route is dropped and the
        // next onResume restarts the full delay.
        handler.removeCallbacksAndMessages(null);
    }
}
