/*
 * A Retrofit callback that each screen subclasses, supplying only onSuccess. enqueue checks the
 * network, shows the spinner and hands this object to Retrofit as the call's callback. onResponse
 * or onFailure then closes the spinner and either passes a status-1 body to onSuccess or shows a
 * message.
 */
package zensavan.dmshopy.Utility;

import android.content.Context;

import zensavan.dmshopy.R;
import zensavan.dmshopy.beanResponse.StoreReply;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen's call to the store: made only with a network, with Popup_Dialog shown until the reply.
 * A refusal shows the reply's msg, a failed call network_error.
 */
public abstract class StoreCall<T extends StoreReply> implements Callback<T> {

    private Context mContext;
    /**
     * Built in the constructor against the same context that the messages use.
     */
    private Popup_Dialog progressDialog;

    public StoreCall(Context context) {
        this.mContext = context;
        progressDialog = new Popup_Dialog(context);
    }

    public void enqueue(Call<T> call) {
        // Without a network the call is never enqueued, so neither callback runs and the spinner
        // never appears.
        if (!NetworkUtility.isNetworkConnected(mContext)) {
            AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
            call.enqueue(this);
        }
    }

    /**
     * The reply, with status 1.
     */
    public abstract void onSuccess(T reply);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Dismissed before any branch, so the spinner closes whatever the outcome.
        progressDialog.dismiss();
        // An HTTP error status or a missing body is handled like a failed call.
        if (response.body() != null && response.isSuccessful()) {
            if (response.body().getStatus() == 1) {
                onSuccess(response.body());
            } else {
                AppUtilits.displayMessage(mContext, response.body().getMsg());
            }
        } else {
            AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        progressDialog.dismiss();
        AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_error));
    }
}
