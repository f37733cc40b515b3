package ir.dranorix.carpetservice.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ir.dranorix.carpetservice.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit service factory. The Retrofit instance is built once, on the base URL of the app's
 * base_url string resource, and reused for every service.
 */
public class Global {

    private static Global instance;

    private Retrofit retrofit;

    private Global() {
    }

    public static synchronized Global getInstance() {
        if (instance == null) {
            instance = new Global();
        }
        return instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Context context = MyApplication.getAppContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthorizationInterceptor())
                    .build();
            // The main-looper executor is what Retrofit uses by itself on a device. Under
            // Robolectric it does not detect Android, so without it callbacks would run on
            // OkHttp's thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    // Scalars comes first so that Call<String> endpoints get the raw body text.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Adds the stored token, already in "Bearer ..." form, as the Authorization header. The token
     * is read for each request, so one stored at login applies to every later call. Requests go
     * without the header while no token is stored.
     */
    private static class AuthorizationInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = Utility.getToken(MyApplication.getAppContext());
            if (!token.isEmpty()) {
                request = request.newBuilder()
                        .header("Authorization", token)
                        .build();
            }
            return chain.proceed(request);
        }
    }
}
