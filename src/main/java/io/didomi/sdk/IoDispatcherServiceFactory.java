/*
 * Dagger factory that builds a SyncManager from twelve injected dependencies. create stores the
 * twelve providers. Each get() call pulls a value from every provider in a fixed order and passes
 * them to newInstance, which calls the SyncManager constructor directly. The class metadata
 * records singleton scope and an IoDispatcher qualifier, but the factory keeps no instance of its
 * own, so repeated get() calls each construct a new SyncManager. newInstance can also be called on
 * its own with ready objects.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@DaggerGenerated
public final class IoDispatcherServiceFactory implements Factory<SyncManager>
{
    /**
     * Each field's type, not its name, decides what it supplies; for example, contextProvider
     * yields the ConfigManager and clockProvider yields the UserIdStore.
     */
    private final Provider<ConfigManager> contextProvider;

    private final Provider<ConsentRepository> settingsProvider;

    private final Provider<DcsRepository> storageProvider;

    private final Provider<UserStateHolder> disclosureProvider;

    private final Provider<SyncRepository> eventBusProvider;

    private final Provider<ConsentTokenStore> consentProvider;

    private final Provider<DidomiUserAgent> networkProvider;

    private final Provider<UserIdStore> clockProvider;

    private final Provider<SdkUrlBuilder> repositoryProvider;

    private final Provider<VendorRepository> sessionProvider;

    private final Provider<ApiEventsRepository> apiEventsProvider;

    /**
     * The CoroutineDispatcher is passed last and is the only dispatcher handed to SyncManager.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public SyncManager get()
    {
        // Providers are read left to right in constructor-parameter order; no null check is made
        // here, so a provider that returns null passes null on.
        return newInstance((ConfigManager) contextProvider.get(), (ConsentRepository) settingsProvider.get(), (DcsRepository) storageProvider.get(), (UserStateHolder) disclosureProvider.get(), (SyncRepository) eventBusProvider.get(), (ConsentTokenStore) consentProvider.get(), (DidomiUserAgent) networkProvider.get(), (UserIdStore) clockProvider.get(), (SdkUrlBuilder) repositoryProvider.get(), (VendorRepository) sessionProvider.get(), (ApiEventsRepository) apiEventsProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

    /**
     * Only stores the twelve providers and calls none of them, so no dependency is built until
     * get().
     */
    public static IoDispatcherServiceFactory create(Provider<ConfigManager> contextProvider,
            Provider<ConsentRepository> settingsProvider, Provider<DcsRepository> storageProvider,
            Provider<UserStateHolder> disclosureProvider, Provider<SyncRepository> eventBusProvider,
            Provider<ConsentTokenStore> consentProvider, Provider<DidomiUserAgent> networkProvider,
            Provider<UserIdStore> clockProvider, Provider<SdkUrlBuilder> repositoryProvider,
            Provider<VendorRepository> sessionProvider,
            Provider<ApiEventsRepository> apiEventsProvider, Provider<CoroutineDispatcher> dispatcherProvider)
    {
        return new IoDispatcherServiceFactory(contextProvider, settingsProvider, storageProvider, disclosureProvider, eventBusProvider, consentProvider, networkProvider, clockProvider, repositoryProvider, sessionProvider, apiEventsProvider, dispatcherProvider);
    }

    /**
     * All twelve parameter types differ, so a swapped argument fails to compile rather than
     * passing the wrong object.
     */
    public static SyncManager newInstance(ConfigManager context, ConsentRepository settings,
            DcsRepository storage, UserStateHolder disclosure, SyncRepository eventBus,
            ConsentTokenStore consent, DidomiUserAgent network, UserIdStore clock,
            SdkUrlBuilder repository, VendorRepository session, ApiEventsRepository apiEvents,
            CoroutineDispatcher dispatcher)
    {
        return new SyncManager(context, settings, storage, disclosure, eventBus, consent, network, clock, repository, session, apiEvents, dispatcher);
    }

    /**
     * The constructor is private, so instances come only from create.
     */
    private IoDispatcherServiceFactory(Provider<ConfigManager> contextProvider,
            Provider<ConsentRepository> settingsProvider, Provider<DcsRepository> storageProvider,
            Provider<UserStateHolder> disclosureProvider, Provider<SyncRepository> eventBusProvider,
            Provider<ConsentTokenStore> consentProvider, Provider<DidomiUserAgent> networkProvider,
            Provider<UserIdStore> clockProvider, Provider<SdkUrlBuilder> repositoryProvider,
            Provider<VendorRepository> sessionProvider,
            Provider<ApiEventsRepository> apiEventsProvider, Provider<CoroutineDispatcher> dispatcherProvider)
    {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.disclosureProvider = disclosureProvider;
        this.eventBusProvider = eventBusProvider;
        this.consentProvider = consentProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.apiEventsProvider = apiEventsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
