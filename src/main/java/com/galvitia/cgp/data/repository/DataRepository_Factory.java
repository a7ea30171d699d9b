/*
 * Builds DataRepository instances for Dagger from five providers. create stores the providers, get
 * pulls one value from each, and newInstance passes them to the DataRepository constructor. The
 * order of providers, fields and constructor parameters must stay the same, because get and
 * newInstance pass values by position. get calls newInstance on every call, so each call yields a
 * new DataRepository.
 */
package com.galvitia.cgp.data.repository;

import com.galvitia.cgp.data.cache.CPGCacheStorageService;

import com.galvitia.cgp.data.remote.ApiRequestHelper;
import com.galvitia.cgp.data.remote.Auth0DataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.secureprefs.PreferencesHelper;

import app.data.realm.RealmDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataRepository_Factory implements Factory<DataRepository> {
  // Providers are only asked for values inside get, so no dependency is obtained when the factory
  // is created.
  private final Provider<ApiRequestHelper> remoteDataSourceProvider;

  private final Provider<RealmDataSource> mRealmDataSourceProvider;

  private final Provider<Auth0DataSource> auth0DataSourceProvider;

  private final Provider<CPGCacheStorageService> mCpgCacheStorageServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  // Private, so create is the way to obtain a factory.
  private DataRepository_Factory(Provider<ApiRequestHelper> remoteDataSourceProvider,
      Provider<RealmDataSource> mRealmDataSourceProvider,
      Provider<Auth0DataSource> auth0DataSourceProvider,
      Provider<CPGCacheStorageService> mCpgCacheStorageServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mRealmDataSourceProvider = mRealmDataSourceProvider;
    this.auth0DataSourceProvider = auth0DataSourceProvider;
    this.mCpgCacheStorageServiceProvider = mCpgCacheStorageServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataRepository get() {
    // Providers are queried left to right. If one throws, the later ones are not asked and no
    // repository is built.
    return newInstance(remoteDataSourceProvider.get(), mRealmDataSourceProvider.get(), auth0DataSourceProvider.get(), mCpgCacheStorageServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<ApiRequestHelper> remoteDataSourceProvider,
      Provider<RealmDataSource> mRealmDataSourceProvider,
      Provider<Auth0DataSource> auth0DataSourceProvider,
      Provider<CPGCacheStorageService> mCpgCacheStorageServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataRepository_Factory(remoteDataSourceProvider, mRealmDataSourceProvider, auth0DataSourceProvider, mCpgCacheStorageServiceProvider, preferencesHelperProvider);
  }

  // Static, so a repository can be built from ready values without any providers; it takes them in
  // the same order as the constructor.
  public static DataRepository newInstance(ApiRequestHelper remoteDataSource,
      RealmDataSource mRealmDataSource, Auth0DataSource auth0DataSource,
      CPGCacheStorageService mCpgCacheStorageService, PreferencesHelper preferencesHelper) {
    return new DataRepository(remoteDataSource, mRealmDataSource, auth0DataSource, mCpgCacheStorageService, preferencesHelper);
  }
}
