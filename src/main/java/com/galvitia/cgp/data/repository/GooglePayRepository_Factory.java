/*
 * Dagger factory for GooglePayRepository. create stores the provider of its one dependency, and
 * each get asks that provider for a GooglePayRemoteDataSource and passes it to newInstance, which
 * builds a new GooglePayRepository every time.
 */
package com.galvitia.cgp.data.repository;

import com.galvitia.cgp.data.remote.GooglePayRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GooglePayRepository_Factory implements Factory<GooglePayRepository> {
  // Queried only inside get, so the data source is not obtained until a repository is requested.
  private final Provider<GooglePayRemoteDataSource> googlePayRemoteDataSourceProvider;

  private GooglePayRepository_Factory(
      Provider<GooglePayRemoteDataSource> googlePayRemoteDataSourceProvider) {
    this.googlePayRemoteDataSourceProvider = googlePayRemoteDataSourceProvider;
  }

  @Override
  public GooglePayRepository get() {
    return newInstance(googlePayRemoteDataSourceProvider.get());
  }

  public static GooglePayRepository_Factory create(
      Provider<GooglePayRemoteDataSource> googlePayRemoteDataSourceProvider) {
    return new GooglePayRepository_Factory(googlePayRemoteDataSourceProvider);
  }

  // Static, so a repository can be built directly from an existing data source without a provider.
  public static GooglePayRepository newInstance(
      GooglePayRemoteDataSource googlePayRemoteDataSource) {
    return new GooglePayRepository(googlePayRemoteDataSource);
  }
}
