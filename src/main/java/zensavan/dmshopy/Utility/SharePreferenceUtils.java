package zensavan.dmshopy.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import zensavan.dmshopy.splash.SplashActivity;

/**
 * The app's SharedPreferences. The context is taken from SplashActivity at each use, so the one
 * the latest start keeps is the one used.
 */
public class SharePreferenceUtils {

    private static SharePreferenceUtils mInstance;

    /**
     * Created on first use. It holds no state of its own, so every instance reads the same file.
     */
    public static SharePreferenceUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SharePreferenceUtils();
        }
        return mInstance;
    }

    private SharedPreferences getPreferences() {
        // All values share the private file "dmshopy".
        return SplashActivity.getContext().getSharedPreferences("dmshopy", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as "", which callers take as unset.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply writes in the background, but a read right after already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return getPreferences().getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
