/*
 * Delivers a finished Retrofit response to its callback when run. If the call was canceled by
 * then, it reports onFailure with an IOException of "Canceled" instead.
 */
package app.retrofit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackDeliveryRunnable implements Runnable {
    public final Call call;
    public final Callback callback;
    public final Response response;

    public CallbackDeliveryRunnable(Call call, Callback callback, Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Checked when run, so a cancel made after the response arrived still wins.
        if (call.isCanceled()) {
            callback.onFailure(call, new IOException("Canceled"));
        } else {
            callback.onResponse(call, response);
        }
    }
}
