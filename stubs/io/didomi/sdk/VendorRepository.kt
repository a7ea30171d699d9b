// Stand-in for io.didomi.sdk.VendorRepository, the consent SDK's registry of the purposes and vendors
// the app asks consent for (vendor SDK, not served by any registry). Built from the configurations:
// the SDK's purposes and vendors, the IAB vendor list, and the app's own purposes and vendors; it
// answers which purposes and vendors need consent, which rely on legitimate interest, and looks
// them up by id. Once the vendors are loaded, the texts are given their number of partners.
package io.didomi.sdk

import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialPurpose

internal class VendorRepository(
    private val configurationRepository: ConfigurationRepository,
    private val languagesHelper: TranslationManager,
    private val purposesTranslationsRepository: PurposesTranslationsRepository
) {
    private val appConfiguration: AppConfiguration
        get() = configurationRepository.getAppConfig()

    private val essentialPurposeIds: Set<String> by lazy { appConfiguration.app.essentialPurposes.toSet() }

    /** Every purpose known: the SDK's (IAB) purposes and special features, then the app's own. */
    private val availablePurposes: Map<String, InternalPurpose> by lazy {
        val purposes = linkedMapOf<String, InternalPurpose>()
        configurationRepository.getSdkConfig().purposes.forEach { purposes[it.id] = it }
        configurationRepository.getSdkConfig().specialFeatures.forEach { purposes[it.id] = it.toInternalPurpose() }
        appConfiguration.app.customPurposes.forEachIndexed { index, purpose ->
            purposes[purpose.id ?: ""] = purpose.toInternalPurpose().also { it.customId = index + 1 }
        }
        purposes.remove("")
        purposes.values.forEach { it.isEssential = it.id in essentialPurposeIds }
        purposes
    }

    /** The vendors of the app: IAB vendors it selects, the SDK vendors it names, and its own. */
    private val builtVendorsMap: Map<String, InternalVendor> by lazy {
        val vendors = linkedMapOf<String, InternalVendor>()
        val iab = appConfiguration.app.vendors.iab
        configurationRepository.getIabConfig().vendors.values
            .filter { (iab.all || it.id in iab.include) && it.id !in iab.exclude }
            .forEach { vendors[it.id] = it }
        val didomiIds = appConfiguration.app.vendors.didomi
        configurationRepository.getSdkConfig().vendors.filter { it.id in didomiIds }.forEach { vendors[it.id] = it }
        appConfiguration.app.vendors.custom.map { it.toInternalVendor() }.forEach { vendor ->
            if (vendor.namespace.isEmpty()) vendor.namespace = "custom"
            vendors[vendor.id] = vendor
        }
        vendors.values.forEach { it.filterAvailablePurposes(availablePurposes) }
        // the vendors are loaded: the texts name their number ({numberOfPartners} and the like)
        val partners = vendors.values.filter { it.deletedDate == null }
        val iabPartners = partners.count { it.isIabVendor }
        languagesHelper.updateVendorMacros(partners.size, iabPartners, partners.size - iabPartners)
        vendors
    }

    /** Whether the purposes of the vendors were brought in line with each other (done once, on first use). */
    private var vendorsSynced = false

    private val requiredVendorsMap: Map<String, InternalVendor>
        get() {
            val vendors = builtVendorsMap
            if (!vendorsSynced) {
                vendorsSynced = true
                syncFacebookPurposes(vendors.values.toSet())
            }
            return vendors
        }

    fun getVendors(includeDeleted: Boolean = true): Set<InternalVendor> =
        requiredVendorsMap.values.filter { includeDeleted || it.deletedDate == null }.toSet()

    /** The app's vendors; without the deleted ones unless asked for. */
    fun getRequiredVendors(includeDeleted: Boolean = true): Set<InternalVendor> = getVendors(includeDeleted)

    fun getVendorsMap(): Map<String, InternalVendor> = requiredVendorsMap

    fun getPurposesMap(): Map<String, InternalPurpose> = availablePurposes

    fun getDisclosedVendors(): Set<InternalVendor> = getRequiredVendors()

    fun getVendor(id: String): InternalVendor? = requiredVendorsMap.findVendorByIdOrIabId(id)

    fun findVendors(ids: Set<String>): Set<InternalVendor> = ids.mapNotNull { getVendor(it) }.toSet()

    fun getPurpose(id: String): InternalPurpose? = availablePurposes[id]

    fun findPurposes(ids: Set<String>): Set<InternalPurpose> = ids.mapNotNull { availablePurposes[it] }.toSet()

    /** The purposes the app's vendors need, for consent or legitimate interest, and the essential ones. */
    fun getRequiredPurposes(): Set<InternalPurpose> =
        findPurposes(getRequiredVendors().flatMap { it.purposeIds + it.legIntPurposeIds + it.essentialPurposeIds }.toSet() + essentialPurposeIds)

    fun getRequiredPurposeIds(): Set<String> = getRequiredPurposes().map { it.id }.toSet()

    /** The purposes of one vendor, for consent or legitimate interest. */
    fun getRequiredPurposes(vendor: InternalVendor): Set<InternalPurpose> =
        findPurposes((vendor.purposeIds + vendor.legIntPurposeIds).toSet())

    /** Purposes some vendor relies on consent for (essential ones need none). */
    fun getConsentPurposes(): Set<InternalPurpose> =
        findPurposes(getRequiredVendors().flatMap { it.purposeIds }.toSet()).filterNot { it.isEssential }.toSet()

    /** Purposes some vendor relies on legitimate interest for. */
    fun getLegitimateInterestPurposes(): Set<InternalPurpose> =
        findPurposes(getRequiredVendors().flatMap { it.legIntPurposeIds }.toSet()).filterNot { it.isEssential }.toSet()

    fun getConsentVendors(): Set<InternalVendor> = getRequiredVendors().filter { it.purposeIds.isNotEmpty() }.toSet()

    fun getLegitimateInterestVendors(): Set<InternalVendor> = getRequiredVendors().filter { it.legIntPurposeIds.isNotEmpty() }.toSet()

    /** Vendors needing no choice (essential purposes only): always counted as consented. */
    fun getVendorsWithConsentOnly(): Set<InternalVendor> = getRequiredVendors().filter { it.hasOnlyEssentialPurposes }.toSet()

    /** Vendors needing no choice (essential purposes only): always counted as accepted for legitimate interest. */
    fun getVendorsWithLegitimateInterestOnly(): Set<InternalVendor> = getRequiredVendors().filter { it.hasOnlyEssentialPurposes }.toSet()

    fun getVendorsWithSpecialPurposesAndNoLI(): Set<InternalVendor> =
        getRequiredVendors().filter { it.specialPurposeIds.isNotEmpty() && it.legIntPurposeIds.isEmpty() }.toSet()

    /** The restrictions the publisher sets on vendors' purposes; this app sets none. */
    fun getPublisherRestrictions(): List<PublisherRestriction> = emptyList()

    /** The categories of data the vendor declares it processes. */
    fun getDataCategories(vendor: InternalVendor): List<DataCategory> {
        val categories = configurationRepository.getIabConfig().dataCategories
        return vendor.dataDeclaration.orEmpty().mapNotNull { id -> categories[id]?.toDataCategory() }
    }

    /** The special purposes and features the vendor declares, beyond the purposes it asks for. */
    fun getAdditionalDataProcessing(vendor: InternalVendor): List<DataProcessing> {
        val iab = configurationRepository.getIabConfig()
        val specialPurposes: List<SpecialPurpose> = vendor.specialPurposeIds.mapNotNull { iab.specialPurposes[it]?.toSpecialPurpose() }
        val features = vendor.featureIds.mapNotNull { iab.features[it]?.toFeature() }
        return specialPurposes + features
    }
}
