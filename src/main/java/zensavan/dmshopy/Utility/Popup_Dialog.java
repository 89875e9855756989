package zensavan.dmshopy.Utility;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress spinner shown while a call to the store runs.
 */
public class Popup_Dialog extends Dialog {

    public Popup_Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Not cancelable, so back cannot hide it; only dismiss does.
        setCancelable(false);
    }
}
