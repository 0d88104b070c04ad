package app.retrofit;

import static org.junit.Assert.*;

import com.my.navm8.Rest.ApiClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

public class CallbackDeliveryRunnableTest {

    interface Service {
        @GET("/")
        Call<String> get();
    }

    @Test
    public void deliversTheResponseOrCanceledFailure() {
        Call<String> call = ApiClient.getClient().create(Service.class).get();
        List<Object> delivered = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                delivered.add(c == call ? response.body() : "other call");
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                delivered.add(c == call ? t.getMessage() : "other call");
            }
        };
        new CallbackDeliveryRunnable(call, callback, Response.success("route")).run();
        call.cancel();
        new CallbackDeliveryRunnable(call, callback, Response.success("route")).run();
        assertEquals(List.of("route", "Canceled"), delivered);
    }
}
