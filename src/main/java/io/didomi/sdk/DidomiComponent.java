/*
 * Builds the SDK's object graph with Dagger: a Builder gathers ten modules, requires three of them
 * and defaults the rest, then hands them all to ComponentImpl. ComponentImpl's constructor runs
 * three initialization passes that create one provider per binding, each pass reading providers
 * assigned by the one before. Most providers are wrapped in DoubleCheck, so each object is built
 * lazily on its first get() and then shared by every consumer of the same component. Two bindings
 * that sit inside dependency cycles start out as empty DelegateFactory instances and receive their
 * real target in the second pass. The inject overloads fill fields of the Didomi entry object and
 * of fragments, activities and views from these providers, while a few view models and
 * ThemeProvider are built anew for each injection.
 */
package io.didomi.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.apiEvents.ApiEventsSource;
import io.didomi.sdk.consent.GppEncoder;
import io.didomi.sdk.consent.google.gcm.PrivacySignalsMapper;
import io.didomi.sdk.notice.ctv.TvConsentNoticeFragment;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.DidomiToggle;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Holds only the newBuilder() entry point; the graph itself lives in the nested ComponentImpl and
 * is configured through the nested Builder.
 */
@DaggerGenerated
public final class DidomiComponent {

    /**
     * Returns a Builder with no modules set; build() still needs storage, app and events modules
     * or it throws.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * One instance owns one set of DoubleCheck-cached objects, so two components from separate
     * build() calls share no singletons. The provider fields are package-private and are assigned
     * only during construction, in the order of the three initialize passes rather than in
     * declaration order.
     */
    public static final class ComponentImpl implements SdkComponent {
        /**
         * Every provider field stays null until the initialize pass that assigns it has run, so a
         * provider may only be handed to a factory in that pass or a later one.
         */
        Provider<UserRepository> userRepositoryProvider;
        Provider<UserStatusRepository> userStatusRepositoryProvider;
        Provider<PrivacySignalsMapper> privacySignalsMapperProvider;
        Provider<PrivacySignalsRepository> privacySignalsRepositoryProvider;
        /**
         * This field and the four ConsentManager fields below are assigned without DoubleCheck, so
         * nothing in this class caches what their get() returns; each call goes straight to the
         * underlying factory.
         */
        Provider<PurposeRepository> purposeRepositoryProvider;
        /**
         * The four ConsentManager providers share one type and differ only by the factory that
         * fills them; GcmRepositoryFactory receives them by position, so swapping two of them in
         * initialize2 would still compile but would wire the wrong manager.
         */
        Provider<ConsentManagers.ConsentManager> consentManagerProvider;
        Provider<ConsentManagers.ConsentManager> bindGoogleConsentManagerProvider;
        Provider<ConsentManagers.ConsentManager> googleConsentManagerProvider;
        Provider<ConsentManagers.ConsentManager> tcfConsentManagerProvider;
        Provider<GcmRepository> gcmRepositoryProvider;
        Provider<DcsScriptRunner> dcsScriptRunnerProvider;
        Provider<ApiEventsSource> apiEventsSourceProvider;
        Provider<ApiEventsRepository> apiEventsRepositoryProvider;
        Provider<CompoundService> compoundServiceProvider;
        Provider<ConsentRepository> consentRepositoryProvider;
        Provider<SyncRepository> syncRepositoryProvider;
        Provider<SyncManager> syncManagerProvider;
        Provider<BatchSyncClient> batchSyncClientProvider;
        Provider<MultiUserSyncManager> multiUserSyncManagerProvider;
        Provider<UiStateRepository> uiStateRepositoryProvider;
        Provider<UiProvider> uiProvider;
        Provider<UserChoicesInfoProvider> userChoicesInfoProvider;
        Provider<NavigationManager> navigationManagerProvider;
        /**
         * Assigned without DoubleCheck and read only by LogoProviderFactory, whose own result is
         * cached.
         */
        Provider<ImageUrlLoader> imageUrlLoaderProvider;
        Provider<LogoProvider> logoProvider;
        Provider<ConsentViewModel> consentViewModelProvider;
        /**
         * Uncached provider built from ThemeProviderFactory and passed to TVVendorsViewModel and
         * VendorsModel; the themeProvider() method below builds its own ThemeProvider instances
         * for injected views and does not use this field.
         */
        Provider<ThemeProvider> themeProviderProvider;
        Provider<Context> contextProvider;
        Provider<TVVendorsViewModel> tvVendorsViewModelProvider;
        Provider<DidomiInitializeParameters> initializeParametersProvider;
        Provider<NoticeViewModel> noticeViewModelProvider;
        Provider<ModuleProduct> moduleProductProvider;
        Provider<StorageDisclosureModel> storageDisclosureModelProvider;
        Provider<ContextHelper> contextHelperProvider;
        Provider<PreferencesViewModel> preferencesViewModelProvider;
        Provider<ConnectivityHelper> connectivityHelperProvider;
        Provider<PurposeVendorsViewModel> purposeVendorsViewModelProvider;
        Provider<DidomiUserAgent> userAgentProvider;
        Provider<ConsentService> consentServiceProvider;
        Provider<HttpRequestHelper> httpRequestHelperProvider;
        Provider<VendorItemsBuilder> vendorItemsBuilderProvider;
        Provider<RemoteFilesHelper> remoteFilesHelperProvider;
        Provider<TvInfoViewModel> tvInfoViewModelProvider;
        Provider<ConfigurationRepository> configurationRepositoryProvider;
        Provider<DisclosuresModel> disclosuresModelProvider;
        Provider<EventsRepository> eventsRepositoryProvider;
        Provider<UserInfoModel> userInfoModelProvider;
        Provider<UserStateHolder> userStateHolderProvider;
        Provider<VendorsModel> vendorsModelProvider;
        Provider<IabStorageRepository> iabStorageRepositoryProvider;
        Provider<UserInformationModel> userInformationModelProvider;
        Provider<ResourcesHelper> resourcesHelperProvider;
        Provider<TVDisclosuresModel> tvDisclosuresModelProvider;
        Provider<LanguagesHelper> languagesHelperProvider;
        Provider<PurposesTranslationsRepository> purposesTranslationsRepositoryProvider;
        Provider<VendorRepository> vendorRepositoryProvider;
        /**
         * Declared as a plain Provider but assigned a DelegateFactory in initialize and pointed at
         * its real factory only in initialize2, because the token repository and the consent DAO
         * depend on each other through the GCM and user-status repositories.
         */
        Provider<TokenRepository> tokenRepositoryProvider;
        Provider<ConsentDaoProvider> consentDaoProvider;
        Provider<UserStorageRepository> userStorageRepositoryProvider;
        Provider<SharedPreferences> sharedPreferencesProvider;
        Provider<ApiClient> apiClientProvider;
        /**
         * Also assigned a DelegateFactory first: UserStatusRepositoryFactory needs it before
         * DcsRepositoryFactory, which itself needs the token and user repositories, can be
         * created.
         */
        Provider<DcsRepository> dcsRepositoryProvider;
        Provider<ScriptEvaluator> scriptEvaluatorProvider;
        Provider<GppEncoder> gppEncoderProvider;
        Provider<GppRepository> gppRepositoryProvider;
        private final ComponentImpl component;

        /**
         * Builds a new ConsentNoticeViewModel on every call from the component's cached
         * singletons; both the bottom and the popup notice fragments call it, so each injected
         * fragment gets its own view model while the repositories behind it stay shared.
         */
        public ConsentNoticeViewModel consentNoticeViewModel() {
            return new ConsentNoticeViewModel(configurationRepositoryProvider.get(), consentRepositoryProvider.get(), eventsRepositoryProvider.get(), vendorRepositoryProvider.get(), resourcesHelperProvider.get(), languagesHelperProvider.get(), logoProvider.get(), navigationManagerProvider.get(), userStateHolderProvider.get());
        }

        /**
         * Takes the same arguments as consentNoticeViewModel plus the UI state repository;
         * TvConsentNoticeFragment and NoticeBottomView both call it, so each receives a separate
         * instance rather than a shared one.
         */
        public TVConsentNoticeViewModel tvConsentNoticeViewModel() {
            return new TVConsentNoticeViewModel(configurationRepositoryProvider.get(), consentRepositoryProvider.get(), eventsRepositoryProvider.get(), vendorRepositoryProvider.get(), resourcesHelperProvider.get(), languagesHelperProvider.get(), logoProvider.get(), navigationManagerProvider.get(), uiStateRepositoryProvider.get(), userStateHolderProvider.get());
        }

        /**
         * Constructs a new ThemeProvider per call instead of reading themeProviderProvider; every
         * fragment or view injection that needs a theme calls this, so no two injected objects
         * share a ThemeProvider instance.
         */
        public ThemeProvider themeProvider() {
            return new ThemeProvider(configurationRepositoryProvider.get(), resourcesHelperProvider.get());
        }

        /**
         * Builds a new WebViewModel per call; WebViewUiFragment and WebViewController each call
         * it, so the two injected objects hold different model instances.
         */
        public WebViewModel webViewModel() {
            return new WebViewModel(configurationRepositoryProvider.get(), contextHelperProvider.get(), userRepositoryProvider.get(), consentRepositoryProvider.get(), eventsRepositoryProvider.get(), languagesHelperProvider.get(), logoProvider.get(), navigationManagerProvider.get(), uiProvider.get(), sharedPreferencesProvider.get(), userStateHolderProvider.get());
        }

        /**
         * First pass: context, initialize parameters, network helpers, configuration, languages,
         * vendors and storage-related providers. Statements depend on earlier ones in this method,
         * e.g. ContextHelperFactory needs contextProvider, initializeParametersProvider and
         * moduleProductProvider already assigned, so moving a line above any of its inputs would
         * hand that factory a null field.
         */
        private void initialize(final ConfigurationModule configurationModule, final StorageModule storageModule, final ContextModule contextModule, final AppModule appModule, final SdkModule sdkModule, final ProvidersModule providersModule, final EventsModule eventsModule, final SdkProvidersModule sdkProvidersModule, final ConsentModule consentModule, final ServicesModule servicesModule) {
            // The Context comes from storageModule, not contextModule; contextModule only supplies
            // the helper bindings built on top of this provider below.
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(storageModule));
            // DoubleCheck keeps every wrapped binding lazy: this method only links providers
            // together, and the first get() on one builds it and its inputs once, using
            // thread-safe double-checked locking, then returns that same instance afterwards.
            this.initializeParametersProvider = DoubleCheck.provider(DidomiInitializeParametersFactory.create(appModule));
            this.moduleProductProvider = DoubleCheck.provider(ModuleProductFactory.create(appModule));
            this.contextHelperProvider = DoubleCheck.provider(ContextHelperFactory.create(contextModule, this.contextProvider, this.initializeParametersProvider, this.moduleProductProvider));
            this.connectivityHelperProvider = DoubleCheck.provider(ConnectivityHelperFactory.create(contextModule, this.contextProvider));
            this.userAgentProvider = DoubleCheck.provider(DidomiUserAgentFactory.create(appModule));
            this.httpRequestHelperProvider = DoubleCheck.provider(HttpRequestHelperFactory.create(contextModule, this.userAgentProvider));
            // IoDispatcherFactory.create() is passed inline wherever a dispatcher is needed rather
            // than stored in a field, so each consumer receives its own provider object for the
            // dispatcher.
            this.remoteFilesHelperProvider = DoubleCheck.provider(RemoteFilesHelperFactory.create(contextModule, this.contextProvider, this.connectivityHelperProvider, this.httpRequestHelperProvider, IoDispatcherFactory.create()));
            // Most later factories in all three passes take the configuration repository, so it
            // has to stay in this first pass ahead of every consumer.
            this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(configurationModule, this.contextProvider, this.contextHelperProvider, this.moduleProductProvider, this.initializeParametersProvider, this.remoteFilesHelperProvider));
            this.eventsRepositoryProvider = DoubleCheck.provider(EventsRepositoryFactory.create(eventsModule));
            this.userStateHolderProvider = DoubleCheck.provider(UserStateHolderFactory.create(appModule));
            this.iabStorageRepositoryProvider = DoubleCheck.provider(IabStorageRepositoryFactory.create(providersModule, this.configurationRepositoryProvider));
            this.resourcesHelperProvider = DoubleCheck.provider(ResourcesHelperFactory.create(contextModule, this.contextProvider));
            this.languagesHelperProvider = DoubleCheck.provider(LanguagesHelperFactory.create(this.configurationRepositoryProvider, this.resourcesHelperProvider, this.initializeParametersProvider));
            this.purposesTranslationsRepositoryProvider = DoubleCheck.provider(PurposesTranslationsRepositoryFactory.create(providersModule, this.remoteFilesHelperProvider, this.contextHelperProvider, this.languagesHelperProvider, this.configurationRepositoryProvider));
            this.vendorRepositoryProvider = DoubleCheck.provider(VendorRepositoryFactory.create(providersModule, this.configurationRepositoryProvider, this.languagesHelperProvider, this.purposesTranslationsRepositoryProvider));
            // Created empty because ConsentDaoProviderFactory on the next line needs a token
            // provider, while the token repository depends on the consent DAO through
            // GcmRepository and UserStatusRepository; initialize2 sets its delegate, and a get()
            // before that throws IllegalStateException.
            this.tokenRepositoryProvider = new DelegateFactory<>();
            this.consentDaoProvider = DoubleCheck.provider(ConsentDaoProviderFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.tokenRepositoryProvider));
            this.userStorageRepositoryProvider = DoubleCheck.provider(UserStorageRepositoryFactory.create(this.configurationRepositoryProvider, this.userStateHolderProvider));
            // SharedPreferences are resolved through UserStorageRepository, which needs the
            // configuration repository and the user state holder, so both must be assigned above
            // this line.
            this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(storageModule, this.userStorageRepositoryProvider));
            this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.consentDaoProvider, this.sharedPreferencesProvider));
            // Second cyclic binding: userStatusRepositoryProvider in initialize2 receives this
            // provider before its target exists; the delegate is set later in initialize2, once
            // dcsScriptRunnerProvider is available.
            this.dcsRepositoryProvider = new DelegateFactory<>();
            // One cached ScriptEvaluator serves GppEncoder here and PrivacySignalsMapper and
            // DcsScriptRunner in initialize2, so all three go through the same evaluator instance
            // within a component.
            this.scriptEvaluatorProvider = DoubleCheck.provider(ScriptEvaluatorFactory.create(sdkModule, this.configurationRepositoryProvider, IoDispatcherFactory.create()));
            this.gppEncoderProvider = DoubleCheck.provider(GppEncoderFactory.create(this.contextProvider, this.scriptEvaluatorProvider));
            this.gppRepositoryProvider = DoubleCheck.provider(GppRepositoryFactory.create(this.configurationRepositoryProvider, this.sharedPreferencesProvider, this.gppEncoderProvider));
        }

        /**
         * Second pass: user status, privacy signals, consent managers, GCM, tokens, DCS, API
         * events, consent, sync and navigation. It relies on every field from initialize being
         * assigned and closes both delegate cycles, so any get() on the token or DCS provider only
         * works once this method has finished.
         */
        private void initialize2(final ConfigurationModule configurationModule, final StorageModule storageModule, final ContextModule contextModule, final AppModule appModule, final SdkModule sdkModule, final ProvidersModule providersModule, final EventsModule eventsModule, final SdkProvidersModule sdkProvidersModule, final ConsentModule consentModule, final ServicesModule servicesModule) {
            this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(this.sharedPreferencesProvider));
            // Receives the token and DCS providers while both are still empty delegates; this
            // works because DoubleCheck defers building the repository until its first get(),
            // which must not happen before this method completes.
            this.userStatusRepositoryProvider = DoubleCheck.provider(UserStatusRepositoryFactory.create(this.configurationRepositoryProvider, this.apiClientProvider, this.dcsRepositoryProvider, this.gppRepositoryProvider, this.iabStorageRepositoryProvider, this.consentDaoProvider, this.tokenRepositoryProvider, this.userRepositoryProvider, this.vendorRepositoryProvider, this.sharedPreferencesProvider));
            this.privacySignalsMapperProvider = DoubleCheck.provider(PrivacySignalsMapperFactory.create(this.contextProvider, this.scriptEvaluatorProvider));
            this.privacySignalsRepositoryProvider = DoubleCheck.provider(PrivacySignalsRepositoryFactory.create(this.configurationRepositoryProvider, this.privacySignalsMapperProvider));
            // Not wrapped in DoubleCheck, like the four consent managers below, so this class
            // never caches them; the cached GcmRepository receives these providers rather than
            // built instances.
            this.purposeRepositoryProvider = PurposeRepositoryFactory.create(this.eventsRepositoryProvider);
            this.consentManagerProvider = ConsentManagerFactory.create(servicesModule, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.purposeRepositoryProvider);
            this.bindGoogleConsentManagerProvider = BindGoogleConsentManagerFactory.create(servicesModule, this.contextProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.purposeRepositoryProvider);
            this.googleConsentManagerProvider = GoogleConsentManagerFactory.create(servicesModule, this.contextProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.purposeRepositoryProvider);
            this.tcfConsentManagerProvider = TcfConsentManagerFactory.create(servicesModule, this.contextProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.purposeRepositoryProvider);
            // GcmRepository closes the token cycle: it receives userStatusRepositoryProvider,
            // whose factory already holds the still-empty token and DCS delegates, and is itself
            // an input to TokenRepositoryFactory on the next line.
            this.gcmRepositoryProvider = DoubleCheck.provider(GcmRepositoryFactory.create(this.configurationRepositoryProvider, this.userStatusRepositoryProvider, this.privacySignalsRepositoryProvider, IoDispatcherFactory.create(), this.consentManagerProvider, this.bindGoogleConsentManagerProvider, this.googleConsentManagerProvider, this.tcfConsentManagerProvider));
            // Fills the token delegate; from here on tokenRepositoryProvider.get() forwards to
            // this DoubleCheck, so the consent DAO, the user status repository and every later
            // consumer reach one shared token repository.
            DelegateFactory.setDelegate(this.tokenRepositoryProvider, DoubleCheck.provider(TokenRepositoryFactory.create(this.configurationRepositoryProvider, this.iabStorageRepositoryProvider, this.userStateHolderProvider, this.vendorRepositoryProvider, this.gcmRepositoryProvider, this.sharedPreferencesProvider)));
            this.dcsScriptRunnerProvider = DoubleCheck.provider(DcsScriptRunnerFactory.create(this.contextProvider, this.scriptEvaluatorProvider));
            // Fills the DCS delegate only after dcsScriptRunnerProvider exists, since
            // DcsRepositoryFactory needs it; consumers created before this line, such as
            // userStatusRepositoryProvider, hold the delegate and reach the same cached instance
            // through it.
            DelegateFactory.setDelegate(this.dcsRepositoryProvider, DoubleCheck.provider(DcsRepositoryFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.userStateHolderProvider, this.tokenRepositoryProvider, this.userRepositoryProvider, this.dcsScriptRunnerProvider, this.sharedPreferencesProvider, this.contextHelperProvider, this.httpRequestHelperProvider)));
            this.apiEventsSourceProvider = DoubleCheck.provider(ApiEventsSourceFactory.create(this.configurationRepositoryProvider, this.dcsRepositoryProvider, this.apiClientProvider, this.iabStorageRepositoryProvider, this.userStateHolderProvider, this.tokenRepositoryProvider, this.userAgentProvider, this.userRepositoryProvider, this.contextHelperProvider, this.sharedPreferencesProvider));
            this.apiEventsRepositoryProvider = DoubleCheck.provider(ApiEventsRepositoryFactory.create(this.apiEventsSourceProvider, this.configurationRepositoryProvider, this.connectivityHelperProvider, this.contextHelperProvider, this.dcsRepositoryProvider, this.vendorRepositoryProvider, this.httpRequestHelperProvider, IoDispatcherFactory.create()));
            // Combines the API client with the GCM repository; it must follow
            // gcmRepositoryProvider and precede consentRepositoryProvider, which receives it.
            this.compoundServiceProvider = DoubleCheck.provider(CompoundServiceFactory.create(this.apiClientProvider, this.gcmRepositoryProvider));
            // The consent repository comes after the API events repository, compound service and
            // user status repository because it receives all three, and the sync managers,
            // navigation manager and several view models below depend on it in turn.
            this.consentRepositoryProvider = DoubleCheck.provider(ConsentRepositoryFactory.create(sdkModule, this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.dcsRepositoryProvider, this.eventsRepositoryProvider, this.compoundServiceProvider, this.gppRepositoryProvider, this.iabStorageRepositoryProvider, this.consentDaoProvider, this.tokenRepositoryProvider, this.userStatusRepositoryProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.sharedPreferencesProvider, IoDispatcherFactory.create()));
            this.syncRepositoryProvider = DoubleCheck.provider(SyncRepositoryFactory.create(this.configurationRepositoryProvider, this.contextHelperProvider, this.httpRequestHelperProvider));
            // Single-user sync takes the consent and API events repositories assigned above plus
            // its own SyncRepository; the multi-user path below uses BatchSyncClient instead.
            this.syncManagerProvider = DoubleCheck.provider(SyncManagerFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.dcsRepositoryProvider, this.userStateHolderProvider, this.syncRepositoryProvider, this.tokenRepositoryProvider, this.userAgentProvider, this.userRepositoryProvider, this.contextHelperProvider, this.eventsRepositoryProvider, this.apiEventsRepositoryProvider, IoDispatcherFactory.create()));
            this.batchSyncClientProvider = DoubleCheck.provider(BatchSyncClientFactory.create(this.configurationRepositoryProvider, this.contextHelperProvider, this.httpRequestHelperProvider));
            // The only binding in this class whose factory gets both a main and an I/O dispatcher
            // provider; the other dispatcher-taking factories receive only the I/O one.
            this.multiUserSyncManagerProvider = DoubleCheck.provider(MultiUserSyncManagerFactory.create(this.configurationRepositoryProvider, this.userStateHolderProvider, this.consentRepositoryProvider, this.tokenRepositoryProvider, this.contextHelperProvider, this.userStatusRepositoryProvider, this.userAgentProvider, this.userRepositoryProvider, this.batchSyncClientProvider, this.dcsRepositoryProvider, this.userStorageRepositoryProvider, this.sharedPreferencesProvider, MainDispatcherFactory.create(), IoDispatcherFactory.create()));
            // Built from providersModule alone, with no other provider inputs.
            this.uiStateRepositoryProvider = DoubleCheck.provider(UiStateRepositoryFactory.create(providersModule));
            this.uiProvider = DoubleCheck.provider(UiProviderFactory.create(sdkProvidersModule, this.contextHelperProvider, this.configurationRepositoryProvider));
            this.userChoicesInfoProvider = DoubleCheck.provider(UserChoicesInfoProviderFactory.create(sdkProvidersModule));
            // Needs uiProvider and userChoicesInfoProvider from the lines just above, so it must
            // stay after them; several view models in initialize3 and many fragment injections
            // then share this one instance.
            this.navigationManagerProvider = DoubleCheck.provider(NavigationManagerFactory.create(consentModule, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.apiEventsRepositoryProvider, this.consentRepositoryProvider, this.uiProvider, this.userChoicesInfoProvider, this.sharedPreferencesProvider));
        }

        /**
         * Third pass: image loading, logos and the cached view models and UI models. Each reads
         * providers from the two earlier passes, and logoProvider, created first here, is an input
         * to every model that follows it in this method.
         */
        private void initialize3(final ConfigurationModule configurationModule, final StorageModule storageModule, final ContextModule contextModule, final AppModule appModule, final SdkModule sdkModule, final ProvidersModule providersModule, final EventsModule eventsModule, final SdkProvidersModule sdkProvidersModule, final ConsentModule consentModule, final ServicesModule servicesModule) {
            // Uncached; only LogoProviderFactory on the next line reads it.
            this.imageUrlLoaderProvider = ImageUrlLoaderFactory.create(IoDispatcherFactory.create());
            this.logoProvider = DoubleCheck.provider(LogoProviderFactory.create(sdkProvidersModule, this.configurationRepositoryProvider, this.contextHelperProvider, this.imageUrlLoaderProvider, IoDispatcherFactory.create()));
            // View models in this pass are DoubleCheck-cached, unlike those built by the public
            // methods at the top, so every object injected from consentViewModelProvider shares
            // one ConsentViewModel for the component's lifetime.
            this.consentViewModelProvider = DoubleCheck.provider(ConsentViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.consentRepositoryProvider, this.contextHelperProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.userChoicesInfoProvider, this.userStatusRepositoryProvider, this.uiProvider, this.vendorRepositoryProvider, this.logoProvider, this.navigationManagerProvider));
            this.themeProviderProvider = ThemeProviderFactory.create(this.configurationRepositoryProvider, this.resourcesHelperProvider);
            // One cached TVVendorsViewModel is handed to the TV preferences activity and to most
            // of the TV vendor fragments and handlers below, so they all read and change the same
            // instance.
            this.tvVendorsViewModelProvider = DoubleCheck.provider(TVVendorsViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.userChoicesInfoProvider, this.vendorRepositoryProvider, this.logoProvider, this.resourcesHelperProvider, IoDispatcherFactory.create()));
            this.noticeViewModelProvider = DoubleCheck.provider(NoticeViewModelFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.logoProvider, this.languagesHelperProvider));
            this.storageDisclosureModelProvider = DoubleCheck.provider(StorageDisclosureModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.logoProvider));
            // Takes the same providers in the same order as ConsentViewModelFactory yet is a
            // separate cached instance; PurposeCategoryFragment, PurposeDetailFragment and
            // PurposesFragment share this one, while the TV-named purpose fragments use
            // consentViewModelProvider.
            this.preferencesViewModelProvider = DoubleCheck.provider(PreferencesViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.consentRepositoryProvider, this.contextHelperProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.userChoicesInfoProvider, this.userStatusRepositoryProvider, this.uiProvider, this.vendorRepositoryProvider, this.logoProvider, this.navigationManagerProvider));
            this.purposeVendorsViewModelProvider = DoubleCheck.provider(PurposeVendorsViewModelFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.logoProvider));
            this.consentServiceProvider = DoubleCheck.provider(ConsentServiceFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.logoProvider, this.languagesHelperProvider));
            this.vendorItemsBuilderProvider = DoubleCheck.provider(VendorItemsBuilderFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.logoProvider));
            this.tvInfoViewModelProvider = DoubleCheck.provider(TvInfoViewModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.logoProvider, this.resourcesHelperProvider));
            // DisclosuresModel and TVDisclosuresModel below take identical inputs but are separate
            // cached instances; which one a fragment receives is fixed by its inject method.
            this.disclosuresModelProvider = DoubleCheck.provider(DisclosuresModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider, this.logoProvider));
            // UserInfoModel and UserInformationModel below take identical inputs and are cached
            // separately; UserInfoFragment gets this one, TvUserInformationFragment the other.
            this.userInfoModelProvider = DoubleCheck.provider(UserInfoModelFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.contextHelperProvider, this.languagesHelperProvider, this.userRepositoryProvider, this.logoProvider));
            // The cached VendorsModel is shared by VendorsFragment and VendorDetailTvFragment.
            this.vendorsModelProvider = DoubleCheck.provider(VendorsModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.userChoicesInfoProvider, this.vendorRepositoryProvider, this.logoProvider, IoDispatcherFactory.create()));
            this.userInformationModelProvider = DoubleCheck.provider(UserInformationModelFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.contextHelperProvider, this.languagesHelperProvider, this.userRepositoryProvider, this.logoProvider));
            this.tvDisclosuresModelProvider = DoubleCheck.provider(TVDisclosuresModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider, this.logoProvider));
        }

        /**
         * Each public inject overload forwards to a private injectX method that assigns the
         * target's members and returns it; the overloads discard that return value, so callers
         * only see the effect on the object they passed in.
         */
        @Override
        public void inject(Didomi didomi) {
            injectDidomi(didomi);
        }

        @Override
        public void inject(TVPreferencesDialogActivity tVPreferencesDialogActivity) {
            injectTVPreferencesDialogActivity(tVPreferencesDialogActivity);
        }

        @Override
        public void inject(ConsentNoticeBottomFragment consentNoticeBottomFragment) {
            injectConsentNoticeBottomFragment(consentNoticeBottomFragment);
        }

        @Override
        public void inject(ConsentNoticePopupFragment consentNoticePopupFragment) {
            injectConsentNoticePopupFragment(consentNoticePopupFragment);
        }

        @Override
        public void inject(WebViewUiFragment webViewUiFragment) {
            injectWebViewUiFragment(webViewUiFragment);
        }

        @Override
        public void inject(TvConsentNoticeFragment tvConsentNoticeFragment) {
            injectTvConsentNoticeFragment(tvConsentNoticeFragment);
        }

        @Override
        public void inject(NoticeBottomView noticeBottomView) {
            injectNoticeBottomView(noticeBottomView);
        }

        @Override
        public void inject(NoticeFooterFragment noticeFooterFragment) {
            injectNoticeFooterFragment(noticeFooterFragment);
        }

        @Override
        public void inject(SdkStorageDisclosureFragment sdkStorageDisclosureFragment) {
            injectSdkStorageDisclosureFragment(sdkStorageDisclosureFragment);
        }

        @Override
        public void inject(PurposeCategoryFragment purposeCategoryFragment) {
            injectPurposeCategoryFragment(purposeCategoryFragment);
        }

        @Override
        public void inject(PurposeDetailFragment purposeDetailFragment) {
            injectPurposeDetailFragment(purposeDetailFragment);
        }

        @Override
        public void inject(PurposeVendorsFragment purposeVendorsFragment) {
            injectPurposeVendorsFragment(purposeVendorsFragment);
        }

        @Override
        public void inject(PurposesFragment purposesFragment) {
            injectPurposesFragment(purposesFragment);
        }

        @Override
        public void inject(ConsentActions consentActions) {
            injectConsentActions(consentActions);
        }

        @Override
        public void inject(CtvPurposesFragment ctvPurposesFragment) {
            injectCtvPurposesFragment(ctvPurposesFragment);
        }

        @Override
        public void inject(PurposeListFragment purposeListFragment) {
            injectPurposeListFragment(purposeListFragment);
        }

        @Override
        public void inject(TVPurposeDetailFragment tVPurposeDetailFragment) {
            injectTVPurposeDetailFragment(tVPurposeDetailFragment);
        }

        @Override
        public void inject(TvPurposeCategoryFragment tvPurposeCategoryFragment) {
            injectTvPurposeCategoryFragment(tvPurposeCategoryFragment);
        }

        @Override
        public void inject(TVPurposesFragment tVPurposesFragment) {
            injectTVPurposesFragment(tVPurposesFragment);
        }

        @Override
        public void inject(TvInfoFragment tvInfoFragment) {
            injectTvInfoFragment(tvInfoFragment);
        }

        @Override
        public void inject(TvDisclosuresFragment tvDisclosuresFragment) {
            injectTvDisclosuresFragment(tvDisclosuresFragment);
        }

        @Override
        public void inject(DeviceStorageDisclosureFragment deviceStorageDisclosureFragment) {
            injectDeviceStorageDisclosureFragment(deviceStorageDisclosureFragment);
        }

        @Override
        public void inject(UserInfoFragment userInfoFragment) {
            injectUserInfoFragment(userInfoFragment);
        }

        @Override
        public void inject(VendorDetailTvFragment vendorDetailTvFragment) {
            injectVendorDetailTvFragment(vendorDetailTvFragment);
        }

        @Override
        public void inject(VendorsFragment vendorsFragment) {
            injectVendorsFragment(vendorsFragment);
        }

        @Override
        public void inject(TvUserInformationFragment tvUserInformationFragment) {
            injectTvUserInformationFragment(tvUserInformationFragment);
        }

        @Override
        public void inject(AdditionalDataFragment additionalDataFragment) {
            injectAdditionalDataFragment(additionalDataFragment);
        }

        @Override
        public void inject(LegalTypeFragment legalTypeFragment) {
            injectLegalTypeFragment(legalTypeFragment);
        }

        @Override
        public void inject(TvViewHandler tvViewHandler) {
            injectTvViewHandler(tvViewHandler);
        }

        @Override
        public void inject(VendorDetailFragment vendorDetailFragment) {
            injectVendorDetailFragment(vendorDetailFragment);
        }

        @Override
        public void inject(DataCategoryFragment dataCategoryFragment) {
            injectDataCategoryFragment(dataCategoryFragment);
        }

        @Override
        public void inject(DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment) {
            injectDeviceStorageDisclosureDetailFragment(deviceStorageDisclosureDetailFragment);
        }

        @Override
        public void inject(RequiredLegalTypeItem requiredLegalTypeItem) {
            injectRequiredLegalTypeItem(requiredLegalTypeItem);
        }

        @Override
        public void inject(TvVendorIabFragment tvVendorIabFragment) {
            injectTvVendorIabFragment(tvVendorIabFragment);
        }

        @Override
        public void inject(TvVendorLegIntClaimFragment tvVendorLegIntClaimFragment) {
            injectTvVendorLegIntClaimFragment(tvVendorLegIntClaimFragment);
        }

        @Override
        public void inject(TvKeyHandler tvKeyHandler) {
            injectTvKeyHandler(tvKeyHandler);
        }

        @Override
        public void inject(TvVendorPrivacyFragment tvVendorPrivacyFragment) {
            injectTvVendorPrivacyFragment(tvVendorPrivacyFragment);
        }

        @Override
        public void inject(TvPreferencesDialogFragment tvPreferencesDialogFragment) {
            injectTvPreferencesDialogFragment(tvPreferencesDialogFragment);
        }

        @Override
        public void inject(SdkDataView sdkDataView) {
            injectSdkDataView(sdkDataView);
        }

        @Override
        public void inject(DidomiToggle didomiToggle) {
            injectDidomiToggle(didomiToggle);
        }

        @Override
        public void inject(HeaderView headerView) {
            injectHeaderView(headerView);
        }

        @Override
        public void inject(PurposesFooterView purposesFooterView) {
            injectPurposesFooterView(purposesFooterView);
        }

        @Override
        public void inject(SdkStorageDisclosureView sdkStorageDisclosureView) {
            injectSdkStorageDisclosureView(sdkStorageDisclosureView);
        }

        @Override
        public void inject(LinkView linkView) {
            injectLinkView(linkView);
        }

        @Override
        public void inject(WebViewController webViewController) {
            injectWebViewController(webViewController);
        }

        /**
         * Fills the Didomi entry object from cached providers; if nothing requested them earlier,
         * these get() calls are where the repositories and helpers are first constructed, in the
         * order listed, each pulling its own inputs along.
         */
        private Didomi injectDidomi(final Didomi instance) {
            DidomiMembersInjector.injectApiEventsRepository(instance, this.apiEventsRepositoryProvider.get());
            DidomiMembersInjector.injectConfigurationRepository(instance, this.configurationRepositoryProvider.get());
            DidomiMembersInjector.injectPurposesTranslationsRepository(instance, this.purposesTranslationsRepositoryProvider.get());
            DidomiMembersInjector.injectConnectivityHelper(instance, this.connectivityHelperProvider.get());
            DidomiMembersInjector.injectConsentRepository(instance, this.consentRepositoryProvider.get());
            DidomiMembersInjector.injectContextHelper(instance, this.contextHelperProvider.get());
            DidomiMembersInjector.injectGcmRepository(instance, this.gcmRepositoryProvider.get());
            DidomiMembersInjector.injectHttpRequestHelper(instance, this.httpRequestHelperProvider.get());
            DidomiMembersInjector.injectLanguagesHelper(instance, this.languagesHelperProvider.get());
            DidomiMembersInjector.injectRemoteFilesHelper(instance, this.remoteFilesHelperProvider.get());
            DidomiMembersInjector.injectResourcesHelper(instance, this.resourcesHelperProvider.get());
            DidomiMembersInjector.injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
            DidomiMembersInjector.injectSyncManager(instance, this.syncManagerProvider.get());
            DidomiMembersInjector.injectMultiUserSyncManager(instance, this.multiUserSyncManagerProvider.get());
            DidomiMembersInjector.injectIabStorageRepository(instance, this.iabStorageRepositoryProvider.get());
            DidomiMembersInjector.injectUiStateRepository(instance, this.uiStateRepositoryProvider.get());
            DidomiMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            DidomiMembersInjector.injectUserChoicesInfoProvider(instance, this.userChoicesInfoProvider.get());
            DidomiMembersInjector.injectUserStatusRepository(instance, this.userStatusRepositoryProvider.get());
            DidomiMembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
            DidomiMembersInjector.injectUserStorageRepository(instance, this.userStorageRepositoryProvider.get());
            DidomiMembersInjector.injectVendorRepository(instance, this.vendorRepositoryProvider.get());
            DidomiMembersInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            DidomiMembersInjector.injectDcsRepository(instance, this.dcsRepositoryProvider.get());
            // The token and DCS delegates are both filled by initialize2, so these two get() calls
            // succeed for any fully constructed component.
            DidomiMembersInjector.injectTokenRepository(instance, this.tokenRepositoryProvider.get());
            // Dispatchers come from static provide methods called directly, not through a provider
            // object as the factories above receive them.
            DidomiMembersInjector.injectIoDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
            DidomiMembersInjector.injectMainDispatcher(instance, MainDispatcherFactory.provideMainDispatcher());
            return instance;
        }

        /**
         * Receives the shared ConsentViewModel as its purposes model and the shared
         * TVVendorsViewModel as its vendors model, the same instances that the TV purpose and
         * vendor fragments get later.
         */
        private TVPreferencesDialogActivity injectTVPreferencesDialogActivity(final TVPreferencesDialogActivity instance) {
            TvPreferencesDialogActivityMembersInjector.injectPurposesModel(instance, this.consentViewModelProvider.get());
            TvPreferencesDialogActivityMembersInjector.injectVendorsModel(instance, this.tvVendorsViewModelProvider.get());
            TvPreferencesDialogActivityMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            TvPreferencesDialogActivityMembersInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            return instance;
        }

        /**
         * consentNoticeViewModel() and themeProvider() give each bottom-notice fragment a new
         * model and theme, while uiProvider and navigationManagerProvider hand out the shared
         * cached instances.
         */
        private ConsentNoticeBottomFragment injectConsentNoticeBottomFragment(final ConsentNoticeBottomFragment instance) {
            ConsentNoticeBottomFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            ConsentNoticeBottomFragmentInjector.injectModel(instance, consentNoticeViewModel());
            ConsentNoticeBottomFragmentInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            ConsentNoticeBottomFragmentInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * Receives the same bindings as the bottom notice fragment, each kind of fragment with its
         * own fresh model and theme.
         */
        private ConsentNoticePopupFragment injectConsentNoticePopupFragment(final ConsentNoticePopupFragment instance) {
            ConsentNoticePopupFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            ConsentNoticePopupFragmentInjector.injectModel(instance, consentNoticeViewModel());
            ConsentNoticePopupFragmentInjector.injectThemeProvider(instance, themeProvider());
            ConsentNoticePopupFragmentInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            return instance;
        }

        /**
         * Gets a fresh WebViewModel and ThemeProvider per injection, plus the shared UiProvider.
         */
        private WebViewUiFragment injectWebViewUiFragment(final WebViewUiFragment instance) {
            WebViewUiFragmentInjector.injectModel(instance, webViewModel());
            WebViewUiFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            WebViewUiFragmentInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * Gets a fresh TV notice model per injection, and NoticeBottomView below gets another,
         * separate one.
         */
        private TvConsentNoticeFragment injectTvConsentNoticeFragment(final TvConsentNoticeFragment instance) {
            TvConsentNoticeFragmentInjector.injectModel(instance, tvConsentNoticeViewModel());
            TvConsentNoticeFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            TvConsentNoticeFragmentInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            return instance;
        }

        private NoticeBottomView injectNoticeBottomView(final NoticeBottomView instance) {
            NoticeBottomViewInjector.injectModel(instance, tvConsentNoticeViewModel());
            return instance;
        }

        /**
         * Unlike the notice fragments, the footer receives the cached NoticeViewModel, so repeated
         * injections share one model while the theme is new each time.
         */
        private NoticeFooterFragment injectNoticeFooterFragment(final NoticeFooterFragment instance) {
            NoticeFooterInjector.injectModel(instance, this.noticeViewModelProvider.get());
            NoticeFooterInjector.injectThemeProvider(instance, themeProvider());
            NoticeFooterInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        /**
         * Storage disclosure model is cached and shared; the theme comes from a new
         * themeProvider() call.
         */
        private SdkStorageDisclosureFragment injectSdkStorageDisclosureFragment(final SdkStorageDisclosureFragment instance) {
            SdkStorageDisclosureFragmentInjector.injectStorageDisclosureModel(instance, this.storageDisclosureModelProvider.get());
            SdkStorageDisclosureFragmentInjector.injectThemeProvider(instance, themeProvider());
            SdkStorageDisclosureFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        /**
         * The purpose category, detail and list fragments all receive the one cached
         * PreferencesViewModel, so they share its state.
         */
        private PurposeCategoryFragment injectPurposeCategoryFragment(final PurposeCategoryFragment instance) {
            PurposeCategoryFragmentMembersInjector.injectModel(instance, this.preferencesViewModelProvider.get());
            PurposeCategoryFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        private PurposeDetailFragment injectPurposeDetailFragment(final PurposeDetailFragment instance) {
            PurposeDetailFragmentMembersInjector.injectModel(instance, this.preferencesViewModelProvider.get());
            PurposeDetailFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * PurposeVendorsViewModel is used only here in this class.
         */
        private PurposeVendorsFragment injectPurposeVendorsFragment(final PurposeVendorsFragment instance) {
            PurposeVendorsFragmentMembersInjector.injectModel(instance, this.purposeVendorsViewModelProvider.get());
            PurposeVendorsFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            PurposeVendorsFragmentMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        private PurposesFragment injectPurposesFragment(final PurposesFragment instance) {
            PurposesFragmentMembersInjector.injectModel(instance, this.preferencesViewModelProvider.get());
            PurposesFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            PurposesFragmentMembersInjector.injectNavigationManager(instance, this.navigationManagerProvider.get());
            return instance;
        }

        /**
         * Receives the shared ConsentViewModel plus the cached ConsentService, a separate binding
         * built in initialize3.
         */
        private ConsentActions injectConsentActions(final ConsentActions instance) {
            ConsentActionsInjector.injectPurposesModel(instance, this.consentViewModelProvider.get());
            ConsentActionsInjector.injectConsentService(instance, this.consentServiceProvider.get());
            return instance;
        }

        /**
         * Same cached ConsentViewModel as the TV purpose fragments and the TV preferences
         * activity.
         */
        private CtvPurposesFragment injectCtvPurposesFragment(final CtvPurposesFragment instance) {
            CtvPurposesFragmentInjector.injectModel(instance, this.consentViewModelProvider.get());
            return instance;
        }

        /**
         * VendorItemsBuilder is used only here in this class.
         */
        private PurposeListFragment injectPurposeListFragment(final PurposeListFragment instance) {
            PurposeListFragmentInjector.injectVendorItemsBuilder(instance, this.vendorItemsBuilderProvider.get());
            return instance;
        }

        private TVPurposeDetailFragment injectTVPurposeDetailFragment(final TVPurposeDetailFragment instance) {
            TVPurposeDetailFragmentInjector.injectPurposesModel(instance, this.consentViewModelProvider.get());
            return instance;
        }

        private TvPurposeCategoryFragment injectTvPurposeCategoryFragment(final TvPurposeCategoryFragment instance) {
            TvPurposeCategoryFragmentInjector.setModel(instance, this.consentViewModelProvider.get());
            TvPurposeCategoryFragmentInjector.setUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        private TVPurposesFragment injectTVPurposesFragment(final TVPurposesFragment instance) {
            TVPurposesFragmentMembersInjector.injectModel(instance, this.consentViewModelProvider.get());
            TVPurposesFragmentMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        /**
         * TvInfoFragment is the only consumer of TvInfoViewModel in this class.
         */
        private TvInfoFragment injectTvInfoFragment(final TvInfoFragment instance) {
            TvSdkStorageDisclosureFragmentMembersInjector.injectModel(instance, this.tvInfoViewModelProvider.get());
            return instance;
        }

        /**
         * TvDisclosuresFragment, DeviceStorageDisclosureFragment and VendorDetailTvFragment share
         * the cached DisclosuresModel; the TV-named detail fragments further down use
         * TVDisclosuresModel instead.
         */
        private TvDisclosuresFragment injectTvDisclosuresFragment(final TvDisclosuresFragment instance) {
            TvDisclosuresFragmentInjector.injectDisclosuresModel(instance, this.disclosuresModelProvider.get());
            TvDisclosuresFragmentInjector.injectThemeProvider(instance, themeProvider());
            TvDisclosuresFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        private DeviceStorageDisclosureFragment injectDeviceStorageDisclosureFragment(final DeviceStorageDisclosureFragment instance) {
            DeviceStorageDisclosureFragmentInjector.injectDisclosuresModel(instance, this.disclosuresModelProvider.get());
            DeviceStorageDisclosureFragmentInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        private UserInfoFragment injectUserInfoFragment(final UserInfoFragment instance) {
            UserInfoFragmentMembersInjector.injectModel(instance, this.userInfoModelProvider.get());
            UserInfoFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * Receives DisclosuresModel and VendorsModel, the same cached instances as
         * VendorsFragment, whereas VendorDetailFragment below gets TVVendorsViewModel and
         * TVDisclosuresModel.
         */
        private VendorDetailTvFragment injectVendorDetailTvFragment(final VendorDetailTvFragment instance) {
            VendorDetailFragmentMembersInjector.injectDisclosuresModel(instance, this.disclosuresModelProvider.get());
            VendorDetailFragmentMembersInjector.injectModel(instance, this.vendorsModelProvider.get());
            VendorDetailFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            VendorDetailFragmentMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        /**
         * Shares VendorsModel with VendorDetailTvFragment; the theme is fresh per injection.
         */
        private VendorsFragment injectVendorsFragment(final VendorsFragment instance) {
            VendorsFragmentMembersInjector.injectModel(instance, this.vendorsModelProvider.get());
            VendorsFragmentMembersInjector.injectThemeProvider(instance, themeProvider());
            VendorsFragmentMembersInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        private TvUserInformationFragment injectTvUserInformationFragment(final TvUserInformationFragment instance) {
            TvUserInformationFragmentInjector.injectModel(instance, this.userInformationModelProvider.get());
            return instance;
        }

        /**
         * AdditionalDataFragment, TvViewHandler, RequiredLegalTypeItem and TvKeyHandler all go
         * through TvViewHandlerInjector.setModel and receive the one cached TVVendorsViewModel.
         */
        private AdditionalDataFragment injectAdditionalDataFragment(final AdditionalDataFragment instance) {
            TvViewHandlerInjector.setModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private LegalTypeFragment injectLegalTypeFragment(final LegalTypeFragment instance) {
            TVVendorAdditionalInfoFragmentMembersInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private TvViewHandler injectTvViewHandler(final TvViewHandler instance) {
            TvViewHandlerInjector.setModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        /**
         * Pairs TVVendorsViewModel with TVDisclosuresModel; DeviceStorageDisclosureDetailFragment
         * below receives the same two cached instances.
         */
        private VendorDetailFragment injectVendorDetailFragment(final VendorDetailFragment instance) {
            VendorDetailFragmentInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            VendorDetailFragmentInjector.injectDisclosuresModel(instance, this.tvDisclosuresModelProvider.get());
            return instance;
        }

        private DataCategoryFragment injectDataCategoryFragment(final DataCategoryFragment instance) {
            DataCategoryFragmentInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private DeviceStorageDisclosureDetailFragment injectDeviceStorageDisclosureDetailFragment(final DeviceStorageDisclosureDetailFragment instance) {
            DeviceStorageDisclosureDetailInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            DeviceStorageDisclosureDetailInjector.injectDisclosuresModel(instance, this.tvDisclosuresModelProvider.get());
            return instance;
        }

        private RequiredLegalTypeItem injectRequiredLegalTypeItem(final RequiredLegalTypeItem instance) {
            TvViewHandlerInjector.setModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private TvVendorIabFragment injectTvVendorIabFragment(final TvVendorIabFragment instance) {
            TvVendorIabFragmentInjector.setModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private TvVendorLegIntClaimFragment injectTvVendorLegIntClaimFragment(final TvVendorLegIntClaimFragment instance) {
            TvVendorLegIntClaimFragmentInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private TvKeyHandler injectTvKeyHandler(final TvKeyHandler instance) {
            TvViewHandlerInjector.setModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        private TvVendorPrivacyFragment injectTvVendorPrivacyFragment(final TvVendorPrivacyFragment instance) {
            TvVendorPrivacyFragmentMembersInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            return instance;
        }

        /**
         * The TV preferences dialog fragment shares TVVendorsViewModel with the TV preferences
         * activity and the vendor fragments.
         */
        private TvPreferencesDialogFragment injectTvPreferencesDialogFragment(final TvPreferencesDialogFragment instance) {
            TvPreferencesDialogFragmentInjector.injectModel(instance, this.tvVendorsViewModelProvider.get());
            TvPreferencesDialogFragmentInjector.injectUiProvider(instance, this.uiProvider.get());
            return instance;
        }

        /**
         * This and the toggle, header, footer, storage disclosure and link injections below each
         * call themeProvider(), so every such view gets its own ThemeProvider instance.
         */
        private SdkDataView injectSdkDataView(final SdkDataView instance) {
            SdkDataViewInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        private DidomiToggle injectDidomiToggle(final DidomiToggle instance) {
            DidomiToggleInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * Besides a fresh theme, the header receives the cached ResourcesHelper shared with Didomi
         * and the models.
         */
        private HeaderView injectHeaderView(final HeaderView instance) {
            HeaderViewMembersInjector.injectThemeProvider(instance, themeProvider());
            HeaderViewMembersInjector.injectResourcesHelper(instance, this.resourcesHelperProvider.get());
            return instance;
        }

        private PurposesFooterView injectPurposesFooterView(final PurposesFooterView instance) {
            PurposesFooterViewMembersInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        private SdkStorageDisclosureView injectSdkStorageDisclosureView(final SdkStorageDisclosureView instance) {
            // The storage disclosure view receives the cached LanguagesHelper directly instead of
            // going through a model.
            SdkStorageDisclosureViewInjector.injectLanguagesHelper(instance, this.languagesHelperProvider.get());
            SdkStorageDisclosureViewInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        private LinkView injectLinkView(final LinkView instance) {
            LinkViewInjector.injectThemeProvider(instance, themeProvider());
            return instance;
        }

        /**
         * Gets its own WebViewModel, separate from the one injected into any WebViewUiFragment.
         */
        private WebViewController injectWebViewController(final WebViewController instance) {
            WebViewUIHelperMembersInjector.injectModel(instance, webViewModel());
            return instance;
        }

        /**
         * Sets the self-reference, then runs the three passes strictly in order, since each later
         * pass reads provider fields assigned by earlier ones; no object is built here, only the
         * provider chain, because every get() waits for an injection.
         */
        public ComponentImpl(final ConfigurationModule configurationModule, final StorageModule storageModule, final ContextModule contextModule, final AppModule appModule, final SdkModule sdkModule, final ProvidersModule providersModule, final EventsModule eventsModule, final SdkProvidersModule sdkProvidersModule, final ConsentModule consentModule, final ServicesModule servicesModule) {
            this.component = this;
            initialize(configurationModule, storageModule, contextModule, appModule, sdkModule, providersModule, eventsModule, sdkProvidersModule, consentModule, servicesModule);
            initialize2(configurationModule, storageModule, contextModule, appModule, sdkModule, providersModule, eventsModule, sdkProvidersModule, consentModule, servicesModule);
            initialize3(configurationModule, storageModule, contextModule, appModule, sdkModule, providersModule, eventsModule, sdkProvidersModule, consentModule, servicesModule);
        }
    }

    /**
     * Collects modules for one component: storage, app and events modules have no default and must
     * be supplied, while the other setters are optional. sdkProvidersModule and consentModule have
     * no setter at all, so build() always creates them with their no-argument constructors.
     */
    public static final class Builder {
        private ConfigurationModule configurationModule;
        private StorageModule storageModule;
        private ContextModule contextModule;
        private AppModule appModule;
        private SdkModule sdkModule;
        private ProvidersModule providersModule;
        private EventsModule eventsModule;
        private SdkProvidersModule sdkProvidersModule;
        private ConsentModule consentModule;
        private ServicesModule servicesModule;

        private Builder() {
        }

        /**
         * Each setter throws NullPointerException on null through checkNotNull, so a module can be
         * left unset but never cleared once set; each returns this for chaining, and calling a
         * setter twice keeps the last module.
         */
        public Builder configurationModule(ConfigurationModule configurationModule) {
            this.configurationModule = Preconditions.checkNotNull(configurationModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder sdkModule(SdkModule sdkModule) {
            this.sdkModule = Preconditions.checkNotNull(sdkModule);
            return this;
        }

        public Builder providersModule(ProvidersModule providersModule) {
            this.providersModule = Preconditions.checkNotNull(providersModule);
            return this;
        }

        public Builder eventsModule(EventsModule eventsModule) {
            this.eventsModule = Preconditions.checkNotNull(eventsModule);
            return this;
        }

        public Builder servicesModule(ServicesModule servicesModule) {
            this.servicesModule = Preconditions.checkNotNull(servicesModule);
            return this;
        }

        /**
         * Fills missing optional modules with default instances and checks the required ones;
         * checkBuilderRequirement throws IllegalStateException naming the missing module class.
         * Example: with only storage and app modules set, build() fails at the events check, after
         * configuration, context, sdk and providers modules have already been defaulted and stored
         * on this builder.
         */
        public SdkComponent build() {
            if (this.configurationModule == null) {
                this.configurationModule = new ConfigurationModule();
            }
            Preconditions.checkBuilderRequirement(this.storageModule, StorageModule.class);
            if (this.contextModule == null) {
                this.contextModule = new ContextModule();
            }
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            if (this.sdkModule == null) {
                this.sdkModule = new SdkModule();
            }
            if (this.providersModule == null) {
                this.providersModule = new ProvidersModule();
            }
            Preconditions.checkBuilderRequirement(this.eventsModule, EventsModule.class);
            if (this.sdkProvidersModule == null) {
                this.sdkProvidersModule = new SdkProvidersModule();
            }
            if (this.consentModule == null) {
                this.consentModule = new ConsentModule();
            }
            if (this.servicesModule == null) {
                this.servicesModule = new ServicesModule();
            }
            // Each call constructs a new ComponentImpl, so calling build() twice on one builder
            // yields two graphs with separate cached objects, though both receive the same module
            // instances.
            return new ComponentImpl(this.configurationModule, this.storageModule, this.contextModule, this.appModule, this.sdkModule, this.providersModule, this.eventsModule, this.sdkProvidersModule, this.consentModule, this.servicesModule);
        }
    }
}
