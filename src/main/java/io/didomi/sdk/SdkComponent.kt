/*
 * Declares the singleton Dagger graph assembled from the listed modules, plus one
 * members-injection method for each class that receives dependencies. Dagger generates the
 * implementation. Each inject call fills the @Inject members of the instance passed in, and
 * nothing is injected until some caller invokes the matching method.
 */
package io.didomi.sdk

import dagger.Component
import javax.inject.Singleton
import io.didomi.sdk.notice.ctv.TvConsentNoticeFragment
import io.didomi.sdk.notice.ctv.TvNoticePrivacyFragment
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.purpose.mobile.PurposesFooterView
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.view.mobile.HeaderView

@Singleton
@Component(
    modules = [
        ConfigurationModule::class,
        SdkModule::class,
        StorageModule::class,
        CoroutineDispatchersModule::class,
        RepositoryModule::class,
        ContextModule::class,
        AppModule::class,
        SdkProvidersModule::class,
        ProvidersModule::class,
        ConsentModule::class,
        ServicesModule::class
    ]
)
/**
 * Members injection follows the declared parameter type. A subclass instance passed here gets only
 * the members of that type and its supertypes, not its own extra fields.
 */
internal interface SdkComponent {
    /**
     * Gives the Didomi instance its injected members, including the singleton objects provided by
     * SdkModule.
     */
    fun inject(didomi: Didomi)

    fun inject(selectedDisclosureContentFragment: DeviceStorageDisclosureFragment)

    fun inject(dataProcessingView: DataProcessingView)

    fun inject(tvVendorPrivacyFragment: TvQrCodeFragment)

    fun inject(vendorFragment: VendorsFragment)

    fun inject(userInfoFragment: UserInfoFragment)

    fun inject(deviceStorageDisclosureFragment: DeviceStorageFragment)

    fun inject(additionalDataProcessingDetailFragment: DataProcessingDialog)

    fun inject(storageDisclosurePurposeView: StorageDisclosurePurposeView)

    fun inject(tvVendorAdditionalDataFragment: AdditionalDataFragment)

    fun inject(tvVendorDetailFragment: VendorDetailFragment)

    fun inject(tvNoticePrivacyFragment: TvNoticePrivacyFragment)

    fun inject(tvVendorsFragment: TvPreferencesDialogFragment)

    fun inject(purposeVendorsFragment: PurposeVendorsFragment)

    fun inject(purposeCategoryFragment: PurposeCategoryFragment)

    fun inject(tvVendorAdditionalInfoFragment: LegalTypeFragment)

    /**
     * A separate overload is needed for each concrete type, because the overload is chosen at
     * compile time by the declared parameter type.
     */
    fun inject(tvPurposesFragment: TvPreferencesDialogFragment2)

    fun inject(purposeDetailFragment: PurposeDetailFragment)

    fun inject(tvVendorDisclosuresDetailFragment: DeviceStorageDisclosureDetailFragment)

    /**
     * Injection happens only when this method is called, so the fragment's injected members must
     * not be read before that call.
     */
    fun inject(webviewUIFragment: WebViewUiFragment)

    fun inject(tvConsentNoticeFragment: TvConsentNoticeFragment)

    fun inject(purposesFragment: PurposesFragment)

    fun inject(tvPurposeAdditionalInfoFragment: CtvPurposesFragment)

    fun inject(tvSdkStorageDisclosureFragment: TvInfoFragment)

    fun inject(tvVendorEssentialDataFragment: RequiredLegalTypeItem)

    /**
     * Non-UI helper classes use the same mechanism as fragments and views.
     */
    fun inject(webViewUIHelper: WebViewController)

    fun inject(tvPreferencesDialogActivity: TVPreferencesDialogActivity)

    fun inject(purposesFooterView: PurposesFooterView)

    fun inject(tvVendorConsentDataFragment: TvViewHandler)

    fun inject(tvVendorDataCategoryFragment: DataCategoryFragment)

    fun inject(vendorDetailFragment: PartnerDetailsFragment)

    fun inject(tvPurposeCategoryFragment: TvPurposeListFragment)

    fun inject(tvVendorIabFragment: TvVendorIabFragment)

    fun inject(sdkStorageDisclosureFragment: SdkStorageDisclosureFragment)

    fun inject(tvPurposeVendorsFragment: PurposeListFragment)

    fun inject(consentNoticeBottomFragment: ConsentNoticeBottomFragment)

    /**
     * Views are injected as well, so each one must call this before it uses its injected members.
     */
    fun inject(didomiToggle: DidomiToggle)

    fun inject(headerView: HeaderView)

    fun inject(sdkStorageDisclosureView: SdkStorageDisclosureView)

    fun inject(tvUserInformationFragment: TvUserInformationFragment)

    fun inject(tvVendorLegIntClaimFragment: TvVendorLegIntClaimFragment)

    fun inject(tvAdditionalDataProcessingDetailFragment: ConsentActions)

    fun inject(consentNoticePopupFragment: ConsentNoticePopupFragment)

    fun inject(tvVendorLegIntDataFragment: TvKeyHandler)

    /**
     * A class needs its own method here before it can receive members from this graph.
     */
    fun inject(tvPurposeDetailFragment: TVPurposeDetailFragment)
}
