/*
 * Dagger factory that builds a new UserIdStore around a SharedPreferences instance supplied by a
 * provider.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesFactory implements Factory<UserIdStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserIdStore get() {
    // The SharedPreferences is resolved on every call and wrapped in a fresh UserIdStore. Sharing
    // a single instance depends on the singleton scope recorded in the metadata, not on this
    // method.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesFactory(sharedPreferencesProvider);
  }

  public static UserIdStore newInstance(SharedPreferences sharedPreferences) {
    return new UserIdStore(sharedPreferences);
  }
}
