// Stand-in for io.didomi.sdk.DeviceStorageDisclosureModel, the model of the consent SDK's TV
// vendors screens (vendor SDK, not served by any registry): the TV vendors list, a vendor's
// detail and its sub-screens (consent, legitimate interest, essential and additional data
// processing, data categories, QR codes of its policies). The choices go through the mobile
// vendors model it extends.
package io.didomi.sdk

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.mobile.DidomiToggle
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

internal open class DeviceStorageDisclosureModel(
    apiEventsRepository: ApiEventsRepository,
    configurationRepository: ConfigurationRepository,
    eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    themeProvider: ButtonStyles,
    userChoicesInfoProvider: UserChoicesInfoProvider,
    private val vendorRepository: VendorRepository,
    logoProvider: LogoProvider,
    coroutineDispatcher: CoroutineDispatcher
) : VendorsViewModel(
    apiEventsRepository, configurationRepository, eventsRepository, languagesHelper, themeProvider,
    userChoicesInfoProvider, vendorRepository, logoProvider, coroutineDispatcher
) {
    var currentIndex: Int = 0
    private var focusedPosition: Int = 0
    private var selectedPosition: Int = 0
    private var selectedDataCategory: io.didomi.sdk.models.DataCategory? = null

    /** Rows of the vendor detail appended once its first rows are shown. */
    private val pendingItems = mutableListOf<ListItem3>()

    val selectedVendor: LiveData<InternalVendor> get() = getSelectedVendorLiveData()
    val selectedVendorConsentState: LiveData<DidomiToggle.State> get() = getSelectedVendorConsentStateLiveData()
    val selectedVendorLegIntState: LiveData<DidomiToggle.State> get() = getSelectedVendorLegIntStateLiveData()
    val deviceStorageLoadedLiveData: LiveData<Boolean> get() = getVendorsDeviceStorageLoadedLiveData()
    val legIntState: LiveData<DidomiToggle.State> get() = selectedVendorLegIntState

    val locale: Locale get() = Locale.forLanguageTag(languagesHelper.getCurrentLanguageCode())

    private fun vendor(): InternalVendor? = selectedVendor.value

    private fun statusText(enabled: Boolean) = languagesHelper.getTranslation(if (enabled) "enabled" else "disabled")

    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun selectItem(position: Int) = setSelectedPosition(position)

    fun shouldIgnoreStateChanges(): Boolean = isUpdatingToggles()

    fun canChangeConsent(vendor: InternalVendor): Boolean = hasPurposes(vendor)

    fun canChangeLegInt(vendor: InternalVendor): Boolean = hasLegIntPurposes(vendor)

    fun updateVendorConsentState(vendor: InternalVendor, state: DidomiToggle.State) = setVendorConsentStatus(vendor, state)

    fun updateVendorLegIntState(vendor: InternalVendor, state: DidomiToggle.State) = setVendorLegIntState(vendor, state)

    fun setSelectedVendor(vendor: InternalVendor) = updateVendorSelection(vendor)

    fun updateSelectedVendorStates(vendor: InternalVendor) = updateVendorToggles(vendor)

    fun updateAllVendorsStatus(enabled: Boolean) {
        val state = if (enabled) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED
        applyBulkStatus(state)
        setAllVendorsConsent(state)
    }

    // ----- TV vendors list -----

    val isVendorsTabEnabled: Boolean get() = getVendors().isNotEmpty()

    val vendorsTabText: String get() = languagesHelper.getTranslation("our_partners")

    val vendorsTabAccessibilityLabel: Accessibility
        get() = Accessibility(vendorsTabText, languagesHelper.getTranslation("go_to_partners_list"))

    fun prepareVendorList() {
        focusedPosition = 0
    }

    fun prepareVendorsDisplay() {
        currentIndex = 0
        selectedPosition = 0
    }

    fun buildVendorItem(position: Int, vendor: InternalVendor): ListItem5.Vendor {
        val enabled = getVendorToggleState(vendor) == DidomiToggle.State.ENABLED
        val hasState = hasAnyPurposeOrLegInt(vendor)
        val status = statusText(enabled)
        return ListItem5.Vendor(
            Accessibility(vendor.name, getOpenPartnerDetailsAction(), if (hasState) status else null, rowIndex = position.takeIf { it >= 0 }),
            vendor, hasState, vendor.name, status, enabled, isIabVendorOnly(vendor)
        )
    }

    private fun getOpenPartnerDetailsAction() = languagesHelper.getTranslation("open_partner_details")

    fun createBulkActionItem(): ListItem5.Bulk {
        val enabled = getConsentState() == DidomiToggle.State.ENABLED
        val title = getAllPartnersLabel()
        val status = statusText(enabled)
        return ListItem5.Bulk(Accessibility(title, languagesHelper.getTranslation("change_all_partners"), status), title, status, enabled)
    }

    val vendorListItems: MutableList<ListItem5>
        @JvmName("getTvVendorListItems")
        get() {
            val items = mutableListOf<ListItem5>(ListItem5.Header(), ListItem5.Title(getSelectPartnersLabel()))
            getPartnersDescription()?.let { items.add(ListItem5.Description(it.toString())) }
            val userInfo = getUserInformationTitle()
            items.add(ListItem5.UserInformation(Accessibility(userInfo, languagesHelper.getTranslation("user_information_description")), userInfo))
            if (hasBulkVendors()) items.add(createBulkActionItem())
            items.add(ListItem5.Section(languagesHelper.getTranslation("our_partners")))
            getVendors().forEachIndexed { index, vendor -> items.add(buildVendorItem(index, vendor)) }
            items.add(ListItem5.Footer())
            return items
        }

    // ----- TV vendor detail -----

    val detailItems: MutableList<ListItem3>
        get() {
            val vendor = vendor() ?: return mutableListOf()
            val items = mutableListOf<ListItem3>(ListItem3.Header(), ListItem3.Title(vendor.name, isIabVendorOnly(vendor)))
            items.add(ListItem3.Disclaimer(getVendorDisclaimer(vendor)))
            if (hasPurposes(vendor)) {
                val enabled = getSelectedVendorConsentStateLiveData().value == DidomiToggle.State.ENABLED
                val title = getDataProcessingConsentLabel()
                items.add(ListItem3.Consent(getSelectedVendorDescription(), enabled, title, statusText(enabled)))
            }
            if (hasLegIntPurposes(vendor)) {
                val enabled = getSelectedVendorLegIntStateLiveData().value != DidomiToggle.State.DISABLED
                items.add(ListItem3.LegitimateInterest(getSelectedVendorLegIntDescription(), enabled, getDataProcessingLegIntLabel(), statusText(enabled)))
            }
            if (vendorRepository.getRequiredPurposes(vendor).isNotEmpty()) {
                val text = getRequiredDataProcessingLabel()
                items.add(ListItem3.ArrowLink(Accessibility(text), text, ListItem3.ArrowLink.ActionType.EssentialPurpose))
            }
            if (vendorRepository.getAdditionalDataProcessing(vendor).isNotEmpty()) {
                val text = getAdditionalDataProcessingLabel()
                items.add(ListItem3.ArrowLink(Accessibility(text), text, ListItem3.ArrowLink.ActionType.AdditionalDataProcessing))
            }
            if (isIabVendorOnly(vendor)) {
                val text = getIabTcfWebsiteLink()
                items.add(ListItem3.ArrowLink(Accessibility(text), text, ListItem3.ArrowLink.ActionType.Iab))
            }
            if (getLegIntClaimUrl(vendor) != null) {
                val text = getLegitimateInterestTitle()
                items.add(ListItem3.ArrowLink(Accessibility(text), text, ListItem3.ArrowLink.ActionType.LegIntClaim))
            }
            if (getPrivacyPolicyUrl(vendor) != null) {
                val text = getPrivacyPolicyLinkLabel()
                items.add(ListItem3.ArrowLink(Accessibility(text), text, ListItem3.ArrowLink.ActionType.PrivacyPolicy))
            }
            getStorageDurationLabel(vendor)?.let { items.add(ListItem3.Cookie(it)) }
            items.add(ListItem3.Footer())
            pendingItems.clear()
            val categories = vendorRepository.getDataCategories(vendor)
            if (categories.isNotEmpty()) {
                pendingItems.add(ListItem3.SectionTitle(getCategoriesOfDataLabel()))
                categories.forEach { pendingItems.add(ListItem3.DataCategory(Accessibility(it.name), it.name, it.id)) }
            }
            return items
        }

    /** The rows queued for the detail list (its data categories), handed out once. */
    val items: List<ListItem3>
        get() = pendingItems.toList().also { pendingItems.clear() }

    // ----- data categories -----

    fun selectDataCategory(id: String) {
        selectedDataCategory = vendor()?.let { vendor -> vendorRepository.getDataCategories(vendor).firstOrNull { it.id == id } }
    }

    val dataCategoryTitle: String get() = vendor()?.name ?: ""
    val dataCategorySubtitle: String get() = selectedDataCategory?.name ?: ""
    val dataCategoryDescription: String get() = selectedDataCategory?.description ?: ""

    // ----- data processing by legal basis -----

    fun getDataProcessingItems(legalType: TVDataProcessingLegalType): List<VendorAdditionalInfoItem> {
        val vendor = vendor() ?: return emptyList()
        val (subtitle, dataProcessings) = when (legalType) {
            TVDataProcessingLegalType.CONSENT -> getDataProcessingConsentLabel() to getPurposeList(vendor)
            TVDataProcessingLegalType.LEGINT -> getDataProcessingLegIntLabel() to getLegIntPurposeList(vendor)
            TVDataProcessingLegalType.REQUIRED -> getRequiredDataProcessingLabel() to vendorRepository.getRequiredPurposes(vendor).toList()
            TVDataProcessingLegalType.ADDITIONAL -> getAdditionalDataProcessingLabel() to vendorRepository.getAdditionalDataProcessing(vendor)
        }
        return listOf<VendorAdditionalInfoItem>(VendorAdditionalInfoItem.Header(), VendorAdditionalInfoItem.Title(vendor.name, subtitle, isIabVendorOnly(vendor))) +
            dataProcessings.map { VendorAdditionalInfoItem.Description(it.name) } +
            VendorAdditionalInfoItem.Footer()
    }

    // ----- consent and legitimate interest screens -----

    /** The consent switch as it stands. */
    class ToggleSnapshot(val state: DidomiToggle.State)

    val toggle: ToggleSnapshot get() = ToggleSnapshot(getSelectedVendorConsentStateLiveData().value ?: DidomiToggle.State.UNKNOWN)

    val consentTitle: String get() = getDataProcessingConsentLabel()

    val accessibility: Accessibility get() = getSelectedVendorDescription()

    val description: String get() = vendor()?.let { v -> getPurposeList(v).joinToString("\n") { it.name } } ?: ""

    val status: String get() = getDataProcessingConsentLabel()

    fun toggleLabel(state: Boolean): String = statusText(state)

    fun updateToggle(enabled: Boolean) {
        setSelectedVendorConsentState(if (enabled) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
    }

    fun legIntSwitchTitle(): String = getDataProcessingLegIntLabel()

    fun switchStatusText(enabled: Boolean): String = statusText(enabled)

    fun legIntAccessibilityInfo(): Accessibility = getSelectedVendorLegIntDescription()

    fun updateLegIntConsent(enabled: Boolean) {
        setSelectedVendorLegIntState(if (enabled) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
    }

    fun legIntTitle(): String = vendor()?.let { v -> getLegIntPurposeList(v).joinToString("\n") { it.name } } ?: ""

    fun legIntSubtitle(): String = getLegitimateInterestTitle()

    fun getRequiredDataTitle(): String =
        vendor()?.let { v -> vendorRepository.getRequiredPurposes(v).joinToString("\n") { it.name } } ?: ""

    fun getSubtitle(): String = getRequiredDataProcessingLabel()

    fun getAdditionalDataTitle(): String =
        vendor()?.let { v -> vendorRepository.getAdditionalDataProcessing(v).joinToString("\n") { it.name } } ?: ""

    fun getAdditionalDataSubtitle(): String = getAdditionalDataProcessingLabel()

    // ----- QR codes of the vendor's pages -----

    /** The IAB framework's policies. */
    val titleText: String get() = getIabTcfWebsiteLink()
    val subtitleText: String get() = getIabPolicyUrl()
    fun buildQrCode(size: Int): Bitmap? = QrCodeGenerator.createQrCode(getIabPolicyUrl(), size)

    /** The vendor's privacy policy. */
    val contentRiver: String get() = vendor()?.let { getPrivacyPolicyUrl(it) } ?: ""
    fun getBitmap(size: Int): Bitmap? = contentRiver.takeIf { it.isNotBlank() }?.let { QrCodeGenerator.createQrCode(it, size) }

    /** The vendor's legitimate-interest claim. */
    val qrCodeTitle: String get() = getLegitimateInterestTitle()
    val qrCodeSubtitle: String get() = vendor()?.let { getLegIntClaimUrl(it) } ?: ""
    fun getQrCodeBitmap(size: Int): Bitmap? = qrCodeSubtitle.takeIf { it.isNotBlank() }?.let { QrCodeGenerator.createQrCode(it, size) }
}
