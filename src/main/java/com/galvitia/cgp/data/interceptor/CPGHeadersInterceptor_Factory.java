/*
 * Dagger factory that builds a CPGHeadersInterceptor from a Context obtained through a provider on
 * each get call.
 */
package com.galvitia.cgp.data.interceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


/**
 * Singleton scope is recorded only as metadata. get itself still constructs a new interceptor on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CPGHeadersInterceptor_Factory implements Factory<CPGHeadersInterceptor> {
    private final Provider<Context> contextProvider;

    private CPGHeadersInterceptor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CPGHeadersInterceptor get() {
        // The Context is fetched from the provider on each call, not captured when the factory is
        // created.
        return newInstance(contextProvider.get());
    }

    public static CPGHeadersInterceptor_Factory create(Provider<Context> contextProvider) {
        return new CPGHeadersInterceptor_Factory(contextProvider);
    }

    public static CPGHeadersInterceptor newInstance(Context context) {
        return new CPGHeadersInterceptor(context);
    }
}
