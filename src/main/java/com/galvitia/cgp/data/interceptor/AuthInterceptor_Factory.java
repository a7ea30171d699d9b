/*
 * Dagger factory for AuthInterceptor. It holds providers for the user connection logic and the
 * Auth0 data source, and each get call takes one value from each provider and passes them to
 * newInstance. newInstance calls the interceptor constructor, in the same argument order.
 */
package com.galvitia.cgp.data.interceptor;

import com.galvitia.cgp.data.logic.CPGUserConnectionLogic;
import com.galvitia.cgp.data.remote.Auth0DataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


/**
 * No scope is recorded, so nothing is cached here, and get builds a new interceptor on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<CPGUserConnectionLogic> cPGUserConnectionLogicProvider;

    private final Provider<Auth0DataSource> auth0DataSourceProvider;

    private AuthInterceptor_Factory(
            Provider<CPGUserConnectionLogic> cPGUserConnectionLogicProvider,
            Provider<Auth0DataSource> auth0DataSourceProvider) {
        this.cPGUserConnectionLogicProvider = cPGUserConnectionLogicProvider;
        this.auth0DataSourceProvider = auth0DataSourceProvider;
    }

    @Override
    public AuthInterceptor get() {
        // Both dependencies are resolved at the moment of each get, not when the factory is
        // created.
        return newInstance(cPGUserConnectionLogicProvider.get(), auth0DataSourceProvider.get());
    }

    public static AuthInterceptor_Factory create(
            Provider<CPGUserConnectionLogic> cPGUserConnectionLogicProvider,
            Provider<Auth0DataSource> auth0DataSourceProvider) {
        return new AuthInterceptor_Factory(
                cPGUserConnectionLogicProvider, auth0DataSourceProvider);
    }

    /**
     * Static, so the interceptor can be built without a factory instance when both dependencies
     * are at hand.
     */
    public static AuthInterceptor newInstance(
            CPGUserConnectionLogic cPGUserConnectionLogic, Auth0DataSource auth0DataSource) {
        return new AuthInterceptor(cPGUserConnectionLogic, auth0DataSource);
    }
}
