/*
 * Dagger factory that asks a StorageModule for SharedPreferences, passing it a
 * UserStorageRepository resolved from a provider. The module instance is held directly, while the
 * repository is looked up anew each time get() runs.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesModuleFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<UserStorageRepository> preferencesProvider;

  private SharedPreferencesModuleFactory(StorageModule module,
      Provider<UserStorageRepository> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferences get() {
    // The repository is resolved first and then handed to the module. Each call repeats both
    // steps, because this class stores no result.
    return provideSharedPreferences(module, preferencesProvider.get());
  }

  public static SharedPreferencesModuleFactory create(StorageModule module,
      Provider<UserStorageRepository> preferencesProvider) {
    return new SharedPreferencesModuleFactory(module, preferencesProvider);
  }

  public static SharedPreferences provideSharedPreferences(StorageModule instance,
      UserStorageRepository preferences) {
    // The module decides which SharedPreferences to return based on the repository. A null return
    // is turned into an exception by checkNotNullFromProvides, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(preferences));
  }
}
