/*
 * Dagger factory that builds a CPGCacheStorageService. create stores a RealmDataSource provider
 * and a SchedulerProvider provider. Each get call asks both providers for a value and hands them
 * to newInstance, which calls the service constructor.
 */
package com.galvitia.cgp.data.cache;

import com.galvitia.cgp.utils.rx.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cachestorage.CPGCacheStorageService;

import app.data.realm.RealmDataSource;

/**
 * No scope is recorded, and get calls the constructor each time, so every call returns a new
 * service.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CPGCacheStorageService_Factory implements Factory<CPGCacheStorageService> {
    private final Provider<RealmDataSource> realmDataSourceProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private CPGCacheStorageService_Factory(
            Provider<RealmDataSource> realmDataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.realmDataSourceProvider = realmDataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CPGCacheStorageService get() {
        // The providers are queried on every call, data source first and then scheduler, matching
        // the constructor's parameter order.
        return newInstance(realmDataSourceProvider.get(), schedulerProvider.get());
    }

    public static CPGCacheStorageService_Factory create(
            Provider<RealmDataSource> realmDataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new CPGCacheStorageService_Factory(realmDataSourceProvider, schedulerProvider);
    }

    /**
     * Static, so the service can be built without a factory instance when both dependencies are
     * already at hand.
     */
    public static CPGCacheStorageService newInstance(
            RealmDataSource realmDataSource, SchedulerProvider schedulerProvider) {
        return new CPGCacheStorageService(realmDataSource, schedulerProvider);
    }
}
