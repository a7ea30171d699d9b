/*
 * Builds a DidomiStorage by calling provideTranslationsHelper on a ProvidersModule. The
 * ConfigManager, TranslationManager and PurposeTranslationsLoader it needs come from three
 * providers. create stores the module and the providers; get() reads each provider once per call
 * and passes the values to the static provideStorage, which null-checks the result.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleStorageFactory implements Factory<DidomiStorage>
{
    /**
     * The module is held directly, not through a provider, and is the object the provides call
     * runs on.
     */
    private final ProvidersModule module;

    private final Provider<ConfigManager> contextProvider;

    private final Provider<TranslationManager> repositoryProvider;

    private final Provider<PurposeTranslationsLoader> settingsProvider;

    @Override
    public DidomiStorage get()
    {
        // Each get() pulls values from all three providers again; whether those values are shared
        // depends on how the providers are scoped.
        return provideStorage(module, (ConfigManager) contextProvider.get(), (TranslationManager) repositoryProvider.get(), (PurposeTranslationsLoader) settingsProvider.get());
    }

    public static ModuleStorageFactory create(ProvidersModule module,
            Provider<ConfigManager> contextProvider,
            Provider<TranslationManager> repositoryProvider,
            Provider<PurposeTranslationsLoader> settingsProvider)
    {
        return new ModuleStorageFactory(module, contextProvider, repositoryProvider, settingsProvider);
    }

    public static DidomiStorage provideStorage(ProvidersModule instance, ConfigManager context,
            TranslationManager repository, PurposeTranslationsLoader settings)
    {
        // A null result from provideTranslationsHelper throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTranslationsHelper(context, repository, settings));
    }

    private ModuleStorageFactory(ProvidersModule module, Provider<ConfigManager> contextProvider,
            Provider<TranslationManager> repositoryProvider,
            Provider<PurposeTranslationsLoader> settingsProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }
}
