// Stand-in for io.didomi.sdk.RepositoryModule, the consent SDK's Dagger module of its repositories and
// screen models (vendor SDK, not served by any registry): one instance of each repository for the
// SDK's lifetime, and the models the screens are injected with.
package io.didomi.sdk

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.consent.GppEncoder
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal class RepositoryModule {
    @Provides
    @Singleton
    fun provideEventsRepository(): EventsRepository = EventsRepository()

    @Provides
    @Singleton
    fun provideApiEventsRepository(): ApiEventsRepository = ApiEventsRepository()

    @Provides
    @Singleton
    fun provideLanguagesHelper(
        configurationRepository: ConfigurationRepository,
        resourcesHelper: ResourcesHelper,
        parameters: DidomiInitializeParameters
    ): TranslationManager = TranslationManager(configurationRepository, resourcesHelper, parameters)

    @Provides
    @Singleton
    fun provideUserRepository(sharedPreferences: SharedPreferences): UserIdStore = UserIdStore(sharedPreferences)

    @Provides
    @Singleton
    fun provideUserStorageRepository(
        configurationRepository: ConfigurationRepository,
        userStateHolder: UserStateHolder
    ): UserStorageRepository = UserStorageRepository(configurationRepository, userStateHolder)

    @Provides
    @Singleton
    fun provideGcmRepository(): GcmRepository = GcmRepository()

    @Provides
    @Singleton
    fun provideCompoundService(gcmRepository: GcmRepository): CompoundService = CompoundService(gcmRepository)

    @Provides
    @Singleton
    fun provideTokenRepository(
        configurationRepository: ConfigurationRepository,
        iabStorageRepository: ConsentStorage,
        userStateHolder: UserStateHolder,
        vendorRepository: VendorRepository,
        gcmRepository: GcmRepository,
        sharedPreferences: SharedPreferences
    ): ConsentTokenStore = ConsentTokenStore(
        configurationRepository, iabStorageRepository, userStateHolder, vendorRepository, gcmRepository, sharedPreferences
    )

    @Provides
    @Singleton
    fun provideConsentDaoProvider(
        configurationRepository: ConfigurationRepository,
        vendorRepository: VendorRepository,
        tokenRepository: ConsentTokenStore
    ): ConsentDaoProvider = ConsentDaoProvider(configurationRepository, vendorRepository, tokenRepository)

    @Provides
    @Singleton
    fun provideUserStatusRepository(
        configurationRepository: ConfigurationRepository,
        tokenRepository: ConsentTokenStore,
        vendorRepository: VendorRepository,
        userRepository: UserIdStore,
        iabStorageRepository: ConsentStorage,
        sharedPreferences: SharedPreferences
    ): UserStatusRepository = UserStatusRepository(
        configurationRepository, tokenRepository, vendorRepository, userRepository, iabStorageRepository, sharedPreferences
    )

    @Provides
    @Singleton
    fun provideDcsScriptRunner(context: Context, scriptEvaluator: ScriptEvaluator): DcsScriptRunner =
        DcsScriptRunner(context, scriptEvaluator)

    @Provides
    @Singleton
    fun provideDcsRepository(
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        userStateHolder: UserStateHolder,
        tokenRepository: ConsentTokenStore,
        userRepository: UserIdStore,
        dcsScriptRunner: DcsScriptRunner,
        sharedPreferences: SharedPreferences,
        contextHelper: SdkUrlBuilder,
        httpRequestHelper: HttpRequestHelper
    ): DcsRepository = DcsRepository(
        configurationRepository, eventsRepository, userStateHolder, tokenRepository, userRepository, dcsScriptRunner,
        sharedPreferences, contextHelper, httpRequestHelper
    )

    @Provides
    @Singleton
    fun provideGppEncoder(context: Context, scriptEvaluator: ScriptEvaluator): GppEncoder = GppEncoder(context, scriptEvaluator)

    @Provides
    @Singleton
    fun provideGppRepository(
        configurationRepository: ConfigurationRepository,
        sharedPreferences: SharedPreferences,
        gppEncoder: GppEncoder
    ): GppRepository = GppRepository(configurationRepository, sharedPreferences, gppEncoder)

    @Provides
    @Singleton
    fun provideReflectionHelper(): PurposeRepository = PurposeRepository()

    @Provides
    fun provideImageUrlLoader(coroutineDispatcher: CoroutineDispatcher): ImageUrlLoader = ImageUrlLoader(coroutineDispatcher)

    @Provides
    fun provideThemeProvider(configurationRepository: ConfigurationRepository, resourcesHelper: ResourcesHelper): ButtonStyles =
        ButtonStyles(configurationRepository, resourcesHelper)

    @Provides
    fun provideNoticeModel(
        configurationRepository: ConfigurationRepository,
        consentRepository: ConsentRepository,
        eventsRepository: EventsRepository,
        vendorRepository: VendorRepository,
        resourcesHelper: ResourcesHelper,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider,
        navigationManager: NavigationManager,
        uiStateRepository: UIStateRepository,
        userStateHolder: UserStateHolder
    ): ConsentNoticeViewModel = ConsentNoticeViewModel(
        configurationRepository, consentRepository, eventsRepository, vendorRepository, resourcesHelper, languagesHelper,
        logoProvider, navigationManager, uiStateRepository, userStateHolder
    )

    /** One preferences model for the purposes screens, which share the selection and the choices. */
    @Provides
    @Singleton
    fun providePreferencesViewModel(
        apiEventsRepository: ApiEventsRepository,
        configurationRepository: ConfigurationRepository,
        consentRepository: ConsentRepository,
        contextHelper: SdkUrlBuilder,
        eventsRepository: EventsRepository,
        languagesHelper: TranslationManager,
        userChoicesInfoProvider: UserChoicesInfoProvider,
        userStatusRepository: UserStatusRepository,
        uiProvider: UiProvider,
        vendorRepository: VendorRepository,
        logoProvider: LogoProvider,
        navigationManager: NavigationManager
    ): PreferencesViewModel = PreferencesViewModel(
        apiEventsRepository, configurationRepository, consentRepository, contextHelper, eventsRepository,
        languagesHelper, userChoicesInfoProvider, userStatusRepository, uiProvider, vendorRepository, logoProvider,
        navigationManager
    )

    @Provides
    fun provideVendorsViewModel(
        apiEventsRepository: ApiEventsRepository,
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        languagesHelper: TranslationManager,
        themeProvider: ButtonStyles,
        userChoicesInfoProvider: UserChoicesInfoProvider,
        vendorRepository: VendorRepository,
        logoProvider: LogoProvider,
        coroutineDispatcher: CoroutineDispatcher
    ): VendorsViewModel = VendorsViewModel(
        apiEventsRepository, configurationRepository, eventsRepository, languagesHelper, themeProvider,
        userChoicesInfoProvider, vendorRepository, logoProvider, coroutineDispatcher
    )

    @Provides
    fun provideUserInformationViewModel(
        configurationRepository: ConfigurationRepository,
        consentRepository: ConsentRepository,
        contextHelper: SdkUrlBuilder,
        languagesHelper: TranslationManager,
        userRepository: UserIdStore,
        logoProvider: LogoProvider
    ): UserInformationViewModel = UserInformationViewModel(
        configurationRepository, consentRepository, contextHelper, languagesHelper, userRepository, logoProvider
    )

    @Provides
    fun provideDataProcessingModel(
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        logoProvider: LogoProvider,
        languagesHelper: TranslationManager
    ): NoticeViewModel = NoticeViewModel(configurationRepository, eventsRepository, logoProvider, languagesHelper)

    @Provides
    fun provideStorageDisclosureModel(
        configurationRepository: ConfigurationRepository,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider
    ): StorageDisclosureModel = StorageDisclosureModel(configurationRepository, languagesHelper, logoProvider)

    @Provides
    fun provideTvStorageDisclosureModel(
        configurationRepository: ConfigurationRepository,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider,
        resourcesHelper: ResourcesHelper
    ): TvSpannableTextBuilder = TvSpannableTextBuilder(configurationRepository, languagesHelper, logoProvider, resourcesHelper)

    /** One disclosures model: the list screen and the disclosure screen read the same selection. */
    @Provides
    @Singleton
    fun provideDisclosuresModel(
        languagesHelper: TranslationManager,
        vendorRepository: VendorRepository
    ): DisclosuresModel = DisclosuresModel(languagesHelper, vendorRepository)

    @Provides
    fun provideWebViewModel(
        configurationRepository: ConfigurationRepository,
        contextHelper: SdkUrlBuilder,
        userRepository: UserIdStore,
        consentRepository: ConsentRepository,
        eventsRepository: EventsRepository,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider,
        navigationManager: NavigationManager,
        uiProvider: UiProvider,
        sharedPreferences: SharedPreferences,
        organizationUserRepository: UserStateHolder
    ): WebViewModel = WebViewModel(
        configurationRepository, contextHelper, userRepository, consentRepository, eventsRepository, languagesHelper,
        logoProvider, navigationManager, uiProvider, sharedPreferences, organizationUserRepository
    )

    @Provides
    fun providePurposeVendorsModel(
        configurationRepository: ConfigurationRepository,
        vendorRepository: VendorRepository,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider
    ): PurposeVendorsModel = PurposeVendorsModel(configurationRepository, vendorRepository, languagesHelper, logoProvider)

    @Provides
    fun provideNoticeContent(model: ConsentNoticeViewModel): NoticeContent = model

    /** One TV preferences model for the TV activity and its screens. */
    @Provides
    @Singleton
    fun provideConsentViewModel(
        preferences: PreferencesViewModel,
        configurationRepository: ConfigurationRepository,
        consentRepository: ConsentRepository,
        languagesHelper: TranslationManager,
        userChoicesInfoProvider: UserChoicesInfoProvider,
        vendorRepository: VendorRepository
    ): ConsentViewModel = ConsentViewModel(
        preferences, configurationRepository, consentRepository, languagesHelper, userChoicesInfoProvider, vendorRepository
    )

    /** One TV vendors model for the TV activity and its screens. */
    @Provides
    @Singleton
    fun provideTvVendorsModel(
        apiEventsRepository: ApiEventsRepository,
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        languagesHelper: TranslationManager,
        themeProvider: ButtonStyles,
        userChoicesInfoProvider: UserChoicesInfoProvider,
        vendorRepository: VendorRepository,
        logoProvider: LogoProvider,
        coroutineDispatcher: CoroutineDispatcher
    ): DeviceStorageDisclosureModel = DeviceStorageDisclosureModel(
        apiEventsRepository, configurationRepository, eventsRepository, languagesHelper, themeProvider,
        userChoicesInfoProvider, vendorRepository, logoProvider, coroutineDispatcher
    )

    @Provides
    fun provideVendorItemsBuilder(
        configurationRepository: ConfigurationRepository,
        vendorRepository: VendorRepository,
        languagesHelper: TranslationManager,
        logoProvider: LogoProvider
    ): VendorItemsBuilder = VendorItemsBuilder(configurationRepository, vendorRepository, languagesHelper, logoProvider)
}
