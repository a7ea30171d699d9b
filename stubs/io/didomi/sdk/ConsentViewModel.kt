// Stand-in for io.didomi.sdk.ConsentViewModel, the model of the consent SDK's TV preferences
// (vendor SDK, not served by any registry): the rows of the TV purposes list, of a category and
// of a purpose's detail, the tabs and buttons of the TV preferences screen. The choices themselves
// are kept by the PreferencesViewModel it works on, shared with the mobile screens.
package io.didomi.sdk

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.view.mobile.DidomiToggle

internal open class ConsentViewModel(
    private val preferences: PreferencesViewModel,
    private val configurationRepository: ConfigurationRepository,
    private val consentRepository: ConsentRepository,
    private val languagesHelper: TranslationManager,
    private val userChoicesInfoProvider: UserChoicesInfoProvider,
    private val vendorRepository: VendorRepository
) {
    /** The category the TV category screen shows (none on the main list). */
    var category: PurposeCategory? = null

    var focusedPosition: Int = 0
    private var selectedPosition: Int = 0
    private var categoryIndex: Int = 0
    private var dataProcessingIndex: Int = -1

    /** Pinged when a category, a purpose in the list or the purpose of the detail screen changed. */
    val categoryToggle = MutableLiveData<Boolean>()
    val purposeToggle = MutableLiveData<Boolean>()
    val purposeDetailToggle = MutableLiveData<Boolean>()

    val selectedCategory: LiveData<PurposeCategory?> get() = preferences.getSelectedCategoryLiveData()
    val selectedPurpose: LiveData<InternalPurpose?> get() = preferences.getSelectedPurposeLiveData()
    @Suppress("UNCHECKED_CAST")
    val selectedPurposeState: LiveData<DidomiToggle.State> get() = preferences.getSelectedPurposeStateLiveData() as LiveData<DidomiToggle.State>
    @Suppress("UNCHECKED_CAST")
    val selectedPurposeLegIntState: LiveData<DidomiToggle.State> get() = preferences.getSelectedPurposeLegIntStateLiveData() as LiveData<DidomiToggle.State>

    /** The purpose the additional-info screen is about. */
    val tvSelectedEntityLiveData: LiveData<InternalPurpose?> get() = preferences.getSelectedPurposeLiveData()

    /** The status of the last switch changed on the detail screen. */
    var currentStatus: ListItem2.StatusSwitch = ListItem2.StatusSwitch(Accessibility(), false, "", "", "", true)
        private set

    private val appConfiguration get() = configurationRepository.getAppConfig()

    private fun statusText(state: DidomiToggle.State?): String = languagesHelper.getTranslation(
        if (state == DidomiToggle.State.ENABLED) "enabled" else "disabled"
    )

    /** The categories and the purposes outside any category, in the configured order. */
    private fun topLevelEntries(): List<Any> {
        val categories = appConfiguration.preferences.categories
        if (categories.isEmpty()) return preferences.purposes
        return categories.mapNotNull { entry ->
            if (entry.type == PurposeCategory.Type.Category) {
                entry.takeIf { preferences.purposesOf(it).isNotEmpty() }
            } else {
                preferences.getPurpose(entry.purposeId)
            }
        }
    }

    private fun scopePurposes(): List<InternalPurpose> =
        category?.let { preferences.purposesOf(it) } ?: topLevelEntries().filterIsInstance<InternalPurpose>()

    // ----- list rows -----

    fun buildPurposeItem(purpose: InternalPurpose): PurposeListItem.PurposeListItemPurpose {
        val name = preferences.getPurposeName(purpose)
        val status = if (purpose.isEssential) {
            languagesHelper.getTranslation("essential_purpose_label")
        } else {
            statusText(preferences.getPurposeStatus(purpose))
        }
        return PurposeListItem.PurposeListItemPurpose(
            purpose, name, status, Accessibility(name, languagesHelper.getTranslation("know_more_about_this_purpose"), status)
        )
    }

    fun purposeItemFor(purpose: InternalPurpose) = buildPurposeItem(purpose)

    fun categoryItemFor(category: PurposeCategory): PurposeListItem.Category {
        val name = preferences.getCategoryTitle(category)
        val status = statusText(preferences.getCategoryToggleState(category))
        return PurposeListItem.Category(
            category, name, status, Accessibility(name, languagesHelper.getTranslation("go_to_purpose_configuration_view"), status)
        )
    }

    fun buildCategoryItem(): PurposeListItem.Category = categoryItemFor(category ?: PurposeCategory())

    val categoryItems: List<PurposeListItem.Category>
        get() = topLevelEntries().filterIsInstance<PurposeCategory>().map { categoryItemFor(it) }

    val bulkCategoryItems: List<PurposeListItem.Category> get() = categoryItems

    val scrolledCategoryItems: List<PurposeListItem.Category> get() = categoryItems

    fun buildPurposeItems(): List<PurposeListItem.PurposeListItemPurpose> = scopePurposes().map { buildPurposeItem(it) }

    val purposeItems: List<PurposeListItem.PurposeListItemPurpose> get() = buildPurposeItems()

    /** The "all purposes" row of the current list: on when every choosable purpose in it is. */
    fun buildBulkItem(): PurposeListItem.Bulk {
        val choosable = (category?.let { preferences.purposesOf(it) } ?: preferences.purposes).filterNot { it.isEssential }
        val isChecked = choosable.isNotEmpty() && choosable.all { preferences.getPurposeStatus(it) == DidomiToggle.State.ENABLED }
        val title = languagesHelper.getTranslation("bulk_action_on_purposes")
        val status = statusText(if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
        return PurposeListItem.Bulk(title, status, Accessibility(title, languagesHelper.getTranslation("change_all_purposes"), status), isChecked)
    }

    /** The rows of the TV purposes list. */
    val initialItems: MutableList<PurposeListItem>
        get() {
            category = null
            val items = mutableListOf<PurposeListItem>(PurposeListItem.Header())
            items.add(PurposeListItem.Title(preferences.getPurposesPreferencesTitle()))
            items.add(PurposeListItem.Description(languagesHelper.getCustomTranslationWithDefault(appConfiguration.preferences.content.text, "preferences_message")))
            if (preferences.isBulkActionEnabled()) items.add(buildBulkItem())
            topLevelEntries().forEach { entry ->
                when (entry) {
                    is PurposeCategory -> items.add(categoryItemFor(entry))
                    is InternalPurpose -> items.add(buildPurposeItem(entry))
                }
            }
            val dataProcessings = additionalDataProcessings()
            if (dataProcessings.isNotEmpty()) {
                items.add(PurposeListItem.AdditionalDataProcessingHeader(languagesHelper.getTranslation("list_of_additional_data_processing_on_purposes")))
                dataProcessings.forEachIndexed { index, dataProcessing ->
                    items.add(
                        PurposeListItem.AdditionalDataProcessingItem(
                            dataProcessing.name,
                            Accessibility(dataProcessing.name, languagesHelper.getTranslation("read_more")),
                            index,
                            dataProcessing
                        )
                    )
                }
            }
            val storage = languagesHelper.getTranslation("sdk_storage_disclosure_title")
            items.add(PurposeListItem.SdkStorageDisclosureItem(storage, Accessibility(storage, languagesHelper.getTranslation("sdk_storage_disclosure_accessibility"))))
            items.add(PurposeListItem.Footer())
            return items
        }

    /** The rows of the TV category screen. */
    fun buildItems(): MutableList<PurposeListItem> {
        val current = category ?: return mutableListOf()
        val items = mutableListOf<PurposeListItem>(PurposeListItem.Header())
        items.add(PurposeListItem.Title(preferences.getCategoryTitle(current)))
        items.add(PurposeListItem.Description(languagesHelper.getCustomTranslation(current.description)))
        items.add(buildBulkItem())
        preferences.purposesOf(current).forEach { items.add(buildPurposeItem(it)) }
        items.add(PurposeListItem.Footer())
        return items
    }

    fun initCategory(category: PurposeCategory) {
        this.category = category
        preferences.selectCategory(category)
    }

    fun clearSelection() = preferences.clearSelection()

    fun resetDetails() {
        preferences.resetPurposeDetailsState()
    }

    fun setCategoryIndex(index: Int) {
        categoryIndex = index
    }

    fun setDataProcessingIndex(index: Int) {
        dataProcessingIndex = index
    }

    @JvmName("changeFocusedPosition")
    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun canToggle(purpose: InternalPurpose): Boolean = !purpose.isEssential

    fun isPurposeToggleable(purpose: InternalPurpose): Boolean = canToggle(purpose)

    fun setBulkToggle(isChecked: Boolean) {
        preferences.setBulkActionToggleValue(if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
        categoryToggle.value = isChecked
    }

    fun setCategoryState(category: PurposeCategory, state: DidomiToggle.State) {
        preferences.applyCategoryState(category, state)
        categoryToggle.value = state == DidomiToggle.State.ENABLED
    }

    /** Back out of the TV preferences: the notice stays required. */
    fun onCancelled() = preferences.setRequiresUserAction()

    // ----- purpose detail -----

    fun setSelectedPurpose(purpose: InternalPurpose) = preferences.setSelectedPurpose(purpose)

    fun initPurposeStatus(purpose: InternalPurpose) = preferences.initPurposeState(purpose)

    fun getConsentStatus(announce: Boolean): ListItem2.StatusSwitch {
        val state = preferences.getSelectedPurposeStateLiveData().value
        val title = languagesHelper.getTranslation("consent")
        val status = statusText(state)
        return ListItem2.StatusSwitch(
            Accessibility(title, languagesHelper.getTranslation("change_this_purpose"), status),
            state == DidomiToggle.State.ENABLED, title, "", status, true, if (announce) status else null
        ).also { currentStatus = it }
    }

    fun getLegIntStatus(announce: Boolean): ListItem2.StatusSwitch {
        val state = preferences.getSelectedPurposeLegIntStateLiveData().value
        val title = languagesHelper.getTranslation("legitimate_interest")
        val status = statusText(state)
        return ListItem2.StatusSwitch(
            Accessibility(title, languagesHelper.getTranslation("change_this_purpose"), status),
            state != DidomiToggle.State.DISABLED, title, "", status, false, if (announce) status else null
        ).also { currentStatus = it }
    }

    fun updateConsent(isChecked: Boolean) {
        val purpose = selectedPurpose.value ?: return
        preferences.setConsentState(purpose, if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
        purposeToggle.value = isChecked
        purposeDetailToggle.value = isChecked
    }

    fun updateLegInt(isChecked: Boolean) {
        val purpose = selectedPurpose.value ?: return
        preferences.setLegIntState(purpose, if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
        purposeDetailToggle.value = isChecked
    }

    /** The rows of the TV purpose detail screen. */
    val purposeDetailItems: MutableList<ListItem2>
        get() {
            val purpose = selectedPurpose.value ?: return mutableListOf()
            val items = mutableListOf<ListItem2>(ListItem2.Header(), ListItem2.Title(preferences.getPurposeName(purpose)))
            if (purpose.isEssential) items.add(ListItem2.Disclaimer(languagesHelper.getTranslation("essential_purpose_label")))
            val readMore = languagesHelper.getTranslation("read_more")
            items.add(ListItem2.ArrowLink(Accessibility(readMore, languagesHelper.getTranslation("know_more_about_this_purpose")), readMore))
            if (!purpose.isEssential) {
                items.add(ListItem2.SectionTitle(languagesHelper.getTranslation("settings")))
                if (preferences.isConsentNotEssentialPurpose(purpose)) items.add(getConsentStatus(false))
                if (preferences.isLegitimateInterestNotEssentialPurpose(purpose)) items.add(getLegIntStatus(false))
            }
            items.add(ListItem2.Footer())
            return items
        }

    /** The rows of the TV purpose additional-info screen. */
    val purposesList: List<ListItem4>
        get() {
            val purpose = selectedPurpose.value ?: return emptyList()
            val items = mutableListOf<ListItem4>(ListItem4.Header(), ListItem4.Title(preferences.getPurposeName(purpose)))
            items.add(ListItem4.Subtitle(languagesHelper.getTranslation("description")))
            val legal = if (preferences.hasSelectedPurposeDescriptionLegal()) "\n\n" + preferences.getDescriptionLegal() else ""
            items.add(ListItem4.AdditionalDescription(preferences.getPurposeDescription(purpose) + legal))
            preferences.buildPartnersForPurposeConsentItem(purpose)?.let { (text, accessibility) ->
                items.add(ListItem4.VendorsCount(accessibility, languagesHelper.getTranslation("consent"), text, ItemType.PurposeConsent))
            }
            preferences.buildPartnersForPurposeLiItem(purpose)?.let { (text, accessibility) ->
                items.add(ListItem4.VendorsCount(accessibility, languagesHelper.getTranslation("legitimate_interest"), text, ItemType.PurposeLI))
            }
            items.add(ListItem4.Footer())
            return items
        }

    // ----- additional data processing -----

    fun additionalDataProcessings(): List<DataProcessing> =
        vendorRepository.getRequiredVendors().flatMap { vendorRepository.getAdditionalDataProcessing(it) }.distinctBy { it.id }

    /** The data processing the detail screen shows, and moving to the previous or next one. */
    val selectedDataProcessing: DataProcessing?
        get() = additionalDataProcessings().getOrNull(dataProcessingIndex)

    fun hasPreviousDataProcessing(): Boolean = dataProcessingIndex > 0

    fun hasNextDataProcessing(): Boolean = dataProcessingIndex < additionalDataProcessings().size - 1

    fun moveDataProcessing(step: Int) {
        dataProcessingIndex = (dataProcessingIndex + step).coerceIn(0, (additionalDataProcessings().size - 1).coerceAtLeast(0))
    }

    // ----- TV preferences screen -----

    val purposesTabText: String get() = languagesHelper.getTranslation("our_purposes")

    val purposesTabAccessibilityLabel: Accessibility
        get() = Accessibility(purposesTabText, languagesHelper.getTranslation("go_to_purpose_configuration_view"))

    val saveButtonText: String get() = preferences.getSaveButtonText()

    val agreeButtonText: String get() = preferences.getAgreeButtonText()

    val agreeButtonDescription: String get() = preferences.getAcceptDataProcessingText()

    val disagreeButtonText: String get() = preferences.getDisagreeButtonText()

    val disagreeButtonDescription: String get() = preferences.getRefuseDataProcessingText()

    fun shouldHideAgreeDisagreeButtons(): Boolean = !preferences.isBulkActionEnabled()

    fun buildSaveDataProcessingItem(): Accessibility = preferences.buildSaveDataProcessingItem()

    fun onSaveChoices() = preferences.saveAndClose()

    fun onAgreeToAll() = preferences.ok()

    fun onDisagreeToAll() = preferences.disagreeToAll()

    /** The TV preferences open on the choices saved so far. */
    fun preparePurposesDisplay() {
        category = null
        focusedPosition = 0
        preferences.clearSelection()
    }

    fun onResetAllChoices() = userChoicesInfoProvider.clear()

    fun applyPurposesToRepository() = preferences.resetStatesFromToken()

    /** The vendors' choices start from those saved in the consent. */
    fun applyVendorsToRepository() {
        val token = consentRepository.getConsentToken()
        vendorRepository.getConsentVendors().forEach { vendor ->
            when (getVendorConsentStatus(token, vendor)) {
                ConsentStatus.ENABLE -> userChoicesInfoProvider.enabledVendors.add(vendor)
                ConsentStatus.DISABLE -> userChoicesInfoProvider.disabledVendors.add(vendor)
                else -> Unit
            }
        }
    }

    fun applyGlobalVendorConsents() {
        val token = consentRepository.getConsentToken()
        vendorRepository.getLegitimateInterestVendors().forEach { vendor ->
            if (getVendorLegitimateInterestStatus(token, vendor) == ConsentStatus.DISABLE) {
                userChoicesInfoProvider.disabledLegIntVendors.add(vendor)
            } else {
                userChoicesInfoProvider.enabledLegIntVendors.add(vendor)
            }
        }
    }
}
