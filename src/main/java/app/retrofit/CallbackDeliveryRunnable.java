package app.retrofit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackDeliveryRunnable implements Runnable {
    public final Call call;
    public final Callback callback;
    public final Response obj;

    public CallbackDeliveryRunnable(Call callbackCall, Callback callback, Response response) {
        this.call = callbackCall;
        this.callback = callback;
        this.obj = response;
    }

    @Override
    public final void run() {
        Call call = this.call;
        Callback callback = this.callback;
        Response response = this.obj;
        if (call.isCanceled()) {
            callback.onFailure(call, new IOException("Canceled"));
        } else {
            callback.onResponse(call, response);
        }
    }
}
