/*
 * Hands out Retrofit service proxies that convert JSON with Gson, caching one Retrofit instance
 * per base URL. The URL is read on each call, so a later property change yields a new cached
 * instance.
 */
package com.peldaren.app.api;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {

    private static final String BASE_URL = "https://fitapp.example/api/";
    // The system property "api.base.url" points the app at another server (e.g. a local stub).
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static String baseUrl() {
        return System.getProperty("api.base.url", BASE_URL);
    }

    /**
     * Synchronized because the HashMap is not thread-safe; without it two threads could both miss
     * the cache and build separate instances for one URL.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        String baseUrl = baseUrl();
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(serviceClass);
    }
}
