/*
 * Dagger module that builds the shared objects of the dependency graph from the application
 * context. Every provider except provideContext is @Singleton, so each component creates one Gson,
 * one OkHttpClient, one Glide loader factory and one PatheApi. The single OkHttpClient goes to
 * both Glide's URL loader factory and the Retrofit client, and PatheApi combines it with Gson and
 * the base URL from NetworkService.
 */
package net.cytenix.Pathe2.inject;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.images.NetworkService;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the line's classes get injected: the application context, the event bus, and the backend's
 * API at the base URL of NetworkService.
 */
@Module
public class BiosModule {
    private final Context context;

    public BiosModule(Context context) {
        // Storing the application context means the module never holds on to an activity,
        // whichever context is passed in.
        this.context = context.getApplicationContext();
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    OkHttpUrlLoader.Factory provideUrlLoaderFactory(OkHttpClient client) {
        // Wraps the same client as the API, so image downloads share its connection pool and
        // dispatcher.
        return new OkHttpUrlLoader.Factory(client);
    }

    @Provides
    @Singleton
    PatheApi providePatheApi(NetworkService networkService, OkHttpClient client, Gson gson) {
        // Gson parses the response bodies, and the RxJava3 adapter lets PatheApi methods return
        // RxJava3 types. Retrofit rejects a base URL that has a path but no trailing slash.
        return new Retrofit.Builder()
                .baseUrl(networkService.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(PatheApi.class);
    }
}
