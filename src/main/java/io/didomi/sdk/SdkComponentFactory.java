/*
 * Constructs a ComposedService from a ConfigManager, TranslationManager, DidomiStorage and
 * LogoProvider. create stores the four providers without calling them. get() reads each provider
 * once, in that order, and passes the results to newInstance, which calls the constructor
 * directly. No instance is kept here, so every get() returns a new ComposedService.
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
public final class SdkComponentFactory implements Factory<ComposedService>
{
    private final Provider<ConfigManager> firstProvider;
    private final Provider<TranslationManager> secondProvider;
    private final Provider<DidomiStorage> thirdProvider;
    private final Provider<LogoProvider> fourthProvider;

    @Override
    public ComposedService get()
    {
        // The casts only restate the provider types; providers are read in constructor-parameter
        // order, first to fourth.
        return newInstance((ConfigManager) firstProvider.get(), (TranslationManager) secondProvider.get(),
                (DidomiStorage) thirdProvider.get(), (LogoProvider) fourthProvider.get());
    }

    public static SdkComponentFactory create(Provider<ConfigManager> firstProvider, Provider<TranslationManager> secondProvider, Provider<DidomiStorage> thirdProvider, Provider<LogoProvider> fourthProvider)
    {
        return new SdkComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Can be called directly with ready objects, as long as the four arguments come in constructor
     * order.
     */
    public static ComposedService newInstance(ConfigManager first, TranslationManager second, DidomiStorage third, LogoProvider fourth)
    {
        return new ComposedService(first, second, third, fourth);
    }

    private SdkComponentFactory(Provider<ConfigManager> firstProvider, Provider<TranslationManager> secondProvider, Provider<DidomiStorage> thirdProvider, Provider<LogoProvider> fourthProvider)
    {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
