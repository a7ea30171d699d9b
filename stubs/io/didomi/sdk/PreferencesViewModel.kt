// Stand-in for io.didomi.sdk.PreferencesViewModel, the consent SDK's model of the preferences screens
// (vendor SDK, not served by any registry): the purposes list (purposes, or categories of purposes,
// with a toggle each), a purpose's detail, a category's detail, and their buttons. Toggling changes
// only this model's states; saving records them through ConsentRepository (which keeps them in the
// shared preferences), agreeing or disagreeing to all records every choice at once; each closes the
// preferences and the notice.
package io.didomi.sdk

import androidx.lifecycle.MutableLiveData
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.events.Event
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.mobile.DidomiToggle

internal open class PreferencesViewModel(
    protected val apiEventsRepository: ApiEventsRepository,
    protected val configurationRepository: ConfigurationRepository,
    protected val consentRepository: ConsentRepository,
    protected val contextHelper: SdkUrlBuilder,
    protected val eventsRepository: EventsRepository,
    protected val languagesHelper: TranslationManager,
    protected val userChoicesInfoProvider: UserChoicesInfoProvider,
    protected val userStatusRepository: UserStatusRepository,
    private val uiProvider: UiProvider,
    protected val vendorRepository: VendorRepository,
    val logoProvider: LogoProvider,
    protected val navigationManager: NavigationManager
) {
    private val appConfiguration: AppConfiguration
        get() = configurationRepository.getAppConfig()

    private val legitimateInterestEnabled: Boolean
        get() = configurationRepository.hasLegitimateInterest

    /** The purposes shown: those the app's vendors need, and the essential ones. */
    val purposes: List<InternalPurpose> by lazy {
        val categories = appConfiguration.preferences.categories
        vendorRepository.getRequiredPurposes().sortedWith(PurposeCategoryComparator(flattenCategories(categories)))
    }

    /** The consent and legitimate interest states the user set, per purpose id. */
    private val consentStates = mutableMapOf<String, DidomiToggle.State>()
    private val legIntStates = mutableMapOf<String, DidomiToggle.State>()

    private val selectedPurpose = MutableLiveData<InternalPurpose?>()
    private val selectedPurposeState = MutableLiveData<DidomiToggle.State?>()
    private val selectedPurposeLegIntState = MutableLiveData<DidomiToggle.State?>()
    private val selectedCategory = MutableLiveData<PurposeCategory?>()
    private val selectedCategoryState = MutableLiveData<DidomiToggle.State?>()

    /** The states of a purpose when its detail opened, restored when the detail is left unsaved. */
    private var detailConsentBackup: DidomiToggle.State? = null
    private var detailLegIntBackup: DidomiToggle.State? = null

    /** The states of a category's purposes when it opened, restored when it is closed unsaved. */
    private var categoryBackup: Map<String, DidomiToggle.State>? = null

    /** Whether the list was scrolled to its end (a sticky footer shows its choices only then). */
    var scrollIndicatorReached: Boolean = false

    /** The user closed the screen without choosing: the notice stays required. */
    var requiresUserAction: Boolean = false
        private set

    /** The screens cannot be closed while consent is required and not given. */
    val contentRequired: Boolean
        get() = !appConfiguration.preferences.canCloseWhenConsentIsMissing && consentRepository.shouldRequestConsent()

    val companyLogoUrl: String
        get() = appConfiguration.app.logoUrl

    init {
        resetStatesFromToken()
    }

    fun resetStatesFromToken() {
        val token = consentRepository.getConsentToken()
        consentStates.clear()
        legIntStates.clear()
        purposes.forEach { purpose ->
            consentStates[purpose.id] = when {
                purpose.isEssential -> DidomiToggle.State.ENABLED
                else -> getPurposeConsentStatus(token, purpose.id).toToggleState()
            }
            legIntStates[purpose.id] = when (getPurposeLegitimateInterestStatus(token, purpose.id)) {
                ConsentStatus.DISABLE -> DidomiToggle.State.DISABLED
                else -> DidomiToggle.State.ENABLED
            }
        }
    }

    private fun ConsentStatus.toToggleState(): DidomiToggle.State = when (this) {
        ConsentStatus.ENABLE -> DidomiToggle.State.ENABLED
        ConsentStatus.DISABLE -> DidomiToggle.State.DISABLED
        ConsentStatus.UNKNOWN -> DidomiToggle.State.UNKNOWN
    }

    private fun flattenCategories(categories: List<PurposeCategory>): List<PurposeCategory> =
        categories.flatMap { if (it.type == PurposeCategory.Type.Category) it.children else listOf(it) }

    // ----- lookups -----

    fun getPurpose(id: String): InternalPurpose? = purposes.firstOrNull { it.id == id }

    fun findPurpose(id: String): InternalPurpose? = getPurpose(id)

    fun getCategory(id: String): PurposeCategory? =
        appConfiguration.preferences.categories.firstOrNull { it.id == id && it.type == PurposeCategory.Type.Category }

    fun purposesOf(category: PurposeCategory): List<InternalPurpose> =
        category.children.filter { it.type == PurposeCategory.Type.Purpose }.mapNotNull { getPurpose(it.purposeId) }

    fun getUiProvider(): UiProvider = uiProvider

    // ----- states -----

    fun getPurposeStatus(purpose: InternalPurpose): DidomiToggle.State =
        consentStates[purpose.id] ?: DidomiToggle.State.UNKNOWN

    fun getSelectedPurposeLiveData(): MutableLiveData<InternalPurpose?> = selectedPurpose

    fun getSelectedPurposeStateLiveData(): MutableLiveData<DidomiToggle.State?> = selectedPurposeState

    fun getSelectedPurposeLegIntStateLiveData(): MutableLiveData<DidomiToggle.State?> = selectedPurposeLegIntState

    fun getSelectedCategoryLiveData(): MutableLiveData<PurposeCategory?> = selectedCategory

    fun getSelectedCategoryStateLiveData(): MutableLiveData<DidomiToggle.State?> = selectedCategoryState

    fun selectPurpose(purpose: InternalPurpose) = setSelectedPurpose(purpose)

    fun setSelectedPurpose(purpose: InternalPurpose) {
        selectedPurpose.value = purpose
        selectedPurposeState.value = getPurposeStatus(purpose)
        selectedPurposeLegIntState.value = legIntStates[purpose.id]
    }

    /** The purpose takes the state (a purpose toggled in the list). */
    fun setEnabledForSelectedPurpose(purpose: InternalPurpose, state: DidomiToggle.State) {
        setPurposeState(purpose, state)
    }

    fun setPurposeState(purpose: InternalPurpose, state: DidomiToggle.State) {
        if (purpose.isEssential) return
        consentStates[purpose.id] = state
        if (selectedPurpose.value?.id == purpose.id) selectedPurposeState.value = state
        selectedCategory.value?.let { selectedCategoryState.value = getCategoryToggleState(it) }
    }

    /** From the purpose detail: the consent toggle. */
    fun setConsentState(purpose: InternalPurpose, state: DidomiToggle.State) = setPurposeState(purpose, state)

    /** From the purpose detail: the objection toggle (enabled means the legitimate interest is refused). */
    fun setLegIntState(purpose: InternalPurpose, state: DidomiToggle.State) {
        val legIntState = if (state == DidomiToggle.State.ENABLED) DidomiToggle.State.DISABLED else DidomiToggle.State.ENABLED
        legIntStates[purpose.id] = legIntState
        if (selectedPurpose.value?.id == purpose.id) selectedPurposeLegIntState.value = legIntState
    }

    /** The purpose's legitimate interest is refused (its objection is on). */
    fun isPurposeDisabled(purpose: InternalPurpose): Boolean = legIntStates[purpose.id] == DidomiToggle.State.DISABLED

    fun initPurposeState(purpose: InternalPurpose) {
        detailConsentBackup = consentStates[purpose.id]
        detailLegIntBackup = legIntStates[purpose.id]
    }

    fun resetPurposeDetailsState() {
        selectedPurpose.value?.let { setSelectedPurpose(it) }
    }

    /** Leaving the detail (or a category) without saving restores the states it opened with. */
    fun onPurposeDetailsBack() {
        selectedPurpose.value?.let { purpose ->
            detailConsentBackup?.let { consentStates[purpose.id] = it }
            detailLegIntBackup?.let { legIntStates[purpose.id] = it }
            setSelectedPurpose(purpose)
        }
        categoryBackup?.let { consentStates.putAll(it) }
        categoryBackup = null
    }

    /** Leaving the detail with save keeps its states for the list. */
    fun onPurposeDetailsSave() {
        detailConsentBackup = null
        detailLegIntBackup = null
        selectedPurpose.value?.let { selectedPurposeState.value = getPurposeStatus(it) }
    }

    fun clearSelection() {
        selectedPurpose.value = null
        selectedCategory.value = null
    }

    fun isSelectedPurposeEssential(): Boolean = selectedPurpose.value?.isEssential == true

    fun isSelectedPurposeEssentialOrDisabled(): Boolean =
        isSelectedPurposeEssential() || selectedPurposeState.value == DidomiToggle.State.UNKNOWN

    fun isConsentNotEssentialPurpose(purpose: InternalPurpose): Boolean =
        !purpose.isEssential && vendorRepository.getConsentPurposes().contains(purpose)

    fun isLegitimateInterestNotEssentialPurpose(purpose: InternalPurpose): Boolean =
        legitimateInterestEnabled && !purpose.isEssential && vendorRepository.getLegitimateInterestPurposes().contains(purpose)

    fun isSelectedPurposeConsentNotEssential(): Boolean = selectedPurpose.value?.let { isConsentNotEssentialPurpose(it) } == true

    fun isSelectedPurposeLegIntNotEssential(): Boolean =
        selectedPurpose.value?.let { isLegitimateInterestNotEssentialPurpose(it) } == true

    /** Some purpose relies on legitimate interest, so the screens cannot simply be dismissed. */
    fun isLegIntNotEssential(): Boolean = legitimateInterestEnabled && purposes.any { isLegitimateInterestNotEssentialPurpose(it) }

    // ----- categories -----

    fun selectCategory(category: PurposeCategory) {
        selectedCategory.value = category
        selectedCategoryState.value = getCategoryToggleState(category)
        categoryBackup = purposesOf(category).associate { it.id to getPurposeStatus(it) }
    }

    /** Enabled when all its purposes are, disabled when all are, unknown otherwise. */
    fun getCategoryToggleState(category: PurposeCategory): DidomiToggle.State {
        val states = purposesOf(category).filterNot { it.isEssential }.map { getPurposeStatus(it) }.toSet()
        return states.singleOrNull() ?: DidomiToggle.State.UNKNOWN
    }

    fun setEnabledForCategory(category: PurposeCategory, state: DidomiToggle.State) = applyCategoryState(category, state)

    fun applyCategoryState(category: PurposeCategory, state: DidomiToggle.State) {
        purposesOf(category).forEach { setPurposeState(it, state) }
        selectedCategoryState.value = getCategoryToggleState(category)
    }

    fun saveCategory(category: PurposeCategory) {
        categoryBackup = null
        selectedCategoryState.value = getCategoryToggleState(category)
    }

    fun isCategoryEnabled(category: PurposeCategory?): Boolean =
        category != null && getCategoryToggleState(category) != DidomiToggle.State.UNKNOWN

    /** A category whose purposes are all essential has nothing to choose. */
    fun isCategoryHidden(category: PurposeCategory): Boolean = purposesOf(category).all { it.isEssential }

    fun hasEnabledChildPurposes(category: PurposeCategory): Boolean =
        purposesOf(category).any { getPurposeStatus(it) == DidomiToggle.State.ENABLED }

    fun getCategoryTitle(category: PurposeCategory): String = languagesHelper.getCustomTranslation(category.name)

    fun getCategoryItems(category: PurposeCategory): MutableList<PurposeDisplayItem> = buildCategoryItems(category, false).toMutableList()

    fun buildCategoryItems(category: PurposeCategory, onlyPurposes: Boolean): List<PurposeDisplayItem> {
        val items = mutableListOf<PurposeDisplayItem>()
        if (!onlyPurposes) {
            items.add(
                PurposeDisplayCategoryHeader(
                    getCategoryTitle(category),
                    languagesHelper.getCustomTranslation(category.description)
                )
            )
        }
        purposesOf(category).forEach { items.add(buildPurposeItem(it)) }
        return items
    }

    fun isSpecialFeatureFlagEnabled(): Boolean = false

    // ----- bulk action -----

    fun isBulkActionEnabled(): Boolean = purposes.count { !it.isEssential } > 1

    /** Enabled when every choosable purpose is, disabled when every one is, unknown otherwise. */
    @JvmOverloads
    fun getBulkActionToggleState(includeUnknown: Boolean = true): DidomiToggle.State {
        val states = purposes.filterNot { it.isEssential }.map { getPurposeStatus(it) }
            .filter { includeUnknown || it != DidomiToggle.State.UNKNOWN }.toSet()
        return states.singleOrNull() ?: DidomiToggle.State.UNKNOWN
    }

    fun setBulkActionToggleValue(state: DidomiToggle.State) {
        purposes.filterNot { it.isEssential }.forEach { setPurposeState(it, state) }
    }

    fun shouldShowBulkActionActive(): Boolean = getBulkActionToggleState() == DidomiToggle.State.ENABLED

    fun shouldShowBulkActionInactive(): Boolean = getBulkActionToggleState() == DidomiToggle.State.DISABLED

    fun isBulkActionReadyToShowChoices(): Boolean = getBulkActionToggleState() == DidomiToggle.State.UNKNOWN

    // ----- legitimate interest footer -----

    fun hasShowLegalInterestsButtonEnabled(): Boolean = isLegIntNotEssential()

    fun shouldShowLegIntButton(): Boolean = !contentRequired

    fun setFooterItemsLabelsLegIntUpdateStarted() {
        scrollIndicatorReached = !hasShowLegalInterestsButtonEnabled()
    }

    fun notifyFooterItemsIfLegIntChanged() {
        selectedPurpose.value?.let { selectedPurposeLegIntState.value = legIntStates[it.id] }
    }

    fun clearPurposeStateIfLegIntUpdate() {
        if (!legitimateInterestEnabled) legIntStates.keys.forEach { legIntStates[it] = DidomiToggle.State.ENABLED }
    }

    fun updatePurposeStateIfLegIntUpdate() {
        selectedPurpose.value?.let { setSelectedPurpose(it) }
    }

    /** The save button is enabled once every choosable purpose has a known state. */
    fun isSaveEnabled(): Boolean = purposes.filterNot { it.isEssential }.none { getPurposeStatus(it) == DidomiToggle.State.UNKNOWN }

    fun showNonEditableText(): Boolean = purposes.any { it.isEssential }

    fun showFooterPurposesText(): Boolean = !isSaveEnabled()

    fun getFooterPurposesItemLabel(): String = languagesHelper.getTranslation("disabled_save_button_description")

    fun hasDataProcessingItemsAvailable(): Boolean = buildAdditionalDataProcessing() != null

    // ----- texts -----

    fun getTitleId(): String = getPurposesPreferencesTitle()

    fun getPurposesPreferencesTitle(): String = languagesHelper.getCustomTranslationWithDefault(
        appConfiguration.preferences.content.title, "consent_management"
    )

    fun getPurposesLinkText(): String = languagesHelper.getTranslation("disabled_save_button_description")

    fun getDisabledSaveDescription(): String = languagesHelper.getTranslation("disabled_save_button_description")

    fun getSaveButtonText(): String = languagesHelper.getCustomTranslationWithDefault(
        appConfiguration.preferences.content.save, "save_11a80ec3", TextCase.UPPER_CASE
    )

    fun getAgreeButtonText(): String = languagesHelper.getCustomTranslationWithDefault(
        appConfiguration.preferences.content.agreeToAll, "agree_to_all_5b7ca45d", TextCase.UPPER_CASE
    )

    fun getDisagreeButtonText(): String = languagesHelper.getCustomTranslationWithDefault(
        appConfiguration.preferences.content.disagreeToAll, "disagree_to_all_c0355616", TextCase.UPPER_CASE
    )

    fun getAcceptDataProcessingText(): String = languagesHelper.getTranslation("accept_data_processing")

    fun getRefuseDataProcessingText(): String = languagesHelper.getTranslation("refuse_data_processing")

    fun getPurposeName(purpose: InternalPurpose): String = purpose.name

    fun getPurposeDescription(purpose: InternalPurpose): String = purpose.description

    fun hasSelectedPurposeDescriptionLegal(): Boolean = !selectedPurpose.value?.descriptionLegal.isNullOrBlank()

    fun getDescriptionLegal(): String = selectedPurpose.value?.descriptionLegal.orEmpty()

    fun getSelectedPurposeIllustrations(): List<String> = selectedPurpose.value?.illustrations.orEmpty()

    fun getIllustrationExplanation(): String = languagesHelper.getTranslation("purpose_illustration_explanation")

    fun getOptInLabel(): String = languagesHelper.getTranslation("opt_in")

    fun getLegitimateInterestLabel(): String = languagesHelper.getTranslation("object_to_legitimate_interest")

    /** The logo is hidden when the theme hides the branding, or on the screens that ask for it. */
    fun isLogoVisible(isScreenWithoutLogo: Boolean): Boolean = appConfiguration.theme.hideBranding || isScreenWithoutLogo

    fun isLogoHidden(isScreenWithoutLogo: Boolean): Boolean = isLogoVisible(isScreenWithoutLogo)

    fun shouldHidePoweredBy(isScreenWithoutLogo: Boolean): Boolean = isLogoVisible(isScreenWithoutLogo)

    // ----- accessibility items -----

    fun getCloseButtonLabel(): Accessibility =
        Accessibility(languagesHelper.getTranslation("close"), languagesHelper.getTranslation("close_purpose_view"))

    fun buildCloseButtonItem(): Accessibility =
        Accessibility(languagesHelper.getTranslation("close"), languagesHelper.getTranslation("go_back_to_purposes_list"))

    fun buildBackButtonItem(): Accessibility =
        Accessibility(languagesHelper.getTranslation("close"), languagesHelper.getTranslation("go_back_to_purposes_list"))

    fun buildSaveVendorItem(): Accessibility =
        Accessibility(getSaveButtonText(), languagesHelper.getTranslation("save_data_processing_choices"))

    fun buildSaveDataProcessingItem(): Accessibility =
        Accessibility(getSaveButtonText(), languagesHelper.getTranslation("save_data_processing_choices"))

    private fun stateLabel(state: DidomiToggle.State?): String = languagesHelper.getTranslation(
        when (state) {
            DidomiToggle.State.ENABLED -> "enabled"
            DidomiToggle.State.DISABLED -> "disabled"
            else -> "unspecified"
        }
    )

    fun buildPurposeDetailsItem(): Accessibility = Accessibility(
        getOptInLabel(), languagesHelper.getTranslation("consent"), stateLabel(selectedPurposeState.value)
    )

    fun buildLegIntDetailsItem(): Accessibility = Accessibility(
        getLegitimateInterestLabel(), languagesHelper.getTranslation("legitimate_interest"),
        languagesHelper.getTranslation(
            if (selectedPurposeLegIntState.value == DidomiToggle.State.DISABLED) "object_to_legitimate_interest_status_on"
            else "object_to_legitimate_interest_status_off"
        )
    )

    /** The "partners of this purpose" button: its text and accessibility, or null when no partner relies on it. */
    fun buildPartnersForPurposeConsentItem(purpose: InternalPurpose): Pair<String, Accessibility>? {
        if (vendorRepository.getVendorsForPurpose(purpose).isEmpty()) return null
        val text = languagesHelper.getTranslation("view_partners_for_purpose_consent")
        return text to Accessibility(text, languagesHelper.getTranslation("view_partners_for_purpose"))
    }

    fun buildPartnersForPurposeLiItem(purpose: InternalPurpose): Pair<String, Accessibility>? {
        if (vendorRepository.getLegIntVendorsForPurpose(purpose).isEmpty()) return null
        val text = languagesHelper.getTranslation("view_partners_for_purpose_li")
        return text to Accessibility(text, languagesHelper.getTranslation("view_partners_for_purpose"))
    }

    // ----- list items -----

    fun buildPurposeItem(purpose: InternalPurpose): PurposeDisplayItem2 {
        val state = getPurposeStatus(purpose)
        return PurposeDisplayItem2(
            id = purpose.id.hashCode().toLong(),
            type = PurposeDisplayItem.PurposeItemType.Purpose,
            dataId = purpose.id,
            iconId = 0,
            label = purpose.name,
            labelEssential = languagesHelper.getTranslation("essential_purpose_label"),
            isEssential = purpose.isEssential,
            hasTwoStates = state != DidomiToggle.State.UNKNOWN,
            accessibilityLabel = purpose.name,
            accessibilityActionDescription = languagesHelper.getTranslation("know_more_about_this_purpose"),
            state = state,
            accessibilityStateActionDescription = toggleActions("this_purpose"),
            accessibilityStateDescription = toggleStates(),
            accessibilityAnnounceState = false
        )
    }

    private fun buildCategoryItem(category: PurposeCategory): PurposeDisplayItem2 {
        val state = getCategoryToggleState(category)
        val name = getCategoryTitle(category)
        return PurposeDisplayItem2(
            id = ("category:" + category.id).hashCode().toLong(),
            type = PurposeDisplayItem.PurposeItemType.Category,
            dataId = category.id,
            iconId = 0,
            label = name,
            labelEssential = languagesHelper.getTranslation("essential_purpose_label"),
            isEssential = isCategoryHidden(category),
            hasTwoStates = state != DidomiToggle.State.UNKNOWN,
            accessibilityLabel = name,
            accessibilityActionDescription = languagesHelper.getTranslation("go_to_purpose_configuration_view"),
            state = state,
            accessibilityStateActionDescription = toggleActions("this_purpose"),
            accessibilityStateDescription = toggleStates(),
            accessibilityAnnounceState = false
        )
    }

    /** What activating a toggle does, by its state (DISABLED, ENABLED, UNKNOWN). */
    private fun toggleActions(target: String): List<String> = listOf(
        languagesHelper.getTranslation("enable_$target"),
        languagesHelper.getTranslation("disable_$target"),
        languagesHelper.getTranslation("enable_$target")
    )

    private fun toggleStates(): List<String> = listOf(
        languagesHelper.getTranslation("disabled"),
        languagesHelper.getTranslation("enabled"),
        languagesHelper.getTranslation("unspecified")
    )

    private fun buildAdditionalDataProcessing(): PurposeDisplayAdditionalDataProcessing? {
        val items = vendorRepository.getRequiredVendors().flatMap { vendorRepository.getAdditionalDataProcessing(it) }
            .distinctBy { it.id }
            .map { PurposeDisplayAdditionalDataProcessing.DataProcessingItem(it.name, it) }
        if (items.isEmpty()) return null
        return PurposeDisplayAdditionalDataProcessing(
            languagesHelper.getTranslation("list_of_additional_data_processing_on_purposes"),
            languagesHelper.getTranslation("read_more"),
            items
        )
    }

    /** The purposes list: its header, the bulk action, the purposes (or categories), then the partners button. */
    fun buildMainItems(): MutableList<PurposeDisplayItem> {
        val items = mutableListOf<PurposeDisplayItem>()
        val content = appConfiguration.preferences.content
        items.add(
            PurposeDisplayHeader(
                languagesHelper.getCustomTranslationWithDefault(content.text, "preferences_message").toSpannedAuto(),
                languagesHelper.getTranslation("our_privacy_policy").takeIf { appConfiguration.app.privacyPolicyURL.isNotBlank() }
                    ?.toSpannedLink(appConfiguration.app.privacyPolicyURL),
                languagesHelper.getTranslation("view_privacy_policy"),
                appConfiguration.app.privacyPolicyURL
            )
        )
        if (isBulkActionEnabled()) {
            items.add(
                PurposeBulkAction(
                    languagesHelper.getTranslation("bulk_action_on_purposes_mobile"),
                    getBulkActionToggleState(),
                    toggleActions("all_data_processing"),
                    toggleStates()
                )
            )
        }
        val categories = appConfiguration.preferences.categories
        if (categories.isEmpty()) {
            purposes.forEach { items.add(buildPurposeItem(it)) }
        } else {
            categories.forEach { entry ->
                if (entry.type == PurposeCategory.Type.Category) {
                    if (purposesOf(entry).isNotEmpty()) items.add(buildCategoryItem(entry))
                } else {
                    getPurpose(entry.purposeId)?.let { items.add(buildPurposeItem(it)) }
                }
            }
        }
        buildAdditionalDataProcessing()?.let { items.add(it) }
        items.add(
            PurposeSdkStorageDisclosure(
                languagesHelper.getTranslation("sdk_storage_disclosure_title"),
                languagesHelper.getTranslation("sdk_storage_disclosure_accessibility")
            )
        )
        if (vendorRepository.getRequiredVendors().isNotEmpty()) {
            items.add(
                PurposeVendorButton(
                    languagesHelper.getTranslation("view_all_partners_with_count"),
                    languagesHelper.getTranslation("view_all_partners")
                )
            )
        }
        return items
    }

    // ----- saving -----

    private fun purposesIn(state: DidomiToggle.State) =
        purposes.filter { !it.isEssential && getPurposeStatus(it) == state }.toSet()

    private fun legIntPurposesIn(state: DidomiToggle.State) =
        purposes.filter { !it.isEssential && legIntStates[it.id] == state }.toSet()

    /** A vendor the user did not choose for is enabled when every purpose it needs consent for is enabled. */
    private fun vendorsFollowingPurposes(enabledPurposes: Set<InternalPurpose>): Pair<Set<InternalVendor>, Set<InternalVendor>> {
        val enabledIds = enabledPurposes.map { it.id }.toSet() + purposes.filter { it.isEssential }.map { it.id }
        val (enabled, disabled) = vendorRepository.getConsentVendors().partition { vendor ->
            vendor in userChoicesInfoProvider.enabledVendors ||
                (vendor !in userChoicesInfoProvider.disabledVendors && vendor.purposeIds.all { it in enabledIds })
        }
        return enabled.toSet() to disabled.toSet()
    }

    /** Records the choices as they stand and closes the preferences and the notice. */
    fun saveAndClose() {
        val enabledPurposes = purposesIn(DidomiToggle.State.ENABLED)
        val (enabledVendors, disabledVendors) = vendorsFollowingPurposes(enabledPurposes)
        val liVendors = vendorRepository.getLegitimateInterestVendors()
        consentRepository.setUserConsentStatus(
            enabledPurposes,
            purposesIn(DidomiToggle.State.DISABLED),
            legIntPurposesIn(DidomiToggle.State.ENABLED),
            legIntPurposesIn(DidomiToggle.State.DISABLED),
            enabledVendors,
            disabledVendors,
            liVendors - userChoicesInfoProvider.disabledLegIntVendors,
            liVendors.intersect(userChoicesInfoProvider.disabledLegIntVendors),
            null,
            true,
            "click"
        )
        close()
    }

    /** Agrees to every purpose and vendor, then closes. */
    fun ok() {
        consentRepository.setConsentStatuses(true, true, true, true, "click")
        close()
    }

    /** Refuses consent to every purpose and vendor (legitimate interests too when the configuration says so), then closes. */
    fun disagreeToAll() {
        val legitimateInterests = !appConfiguration.preferences.denyAppliesToLI
        consentRepository.setConsentStatuses(false, legitimateInterests, false, legitimateInterests, "click")
        close()
    }

    /** Closing without a choice: back to the notice, the states reset to the saved ones. */
    fun closeAsEssentialWithConfirmation() {
        resetStatesFromToken()
        navigationManager.navigateBack()
    }

    fun setRequiresUserAction() {
        requiresUserAction = true
    }

    private fun close() {
        resetStatesFromToken()
        userChoicesInfoProvider.clear()
        navigationManager.dismissAll()
    }

    fun onSaveDataProcessing() {
        selectedCategory.value?.let { selectedCategoryState.value = getCategoryToggleState(it) }
    }

    fun sendEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }
}
