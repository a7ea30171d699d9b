// Stand-in for io.didomi.sdk.DisclosuresModel, the model of a vendor's device storage disclosures
// in the consent SDK (vendor SDK, not served by any registry): the list of what the vendor stores
// on the device, the one being shown, and the labels of its fields.
package io.didomi.sdk

import io.didomi.sdk.models.DeviceStorageDisclosure
import io.didomi.sdk.models.DeviceStorageDisclosures

internal open class DisclosuresModel(
    private val languagesHelper: TranslationManager,
    private val vendorRepository: VendorRepository
) {
    private var vendorName: String = ""

    var disclosures: List<DeviceStorageDisclosure>? = null
        private set

    var currentIndex: Int = 0
        private set

    /** The disclosure being shown. */
    val disclosure: DeviceStorageDisclosure?
        get() = disclosures?.getOrNull(currentIndex)

    fun setVendorDisclosures(vendorName: String, disclosures: DeviceStorageDisclosures) {
        this.vendorName = vendorName
        this.disclosures = disclosures.disclosuresList.orEmpty()
        currentIndex = 0
    }

    /** The disclosure at index becomes the one shown (the list screen hands it to the detail screen). */
    fun removeItem(index: Int) {
        currentIndex = index
    }

    fun moveToNext() {
        if (currentIndex < (disclosures?.size ?: 0) - 1) currentIndex++
    }

    fun moveToPrevious() {
        if (currentIndex > 0) currentIndex--
    }

    fun getTitle(): String = languagesHelper.getTranslation(
        "vendor_device_storage_disclosure_title",
        additionalMacros = mapOf("{vendorName}" to vendorName)
    )

    val titleText: String get() = getTitle()
    val nameTitle: String get() = languagesHelper.getTranslation("name")
    val typeTitle: String get() = languagesHelper.getTranslation("type")
    val domainTitle: String get() = languagesHelper.getTranslation("domain")
    val expirationTitle: String get() = languagesHelper.getTranslation("expiration")
    val purposesTitle: String get() = languagesHelper.getTranslation("purposes")

    val previousAccessibility: Accessibility
        get() = Accessibility(languagesHelper.getTranslation("previous"), languagesHelper.getTranslation("previous_disclosure"))

    val nextAccessibility: Accessibility
        get() = Accessibility(languagesHelper.getTranslation("next"), languagesHelper.getTranslation("next_disclosure"))

    fun getName(disclosure: DeviceStorageDisclosure): String? = disclosure.identifier

    fun getType(disclosure: DeviceStorageDisclosure): String? = disclosure.type

    fun getDomain(disclosure: DeviceStorageDisclosure): String? = disclosure.domain

    /** How long the entry is kept, "session" for an entry kept for the session only. */
    fun getExpiration(disclosure: DeviceStorageDisclosure): String? = disclosure.maxAgeSeconds?.let { seconds ->
        if (seconds <= 0L) languagesHelper.getTranslation("session") else DateHelper.humanize(languagesHelper, seconds)
    }

    /** The names of the purposes the entry serves. */
    fun getPurposes(disclosure: DeviceStorageDisclosure): List<String> =
        disclosure.purposes.orEmpty().mapNotNull { id -> vendorRepository.getPurpose(id)?.name }

    /** The shown disclosure as one text: each field's label and value on a line. */
    val currentText: CharSequence
        get() = disclosure?.let { d ->
            listOfNotNull(
                getName(d)?.let { "$nameTitle: $it" },
                getType(d)?.let { "$typeTitle: $it" },
                getDomain(d)?.let { "$domainTitle: $it" },
                getExpiration(d)?.let { "$expirationTitle: $it" },
                getPurposes(d).takeIf { it.isNotEmpty() }?.let { "$purposesTitle: ${it.joinToString()}" }
            ).joinToString("\n")
        } ?: ""

    /** The rows of a vendor's disclosures on the TV vendor detail: a section title, then one row per disclosure. */
    fun buildItems(deviceStorageLabel: String, usesStorage: Boolean): List<ListItem3> {
        val list = disclosures.orEmpty()
        if (list.isEmpty()) return emptyList()
        val rows = mutableListOf<ListItem3>(ListItem3.DeviceStorageDisclosureTitle(usesStorage, deviceStorageLabel))
        list.forEachIndexed { index, disclosure ->
            val name = getName(disclosure).orEmpty()
            rows.add(ListItem3.DeviceStorageDisclosure(Accessibility(name, languagesHelper.getTranslation("read_more")), name, index))
        }
        return rows
    }
}
