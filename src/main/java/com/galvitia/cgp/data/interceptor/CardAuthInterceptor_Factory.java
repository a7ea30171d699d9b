/*
 * Dagger factory for CardAuthInterceptor, which takes no dependencies. create returns a shared
 * holder instance instead of allocating a factory, and each get builds a fresh interceptor.
 */
package com.galvitia.cgp.data.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import interceptors.CardAuthInterceptorHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardAuthInterceptor_Factory implements Factory<CardAuthInterceptor> {
    @Override
    public CardAuthInterceptor get() {
        return newInstance();
    }

    public static CardAuthInterceptor_Factory create() {
        // Returns the same factory object on every call, since a factory with no stored providers
        // has no per-instance state.
        return CardAuthInterceptorHolder.INSTANCE;
    }

    public static CardAuthInterceptor newInstance() {
        CardAuthInterceptor cardAuthInterceptor = new CardAuthInterceptor();
        // The token is assigned after construction rather than passed in, so every new interceptor
        // starts with this same value.
        cardAuthInterceptor.token = "";
        return cardAuthInterceptor;
    }
}
