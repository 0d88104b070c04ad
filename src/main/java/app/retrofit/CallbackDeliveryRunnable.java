package app.retrofit;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class CallbackDeliveryRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response obj;

    public CallbackDeliveryRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall, Callback callback, Response response) {
        this.call = callbackCall;
        this.callback = callback;
        this.obj = response;
    }

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 anon = this.call;
        Callback callback = this.callback;
        Response response = this.obj;
        if (anon.this$0.b.isCanceled()) {
            callback.onFailure(anon.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(anon.this$0, response);
        }
    }
}
