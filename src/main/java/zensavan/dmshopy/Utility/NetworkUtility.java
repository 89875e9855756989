/*
 * Reports whether the device has a connected active network; StoreCall and ProductDetails check it
 * before sending any call to the store.
 */
package zensavan.dmshopy.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the manager gives null, and that counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
