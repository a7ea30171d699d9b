/*
 * Builds a CompoundService from an ApiClient and a StorageSource. create keeps the two providers.
 * Each get() reads both, source then storage, and passes them to newInstance, which calls the
 * constructor, so every call returns a new CompoundService.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TwoArgFactory implements Factory<CompoundService>
{
    private final Provider<ApiClient> sourceProvider;

    private final Provider<StorageSource> storageProvider;

    @Override
    public CompoundService get()
    {
        // Neither provider's value is null-checked before construction.
        return newInstance((ApiClient) sourceProvider.get(), (StorageSource) storageProvider.get());
    }

    public static TwoArgFactory create(Provider<ApiClient> sourceProvider,
            Provider<StorageSource> storageProvider)
    {
        return new TwoArgFactory(sourceProvider, storageProvider);
    }

    public static CompoundService newInstance(ApiClient source, StorageSource storage)
    {
        return new CompoundService(source, storage);
    }

    private TwoArgFactory(Provider<ApiClient> sourceProvider, Provider<StorageSource> storageProvider)
    {
        this.sourceProvider = sourceProvider;
        this.storageProvider = storageProvider;
    }
}
