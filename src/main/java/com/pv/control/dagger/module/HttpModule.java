/*
 * Builds the network stack in a single chain: a Retrofit builder and an OkHttp builder lead to a
 * client with an auth interceptor, then to a Retrofit, then to the HttpApi proxy. Every binding is
 * a singleton, so one client and one interceptor serve all calls. The token is a static field
 * rather than part of the client, so a login after the client is built still takes effect on the
 * next request.
 */
package com.pv.control.dagger.module;

import com.pv.control.http.CustomGsonConverterFactory;
import com.pv.control.http.HttpApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class HttpModule {

    /**
     * scheme://host:port without a trailing slash; joined with "/api/..." paths and picture names.
     */
    public static String BASE_URL = System.getProperty("pv.base.url", "http://localhost:8080");

    /**
     * The client is built before login, so the token is read on every request.
     */
    private static volatile String sToken;

    public static void setToken(String token) {
        // Affects every later request at once; passing null or an empty string stops the header
        // from being added.
        sToken = token;
    }

    @Provides
    @Singleton
    public Retrofit.Builder providesRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder providesOkHttpHelper() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // The interceptor runs on every call, on whatever thread OkHttp uses, which is why the
        // token field is volatile.
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            // Copied to a local variable so that the check and the header both use the same value
            // even if setToken runs at the same moment.
            String token = sToken;
            if (token != null && !token.isEmpty()) {
                // header() replaces any Authorization value the request already carries rather
                // than adding a second one.
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
    }

    @Provides
    @Singleton
    public Retrofit providesApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // BASE_URL is read only here, when the singleton Retrofit is built, so changing the field
        // afterwards does not affect that Retrofit.
        return builder.baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public HttpApi provideApi(Retrofit retrofit) {
        // Retrofit turns the HttpApi interface into a proxy that sends requests through the client
        // and converters set above.
        return retrofit.create(HttpApi.class);
    }
}
