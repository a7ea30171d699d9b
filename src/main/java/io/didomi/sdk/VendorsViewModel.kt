/*
 * Produces the vendor list items, per-vendor detail sections and translated labels, and writes the
 * user's consent and legitimate-interest choices through userChoicesInfoProvider. It reads the app
 * configuration and the sorted vendor list once, in lazy fields, and every list and bulk operation
 * uses that same list. getVendorListItems emits a header, an optional bulk item and letter-grouped
 * vendor items whose toggle states come from isVendorEnabled and isVendorLegIntDisabled. The
 * selected vendor and its two toggle states live in LiveData: updateVendorSelection and
 * updateVendorToggles set them, and the accessibility descriptions read them back. The per-vendor
 * setters also trigger click events for the ENABLED and DISABLED states.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialPurpose
import io.didomi.sdk.view.mobile.DidomiToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal open class VendorsViewModel constructor(
    private val apiEventsRepository: ApiEventsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    private val themeProvider: ButtonStyles,
    private val userChoicesInfoProvider: UserChoicesInfoProvider,
    private val vendorRepository: VendorRepository,
    private val logoProvider: LogoProvider,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {
    companion object

    /**
     * Raised only while updateVendorToggles writes the two toggle LiveData values, or through
     * setUpdatingToggles, so readers of isUpdatingToggles can tell those programmatic writes apart
     * from user input.
     */
    private var togglesUpdating = false

    /**
     * Each lazy value here is computed on first access and then kept for the life of this view
     * model, so later changes to the configuration or the vendor repository are not seen.
     */
    private val iabEnabled by lazy { CmpIds.isIabEnabled(configurationRepository.getAppConfig()) }
    /**
     * Vendors are fetched with the argument false and sorted by name once; getVendors returns this
     * list, so list building, counts and applyBulkStatus all share one order.
     */
    private val sortedVendors by lazy { vendorRepository.getVendors(false).sortVendorsByName() }
    /**
     * True only with at least two vendors, at least one of which has consent or leg-int purposes;
     * a single vendor with purposes gives false, which also drops the bulk item from
     * getVendorListItems.
     */
    private val hasBulkVendors by lazy { getVendors().any { hasAnyPurposeOrLegInt(it) } && (getVendors().size > 1) }
    private val isGlobalConsentEnabled by lazy { ConfigHelper.isGlobalConsentEnabled(configurationRepository) }
    /**
     * True only for a non-empty list in which every vendor has only leg-int purposes; an empty
     * list gives false.
     */
    private val allVendorsStandard by lazy { getVendors().isNotEmpty() && getVendors().all { it.hasLegIntPurposesOnly } }
    private val themeConfiguration by lazy { configurationRepository.getAppConfig().preferences.content }
    private val vendorStorageEnabled by lazy { CmpIds.isVendorStorageEnabled(configurationRepository.getAppConfig()) }

    // Toggle states
    private val selectedVendor = MutableLiveData<InternalVendor>()
    /**
     * Consent toggle state of the selected vendor; getSelectedVendorDescription reads it as
     * UNKNOWN when it is unset.
     */
    private val selectedVendorConsentState = MutableLiveData<DidomiToggle.State>()
    /**
     * Leg-int toggle state of the selected vendor; getSelectedVendorLegIntDescription reads it as
     * ENABLED when it is unset.
     */
    private val selectedVendorLegIntState = MutableLiveData<DidomiToggle.State>()
    /**
     * True once the selected vendor's device storage disclosures are available, either already
     * complete when the vendor is selected or posted after loadVendorDeviceStorageDisclosures
     * finishes.
     */
    private val vendorsDeviceStorageLoaded = MutableLiveData<Boolean>()

    private val canRevokeConsent by lazy { configurationRepository.getAppConfig().app.canRevokeConsent }

    fun loadVendorDeviceStorageDisclosures(vendor: InternalVendor) {
        // Runs the load in a new coroutine on the injected dispatcher and uses postValue because
        // that coroutine may not be on the main thread; if the load throws, nothing is posted.
        CoroutineScope(coroutineDispatcher).launch {
            configurationRepository.loadDeviceStorageDisclosures(vendor)
            getVendorsDeviceStorageLoadedLiveData().postValue(true)
        }
    }

    fun getPrivacyPolicyButtonTitle(vendor: InternalVendor): SpannableString {
        return privacyPolicyButtonText(vendor).let {
            // Appends the suffix to the translated title and underlines the whole string, suffix
            // included.
            SpannableString(it + "[\u00a7]").apply {
                setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun getDataProcessingConsentLabel() = languagesHelper.getTranslation("data_processing_based_consent")

    private fun getTransparencyButtonTitle() = languagesHelper.getTranslation("vendor_iab_transparency_button_title")

    private fun getThemeConfig() = themeConfiguration

    fun privacyPolicyButtonText(vendor: InternalVendor) =
        languagesHelper.getTranslation(
            "vendor_privacy_policy_button_title",
            additionalMacros = mapOf("{vendorName}" to vendor.name)
        )

    /**
     * Uses setValue, so LiveData requires this call on the main thread; the storage flag is reset
     * from the new vendor so a previous vendor's loaded state does not carry over.
     */
    open fun updateVendorSelection(vendor: InternalVendor) {
        selectedVendor.value = vendor
        vendorsDeviceStorageLoaded.value = vendor.isDeviceStorageDisclosureComplete
    }

    // vendor internal getters

    fun hasDeviceStorageUrl(vendor: InternalVendor) = vendor.deviceStorageDisclosureUrl.let { url ->
        url.isWebUrl() && !url.isJsonUrl()
    }

    fun hasDeviceStorageDisclosures(vendor: InternalVendor) =
        vendor.deviceStorageDisclosures?.disclosuresList?.isNotEmpty() ?: false

    fun hasPurposes(vendor: InternalVendor) = vendor.purposeIds.isNotEmpty()

    fun hasLegIntPurposes(vendor: InternalVendor) = vendor.legIntPurposeIds.isNotEmpty()

    // All vendors
    fun setAllVendorsConsent(state: DidomiToggle.State) {
        // Only tracks the matching click event and then notifies the API events repository; it
        // stores no choices itself, applyBulkStatus is what writes them. UNKNOWN tracks nothing
        // but still sends the vendors-changed event.
        when (state) {
            DidomiToggle.State.DISABLED -> {
                trackEvent(PreferencesClickDisagreeToAllVendorsEvent())
            }

            DidomiToggle.State.ENABLED -> {
                trackEvent(PreferencesClickAgreeToAllVendorsEvent())
            }

            else -> {
                // no-op
            }
        }
        sendVendorsChangedEvent()
    }

    fun setSelectedVendorLegIntState(selectedVendorLegIntState: DidomiToggle.State) {
        this.selectedVendorLegIntState.value = selectedVendorLegIntState
    }

    /* Global */

    fun areAllVendorsConsented(): Boolean {
        // Returns true for an empty vendor list, since all on an empty list is true.
        return getVendors().all { isVendorEnabled(it) }
    }

    fun areAllVendorsLegIntAccepted(): Boolean {
        // True only when each vendor is refused for consent or has no consent purposes, and
        // refused for leg-int or has no leg-int purposes; getConsentState maps this to the
        // DISABLED global state.
        return getVendors().all { isVendorLegIntDisabled(it) }
    }

    /* Vendor */

    fun buildVendorItemInfo(vendor: InternalVendor): VendorItem.VendorItemVendor.Info {
        // The toggle state is null for a vendor with neither kind of purpose; the last flag is
        // false when this vendor, or every vendor, has only leg-int purposes.
        return VendorItem.VendorItemVendor.Info(
            buildVendorTitle(vendor),
            getVendorNameWithIab(vendor),
            if (hasAnyPurposeOrLegInt(vendor)) getVendorToggleState(vendor) else null,
            !vendor.hasLegIntPurposesOnly && !isAllVendorsStandard(),
        )
    }

    fun setVendorConsent(vendor: InternalVendor, state: DidomiToggle.State) {
        (vendor).let {
            // DISABLED and ENABLED apply the same state to consent and to leg-int, each only when
            // the vendor has purposes of that kind, and always track one click event.
            when (state) {
                DidomiToggle.State.DISABLED -> {
                    // If at least one purpose
                    if (hasPurposes(vendor)) {
                        disableVendorConsent(vendor)
                    }
                    // If at least one LegInt purpose
                    if (hasLegIntPurposes(vendor)) {
                        disableVendorLegInt(vendor)
                    }
                    // Log event
                    trackEvent(PreferencesClickVendorDisagreeEvent(vendor.id))
                }
                DidomiToggle.State.ENABLED -> {
                    // If at least one purpose
                    if (hasPurposes(vendor)) {
                        enableVendorConsent(vendor)
                    }
                    // If at least one LegInt purpose
                    if (hasLegIntPurposes(vendor)) {
                        enableVendorLegInt(vendor)
                    }
                    // Log event
                    trackEvent(PreferencesClickVendorAgreeEvent(vendor.id))
                }
                // For a vendor with only leg-int purposes this enables leg-int and tracks an agree
                // event; for a vendor with both kinds it resets consent, enables leg-int and
                // tracks nothing.
                DidomiToggle.State.UNKNOWN -> {
                    val hasPurposes = hasPurposes(vendor)
                    // If at least one purpose
                    if (hasPurposes) {
                        resetVendorLegInt(vendor)
                    }
                    // If at least one LegInt purpose
                    if (hasLegIntPurposes(vendor)) {
                        enableVendorLegInt(vendor)
                        // Log event
                        if (!hasPurposes) {
                            trackEvent(PreferencesClickVendorAgreeEvent(vendor.id))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Changes consent only, never leg-int; UNKNOWN calls resetVendor on the provider and tracks no
     * event.
     */
    fun setVendorConsentStatus(vendor: InternalVendor, consentStatus: DidomiToggle.State) {
        when (consentStatus) {
            DidomiToggle.State.DISABLED -> {
                disableVendorConsent(vendor)
                trackEvent(PreferencesClickVendorDisagreeEvent(vendor.id))
            }

            DidomiToggle.State.ENABLED -> {
                enableVendorConsent(vendor)
                trackEvent(PreferencesClickVendorAgreeEvent(vendor.id))
            }

            DidomiToggle.State.UNKNOWN -> resetVendorLegInt(vendor)

            else -> {
                // no-op
            }
        }
    }

    /**
     * Changes leg-int only; UNKNOWN and any other state do nothing and track no event.
     */
    fun setVendorLegIntState(vendor: InternalVendor, legIntState: DidomiToggle.State) {
        when (legIntState) {
            DidomiToggle.State.DISABLED -> {
                disableVendorLegInt(vendor)
                trackEvent(PreferencesClickVendorDisagreeEvent(vendor.id))
            }
            DidomiToggle.State.ENABLED -> {
                enableVendorLegInt(vendor)
                trackEvent(PreferencesClickVendorAgreeEvent(vendor.id))
            }
            else -> {
                // no-op
            }
        }
    }

    // Leg-int counts as granted unless the vendor has leg-int purposes and is in the disabled list
    private fun isVendorEnabled(vendor: InternalVendor): Boolean {
        val hasPurposes = hasPurposes(vendor)
        val hasLegIntPurposes = hasLegIntPurposes(vendor)

        val isConsentGiven = vendor in userChoicesInfoProvider.enabledVendors
        // A vendor without leg-int purposes counts as granted even when it is listed in
        // disabledLegIntVendors.
        val isLegIntGranted = !(vendor in userChoicesInfoProvider.disabledLegIntVendors && hasLegIntPurposes)

        // A vendor with consent purposes that is missing from enabledVendors gives false, unless
        // all vendors are standard; then only the leg-int check matters. A vendor with only
        // leg-int purposes that is not leg-int disabled gives true.
        return ((isConsentGiven || !hasPurposes) && isLegIntGranted) || (isAllVendorsStandard() && isLegIntGranted)
    }

    private fun isVendorLegIntDisabled(vendor: InternalVendor): Boolean {
        val hasPurposes = hasPurposes(vendor)
        val hasLegIntPurposes = hasLegIntPurposes(vendor)

        // A missing kind of purpose counts as disabled for that kind, so a vendor with no purposes
        // at all gives true here; getVendorToggleState still reports such a vendor as ENABLED
        // because isVendorEnabled is checked first.
        val isConsentDisabled = vendor in userChoicesInfoProvider.disabledVendors || !hasPurposes
        val isLegIntDisabled = vendor in userChoicesInfoProvider.disabledLegIntVendors || !hasLegIntPurposes

        return isConsentDisabled && isLegIntDisabled
    }

    fun hasLegIntOnly(vendor: InternalVendor) = hasLegIntPurposes(vendor) && !hasPurposes(vendor)

    /**
     * Needs IAB enabled in the configuration, an IAB vendor and a leg-int claim; getDisclaimerKey
     * checks this before isIabVendorOnly, which would also match such a vendor.
     */
    private fun hasLegIntClaimVendor(vendor: InternalVendor) = isIabEnabled() && vendor.isIabVendor && vendor.hasLegIntClaim

    fun isVendorStorageEnabled() = vendorStorageEnabled

    /* Analytics */

    fun trackEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    // Syncs the selected vendor toggles with the stored user choices
    fun updateVendorToggles(selectedVendor: InternalVendor) {
        // The flag wraps both setters because setValue delivers to active observers synchronously,
        // so any observer running during these writes sees it raised.
        togglesUpdating = true
        setSelectedVendorLegIntState(
            if (selectedVendor in userChoicesInfoProvider.disabledLegIntVendors) {
                DidomiToggle.State.DISABLED
            } else {
                DidomiToggle.State.ENABLED
            }
        )
        setSelectedVendorConsentState(
            when (selectedVendor) {
                in userChoicesInfoProvider.disabledVendors -> DidomiToggle.State.DISABLED
                in userChoicesInfoProvider.enabledVendors -> DidomiToggle.State.ENABLED
                else -> DidomiToggle.State.UNKNOWN
            }
        )
        togglesUpdating = false
    }

    // Applies the same status to every vendor
    fun applyBulkStatus(status: DidomiToggle.State) {
        // Clearing all four sets first drops every earlier per-vendor choice, so the result
        // depends only on status and on each vendor's purposes.
        userChoicesInfoProvider.enabledVendors.clear()
        userChoicesInfoProvider.disabledVendors.clear()
        userChoicesInfoProvider.enabledLegIntVendors.clear()
        userChoicesInfoProvider.disabledLegIntVendors.clear()

        getVendors().forEach { vendor ->
            if (hasPurposes(vendor)) {
                // With UNKNOWN the consent sets stay empty for every vendor.
                when (status) {
                    DidomiToggle.State.DISABLED -> userChoicesInfoProvider.disabledVendors.add(vendor)
                    DidomiToggle.State.ENABLED -> userChoicesInfoProvider.enabledVendors.add(vendor)
                    else -> {}
                }
            }
            if (hasLegIntPurposes(vendor)) {
                // Any status other than DISABLED, UNKNOWN included, puts leg-int vendors into
                // enabledLegIntVendors.
                when (status) {
                    DidomiToggle.State.DISABLED -> userChoicesInfoProvider.disabledLegIntVendors.add(vendor)
                    else -> userChoicesInfoProvider.enabledLegIntVendors.add(vendor)
                }
            }
        }
    }

    /* Actions */

    private fun disableVendorConsent(vendor: InternalVendor) {
        userChoicesInfoProvider.disableVendor(vendor)
    }

    private fun enableVendorConsent(vendor: InternalVendor) {
        userChoicesInfoProvider.enableVendor(vendor)
    }

    private fun resetVendorLegInt(vendor: InternalVendor) {
        userChoicesInfoProvider.resetVendor(vendor)
    }

    private fun disableVendorLegInt(vendor: InternalVendor) {
        userChoicesInfoProvider.disableVendorLegInt(vendor)
    }

    private fun enableVendorLegInt(vendor: InternalVendor) {
        userChoicesInfoProvider.enableVendorLegInt(vendor)
    }

    /**
     * ENABLED wins when both checks hold, as for a vendor with no purposes at all.
     */
    fun getVendorToggleState(vendor: InternalVendor) = when {
        isVendorEnabled(vendor) -> DidomiToggle.State.ENABLED
        isVendorLegIntDisabled(vendor) -> DidomiToggle.State.DISABLED
        else -> DidomiToggle.State.UNKNOWN
    }

    fun setSelectedVendorConsentState(selectedVendorConsentState: DidomiToggle.State) {
        this.selectedVendorConsentState.value = selectedVendorConsentState
    }

    private fun isConsentEnabled(): Boolean {
        return isGlobalConsentEnabled
    }

    private fun isIabEnabled() = iabEnabled

    private fun isAllVendorsStandard() = allVendorsStandard

    // Whether the vendor has consent or legitimate interest purposes
    fun hasAnyPurposeOrLegInt(vendor: InternalVendor) = hasPurposes(vendor) || hasLegIntPurposes(vendor)

    private fun buildRetentionItems(
        dataProcessingList: Collection<DataProcessing>,
        dataRetention: InternalVendor.DataRetention?
    ): List<DataProcessingDisplay> {
        // Entries are sorted by name first. With retention data, the days come from the entry's
        // id, then its iabId, then stdRetention; a map holding 30 only under the iabId yields 30,
        // shown with day_plural and {nb} = 30, while 1 uses day_singular. Entries that are neither
        // InternalPurpose nor SpecialPurpose get no duration.
        return dataProcessingList.sortedWith(VendorNameComparator()).map {
            if (dataRetention == null) {
                DataProcessingDisplay(it.name.trim())
            } else {
                val retentionPeriodInDays = when {
                    it is InternalPurpose -> dataRetention.purposes?.get(it.id)
                        ?: (dataRetention.purposes?.get(it.iabId) ?: dataRetention.stdRetention)
                    it is SpecialPurpose -> dataRetention.specialPurposes?.get(it.id)
                        ?: (dataRetention.specialPurposes?.get(it.iabId) ?: dataRetention.stdRetention)
                    else -> null
                }
                val formattedRetentionTime = retentionPeriodInDays?.let {
                    if (retentionPeriodInDays == 1) {
                        languagesHelper.getTranslation(
                            "day_singular",
                            additionalMacros = mapOf("{nb}" to retentionPeriodInDays.toString())
                        )
                    } else {
                        languagesHelper.getTranslation(
                            "day_plural",
                            additionalMacros = mapOf("{nb}" to retentionPeriodInDays.toString())
                        )
                    }
                }
                // The retention label is fetched only when a duration was formatted, so the two
                // are null together.
                DataProcessingDisplay(
                    it.name.trim(),
                    formattedRetentionTime,
                    formattedRetentionTime?.let {
                        languagesHelper.getTranslation("retention_time")
                    }
                )
            }
        }
    }

    fun buildPurposesSection(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        // getPurposeList drops ids the repository cannot resolve, so a vendor whose ids are all
        // unknown also gives null and no section.
        val items = getPurposeList(vendor)
        return if (items.isEmpty()) {
            null
        } else {
            Pair(getDataProcessingConsentLabel(), buildRetentionItems(items, vendor.dataRetention))
        }
    }

    fun buildLegIntItem(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        // Same shape as buildPurposesSection, but built from leg-int purposes under the leg-int
        // label.
        val items = getLegIntPurposeList(vendor)
        return if (items.isEmpty()) {
            null
        } else {
            Pair(getDataProcessingLegIntLabel(), buildRetentionItems(items, vendor.dataRetention))
        }
    }

    fun buildPurposesItem(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        // Required purposes come from the vendor repository rather than from the vendor's own id
        // lists.
        val items = vendorRepository.getRequiredPurposes(vendor)
        return if (items.isEmpty()) {
            null
        } else {
            Pair(getRequiredDataProcessingLabel(), buildRetentionItems(items, vendor.dataRetention))
        }
    }

    fun buildDataCategoriesItem(vendor: InternalVendor): Pair<String, List<DataCategoryDisplay>>? {
        val items = vendorRepository.getDataCategories(vendor)
        return if (items.isEmpty()) {
            null
        } else {
            val label = getCategoriesOfDataLabel()
            Pair(
                label,
                items.map {
                    // Only the description is trimmed; the name is passed as it is.
                    DataCategoryDisplay(it.name, it.description.trim())
                }
            )
        }
    }

    fun buildDataProcessingItem(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        // Null when the repository reports no additional data processing, otherwise sorted with
        // retention as in buildRetentionItems.
        val items = vendorRepository.getAdditionalDataProcessing(vendor)
        return if (items.isEmpty()) {
            null
        } else {
            Pair(getAdditionalDataProcessingLabel(), buildRetentionItems(items, vendor.dataRetention))
        }
    }

    fun buildVendorItem(vendor: InternalVendor): VendorItem.VendorItemVendor {
        // The partner details label is present only when global consent is enabled; unlike
        // buildVendorItems this item also carries the info from buildVendorItemInfo.
        val openPartnerDetailsLabel = if (isConsentEnabled()) getOpenPartnerDetailsLabel() else null
        return VendorItem.VendorItemVendor(
            vendor,
            openPartnerDetailsLabel,
            getThisPartnerActions(),
            getConsentStatusLabels(),
            hasBulkVendors(),
            isAllVendorsStandard(),
            isConsentEnabled(),
            buildVendorItemInfo(vendor)
        )
    }

    // Groups vendors by the upper-case first letter of their name ('#' when not A-Z),
    // adds a letter item after each group and numbers the resulting items
    private fun buildVendorItems(): List<VendorItem> {
        // The label lists are fetched once here and shared by every vendor item instead of being
        // fetched per vendor.
        val thisPartnerActions = getThisPartnerActions()
        val consentStatusLabels = getConsentStatusLabels()
        val openPartnerDetailsLabel = if (isConsentEnabled()) getOpenPartnerDetailsLabel() else null
        val vendorItems = getVendors().map { vendor ->
            VendorItem.VendorItemVendor(
                vendor,
                openPartnerDetailsLabel,
                thisPartnerActions,
                consentStatusLabels,
                hasBulkVendors(),
                isAllVendorsStandard(),
                isConsentEnabled()
            )
        }

        // groupBy keeps keys in the order they first appear, and because the vendors are sorted
        // the groups follow that order; an empty name, a digit or any character outside A-Z after
        // uppercasing falls under '#'.
        val groupedMap = vendorItems.groupBy { vendorItem ->
            vendorItem.vendor.name.getOrNull(0)?.uppercaseChar()?.let {
                if (it in 'A'..'Z') it else '#'
            } ?: '#'
        }

        val newList = ArrayList<VendorItem>()
        groupedMap.forEach {
            // Each group's vendors come before its letter item: vendors Acme, Axis and Beta give
            // Acme, Axis, header A, Beta, header B.
            newList.addAll(it.value + listOf(VendorItem.LetterHeaderItem(it.key)))
        }
        // In that example positions run from 0 to 4; the cast requires every item added above to
        // implement VendorItemPosition, otherwise it throws ClassCastException.
        newList.forEachIndexed { index, vendorItem ->
            (vendorItem as VendorItem.VendorItemPosition).position = index
        }
        return newList
    }

    /* Vendor Details Set Up */

    /* Consent status */

    private fun getEnableLegIntActions(): List<String> {
        // getSelectedVendorLegIntDescription indexes this list by a state's ordinal, so its order
        // must follow the declaration order of DidomiToggle.State; the first and third entries use
        // the same key.
        return listOf(
            languagesHelper.getTranslation("enable_li_action", additionalMacros = getVendorNameParams()),
            languagesHelper.getTranslation("disable_li_action", additionalMacros = getVendorNameParams()),
            languagesHelper.getTranslation("enable_li_action", additionalMacros = getVendorNameParams())
        )
    }

    /* Open Partner's details label */
    private fun getOpenPartnerDetailsLabel() =
        languagesHelper.getTranslation("open_partner_details")

    /* All partner's action labels */
    private fun getAllPartnerActions(): List<String> {
        // Action labels for the bulk item, in the same three-slot order as the other action lists.
        return listOf(
            languagesHelper.getTranslation("reset_all_partners"),
            languagesHelper.getTranslation("disable_all_partners"),
            languagesHelper.getTranslation("enable_all_partners")
        )
    }

    /* this partner's action labels */
    private fun getThisPartnerActions(): List<String> {
        return listOf(
            languagesHelper.getTranslation("reset_this_partner"),
            languagesHelper.getTranslation("disable_this_partner"),
            languagesHelper.getTranslation("enable_this_partner")
        )
    }

    /* Consent action labels */

    private fun getResetConsentActions(): List<String> {
        // Indexed by the consent state's ordinal in getSelectedVendorDescription, so the order
        // must match DidomiToggle.State.
        return listOf(
            languagesHelper.getTranslation("reset_consent_action", additionalMacros = getVendorNameParams()),
            languagesHelper.getTranslation("disable_consent_action", additionalMacros = getVendorNameParams()),
            languagesHelper.getTranslation("enable_consent_action", additionalMacros = getVendorNameParams())
        )
    }

    /* Consent status labels */
    private fun getConsentStatusLabels(): List<String> {
        // Indexed by state ordinals in both accessibility descriptions, so the order of these
        // three keys must follow DidomiToggle.State.
        return listOf(
            languagesHelper.getTranslation("disabled"),
            languagesHelper.getTranslation("enabled"),
            languagesHelper.getTranslation("unspecified")
        )
    }

    /**
     * The translation key comes from getDisclaimerKey, {name} is filled with the vendor name and
     * anchor tags are stripped from the result.
     */
    fun getVendorDisclaimer(vendor: InternalVendor) =
        (
            languagesHelper.getTranslation(
                key = getDisclaimerKey(vendor),
                additionalMacros = mapOf("{name}" to vendor.name)
            )
        ).stripAnchorTags()

    private fun getDisclaimerKey(vendor: InternalVendor) = when {
        hasLegIntClaimVendor(vendor) -> "iab_vendor_disclaimer_li"
        isIabVendorOnly(vendor) -> "iab_vendor_disclaimer"
        else -> "non_iab_vendor_disclaimer"
    }

    /**
     * The current, default and "en" language codes are passed in that order; the result is null
     * when no URL entry is found.
     */
    fun getLegIntClaimUrl(vendor: InternalVendor): String? =
        vendor.findUrlForLanguages(
            languagesHelper.getCurrentLanguageCode(),
            languagesHelper.defaultLanguageCode,
            "en"
        )?.legIntClaim

    fun getIabPolicyUrl() =
        "https://iabeurope.eu/iab-europe-transparency-consent-framework-policies/"

    /**
     * Substitutes an empty name when no vendor is selected.
     */
    fun getVendorNameParams() = mapOf("{targetName}" to (selectedVendor.value?.name ?: ""))

    // Global toggle state for all vendors
    fun getConsentState(): DidomiToggle.State {
        // The ENABLED check comes first, so an empty vendor list gives ENABLED.
        return when {
            areAllVendorsConsented() -> DidomiToggle.State.ENABLED
            areAllVendorsLegIntAccepted() -> DidomiToggle.State.DISABLED
            else -> DidomiToggle.State.UNKNOWN
        }
    }

    open fun getSelectedVendorDescription(): Accessibility {
        // Both label lists are indexed with this ordinal, so a missing consent state falls back to
        // the UNKNOWN entries.
        val ordinal = (selectedVendorConsentState.value ?: DidomiToggle.State.UNKNOWN).ordinal
        return Accessibility(
            getDataProcessingConsentLabel() + ", " + (selectedVendor.value?.name ?: ""),
            getResetConsentActions()[ordinal],
            getConsentStatusLabels()[ordinal],
        )
    }

    open fun getSelectedVendorLegIntDescription(): Accessibility {
        // A missing leg-int state counts as ENABLED; any state other than ENABLED indexes the
        // action list at UNKNOWN's ordinal, while the status label uses the real state.
        val state = selectedVendorLegIntState.value ?: DidomiToggle.State.ENABLED
        val actionState = if (state == DidomiToggle.State.ENABLED) state else DidomiToggle.State.UNKNOWN
        return Accessibility(
            getDataProcessingLegIntLabel() + ", " + (selectedVendor.value?.name ?: ""),
            getEnableLegIntActions()[actionState.ordinal],
            getConsentStatusLabels()[state.ordinal],
        )
    }

    fun isUpdatingToggles() = togglesUpdating
    /**
     * Lets callers raise or clear the flag around their own programmatic toggle writes.
     */
    fun setUpdatingToggles(value: Boolean) {
        togglesUpdating = value
    }

    /**
     * Uses the theme's custom save label, with the translation key as the default.
     */
    fun getSaveLabel() = languagesHelper.getCustomTranslationWithDefault(getThemeConfig().saveButtonLabel, "save_11a80ec3")
    // Save button
    fun getSaveAndBackButton(): Accessibility {
        return Accessibility(
            getSaveLabel(),
            languagesHelper.getTranslation("save_vendor_and_back_to_purpose")
        )
    }

    fun getSelectedVendorLiveData() = selectedVendor

    fun getSelectedVendorConsentStateLiveData() = selectedVendorConsentState

    fun getSelectedVendorLegIntStateLiveData() = selectedVendorLegIntState

    fun getVendorsDeviceStorageLoadedLiveData() = vendorsDeviceStorageLoaded

    /**
     * False both when the value is unset and when it is false.
     */
    fun isDeviceStorageLoaded() = vendorsDeviceStorageLoaded.value == true

    fun getSelectPartnersLabel() =
        languagesHelper.getTranslation("select_partners")

    fun getCategoriesOfDataLabel() = languagesHelper.getTranslation("categories_of_data")

    fun getDataProcessingLegIntLabel() = languagesHelper.getTranslation("data_processing_based_legitimate_interest")

    fun getRequiredDataProcessingLabel() = languagesHelper.getTranslation("required_data_processing")

    fun getAdditionalDataProcessingLabel() = languagesHelper.getTranslation("additional_data_processing")

    fun getIabTcfWebsiteLink() = languagesHelper.getTranslation("link_iab_tcf_website")

    fun getPrivacyPolicyLinkLabel() = languagesHelper.getTranslation("link_privacy_policy")

    fun getLegitimateInterestTitle() = languagesHelper.getTranslation("legitimate_interest")

    fun getUserInformationTitle() = languagesHelper.getTranslation("user_information_title")

    fun getUserInformationButton(): Accessibility {
        return Accessibility(
            getUserInformationTitle(),
            languagesHelper.getTranslation("access_user_information")
        )
    }

    fun getTransparencyButtonLabel(): SpannableString {
        // Underlines the title and its suffix in the same way as getPrivacyPolicyButtonTitle.
        return SpannableString(getTransparencyButtonTitle() + "[\u00a7]").apply {
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun getLegitimateInterestLabel(): SpannableString {
        return SpannableString(getLegitimateInterestTitle() + "[\u00a7]").apply {
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun getPartnersDescription(): Spanned? {
        // Null when the theme has no partners description; otherwise the custom translation
        // becomes a Spanned via toSpannedAuto.
        val text = getThemeConfig().partnersDescription
        if (text != null) {
            return languagesHelper.getCustomTranslation(text).toSpannedAuto()
        }
        return null
    }

    fun getPurposesDescription(): Spanned? {
        // Same as getPartnersDescription except that the conversion uses fromHtmlCompat.
        val text = getThemeConfig().purposesDescription
        if (text != null) {
            return languagesHelper.getCustomTranslation(text).fromHtmlCompat()
        }
        return null
    }

    fun getStorageDurationLabel(vendor: InternalVendor): String? {
        val values: MutableMap<String, String> = mutableMapOf(
            "{vendorName}" to (vendor.name)
        )
        var humanizedRetentionDuration: String? = null
        val cookieMaxAgeSeconds = vendor.cookieMaxAgeSeconds

        // The non-cookie storage text is fetched first so it can be returned alone or appended to
        // the cookie text.
        if (vendor.usesNonCookieAccess) {
            humanizedRetentionDuration =
                languagesHelper.getTranslation("other_means_of_storage")
        }

        // Without a cookie age the result is the non-cookie text, or null when the vendor uses no
        // other means of storage.
        if (cookieMaxAgeSeconds == null) {
            return humanizedRetentionDuration
        }

        // A positive age gets a humanized duration and a trailing period; zero or a negative age
        // gives the browsing-session text with no period.
        val text = if (cookieMaxAgeSeconds > 0) {
            values["{humanizedStorageDuration}"] = DateHelper.humanize(languagesHelper, cookieMaxAgeSeconds)
            languagesHelper.getTranslatedText(
                "vendor_storage_duration",
                TextCase.NONE,
                values
            ) + "."
        } else {
            languagesHelper.getTranslatedText(
                "browsing_session_storage_duration",
                TextCase.NONE,
                values
            )
        }

        return if (humanizedRetentionDuration != null) {
            // With non-cookie access both texts are joined by a single space, cookie text first.
            String.format("%s %s", text, humanizedRetentionDuration)
        } else {
            text
        }
    }

    fun getLegIntPurposeList(vendor: InternalVendor): List<InternalPurpose> {
        val purposeIds = vendor.legIntPurposeIds
        // Ids the repository does not resolve are dropped, so the result can be shorter than
        // legIntPurposeIds.
        return purposeIds.mapNotNull { purposeId ->
            findPurposeById(purposeId)
        }
    }

    fun getPurposeList(vendor: InternalVendor): List<InternalPurpose> {
        val purposeIds = vendor.purposeIds
        return purposeIds.mapNotNull { purposeId ->
            findPurposeById(purposeId)
        }
    }

    private fun findPurposeById(purposeId: String): InternalPurpose? = vendorRepository.getPurpose(purposeId)

    fun getPrivacyPolicyUrl(vendor: InternalVendor): String? {
        val privacyUrl = vendor.privacyPolicyUrl
        // A blank URL of the vendor's own counts as missing, which leads to the localized lookup.
        return if (privacyUrl != null && !privacyUrl.isBlank()) {
            vendor.privacyPolicyUrl
        } else {
            val urls = vendor.findUrlForLanguages(
                languagesHelper.getCurrentLanguageCode(),
                languagesHelper.defaultLanguageCode,
                "en"
            )
            urls?.privacy
        }
    }

    fun getDeviceStorageLabelForVendor(vendor: InternalVendor): Spanned {
        // A missing disclosure URL gives the link an empty target.
        return getDeviceStorageLinkLabel().toSpannedLink(vendor.deviceStorageDisclosureUrl ?: "")
    }

    private fun getVendorNameWithIab(vendor: InternalVendor) =
        if (isIabVendorOnly(vendor)) {
            String.format(
                "%s, %s",
                vendor.name.unescapeAmpersand(),
                "IAB\u00a0TCF"
            )
        } else {
            vendor.name.unescapeAmpersand()
        }

    fun isIabVendorOnly(vendor: InternalVendor): Boolean {
        return isIabEnabled() && vendor.isIabVendor
    }

    fun buildVendorTitle(vendor: InternalVendor): CharSequence {
        val vendorTitle = if (isIabVendorOnly(vendor)) {
            val text = vendor.name.unescapeAmpersand() + " \t\t " + "IAB\u00a0TCF"
            // The suffix IAB, non-breaking space, TCF is seven characters long, so this index
            // marks its start.
            val tcfStartIndex = text.length - 7
            SpannableString(text).apply {
                // Both spans run from the suffix start to the end; EXCLUSIVE_INCLUSIVE means text
                // inserted at the end would also be styled.
                setSpan(
                    ForegroundColorSpan(themeProvider.linkColor),
                    tcfStartIndex, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), tcfStartIndex, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            vendor.name.unescapeAmpersand()
        }
        return vendorTitle
    }

    fun getDeviceStorageLabel(): String {
        return languagesHelper.getTranslation("device_storage")
    }

    fun getVendors(): List<InternalVendor> = sortedVendors

    fun getAllPartnersLabel(): String {
        // With 12 vendors the label is followed by " (12)".
        return languagesHelper.getTranslation("all_partners") + " (" + getVendors().size + ")"
    }

    fun getTitle(): String = TitleHelper.getTitle(configurationRepository, languagesHelper)

    fun getClosePurposesButton(): Accessibility {
        return Accessibility(
            languagesHelper.getTranslation("close"), //button label
            languagesHelper.getTranslation("go_back_to_purposes_list") //Description
        )
    }

    fun getClosePartnersButton(): Accessibility {
        return Accessibility(
            languagesHelper.getTranslation("close"),
            languagesHelper.getTranslation("go_back_to_partners_list")
        )
    }

    private fun getDeviceStorageLinkLabel(): String {
        return languagesHelper.getTranslation("device_storage_link")
    }

    fun hasBulkVendors() = hasBulkVendors

    fun canRevokeConsent() = canRevokeConsent

    fun buildBulkItem(): VendorItem.Bulk? {
        // Non-null only when hasBulkVendors is true; the label fills both text slots and the state
        // comes from getConsentState at call time.
        if (hasBulkVendors()) {
            val label = getAllPartnersLabel()
            return VendorItem.Bulk(
                label,
                label,
                getAllPartnerActions(),
                getConsentStatusLabels(),
                null,
                !isAllVendorsStandard(),
                getConsentState()
            )
        }
        return null
    }

    fun getVendorListItems(): List<VendorItem> {
        val items = ArrayList<VendorItem>()
        items.add(
            VendorItem.Header(
                getSelectPartnersLabel(),
                getPartnersDescription(),
                getUserInformationButton(),
                getUserInformationTitle()
            )
        )
        if (hasBulkVendors()) {
            // The !! holds because buildBulkItem returns non-null whenever hasBulkVendors is true,
            // and that lazy value cannot change between the two calls.
            items.add(buildBulkItem()!!)
        }
        // Vendor items come after the header and the optional bulk item.
        items.addAll(buildVendorItems())
        return items
    }

    fun sendVendorsChangedEvent() {
        // Only forwards to the API events repository; setAllVendorsConsent calls it after tracking
        // its event.
        apiEventsRepository.sendVendorsChangedEvent()
    }

    fun sendVendorsViewedEvent() {
        apiEventsRepository.sendVendorsViewedEvent()
    }

    fun getLogoProvider(): LogoProvider {
        // Returns the injected provider as it is.
        return logoProvider
    }
}
