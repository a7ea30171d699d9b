/*
 * Turns a consent state into a TCF v2 consent string and matching IABTCF_ entries in
 * SharedPreferences. saveParameters does the main work. It splits the token's enabled purposes and
 * vendors into id lists and builds the publisher restriction entries. It then encodes everything
 * through buildEncoder, unless a ready string is supplied. Finally it writes that string plus bit
 * strings from toBitString in one edit. saveSubjectToGdpr writes the applies flag only when it
 * changes, and onStorageLoaded removes IABConsent_ keys.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import io.didomi.iabtcf.encoder.PublisherRestrictionEntry
import io.didomi.iabtcf.encoder.TCStringEncoder
import io.didomi.sdk.models.InternalPurpose
import java.util.Date

internal class TcfV2Storage : ConsentStorage {

    private val tcfVersion2 = 2
    /**
     * Length of the IABTCF_SpecialFeaturesOptIns bit string; special feature ids above it get no
     * position.
     */
    private val specialFeaturesCount = 12
    /**
     * Length of both purpose bit strings, consents and legitimate interests; purpose ids above it
     * are dropped from them.
     */
    private val purposesCount = 24
    private val storageVersion = 2

    /**
     * Read by buildEncoder for every string; this class never assigns it, so encoded strings carry
     * 0.
     */
    private var consentScreen: Int = 0

    init {
        Log.d("Enabling support for TCFv2")
    }

    /** Builds the TCF publisher restriction entries, skipping disabled ones and those without vendors. */
    fun buildRestrictionEntries(publisherRestrictions: List<PublisherRestriction>): List<PublisherRestrictionEntry> {
        // A null from the lambda makes mapNotNull drop that restriction, so an empty or fully
        // disabled input gives an empty list.
        return publisherRestrictions.mapNotNull {
            val vendorIds = it.vendorIds
            if (!it.isDisabled && !vendorIds.isNullOrEmpty()) {
                PublisherRestrictionEntry.newBuilder()
                    .purposeId(it.purposeId)
                    .restrictionType(it.restrictionType)
                    .addVendor(VendorIdsConverter.toIds(vendorIds)).build()
            } else {
                null
            }
        }
    }

    @SuppressLint("UseKtx")
    override fun saveCmpInfo(configManager: ConfigurationRepository, preferences: SharedPreferences) {
        // Keeps the inherited behaviour unchanged; the override only carries the lint suppression.
        super.saveCmpInfo(configManager, preferences)
    }

    /**
     * Fills a TCF builder without encoding it, so the caller must call encode(). The consent
     * token's update date serves as both created and lastUpdated. cmpVersion is fixed at 1, and
     * every string is marked service-specific, with standard stacks and no purpose one treatment.
     */
    private fun buildEncoder(
        tcfV2vendorsCmpId: Int,
        consentLastUpdated: Date,
        languageCode: String,
        vendorListVersion: Int,
        tcfPolicyVersion: Int,
        specialFeaturesPurposesIds: List<Int>,
        purposeIds: List<Int>,
        legIntPurposeIds: List<Int>,
        vendorIds: List<Int>,
        legIntVendorIds: List<Int>,
        restrictions: List<PublisherRestrictionEntry>,
        publisherCC: String,
        publisherPurposesConsents: List<Int>,
        publisherPurposesLIs: List<Int>,
        customPublisherPurposesConsents: List<Int>,
        customPublisherPurposesLIs: List<Int>,
        disclosedVendorsIds: List<Int>
    ): TCStringEncoder.Builder =
        TCStringEncoder.Builder()
            .version(tcfVersion2)
            .created(consentLastUpdated)
            .lastUpdated(consentLastUpdated)
            .cmpId(tcfV2vendorsCmpId)
            .cmpVersion(1)
            .consentScreen(consentScreen)
            .consentLanguage(languageCode)
            .vendorListVersion(vendorListVersion)
            .tcfPolicyVersion(tcfPolicyVersion)
            .isServiceSpecific(true)
            .useNonStandardStacks(false)
            .purposeOneTreatment(false)
            .publisherCC(publisherCC)
            .addSpecialFeatureOptIns(specialFeaturesPurposesIds.asIntIterable())
            .addPurposesConsent(purposeIds.asIntIterable())
            .addPurposesLITransparency(legIntPurposeIds.asIntIterable())
            .addVendorConsent(vendorIds.asIntIterable())
            .addVendorLegitimateInterest(legIntVendorIds.asIntIterable())
            .addPublisherRestrictionEntry(restrictions)
            .addPubPurposesConsent(publisherPurposesConsents.asIntIterable())
            .addPubPurposesLITransparency(publisherPurposesLIs.asIntIterable())
            .addCustomPurposesConsent(customPublisherPurposesConsents.asIntIterable())
            .addCustomPurposesLITransparency(customPublisherPurposesLIs.asIntIterable())
            .addDisclosedVendors(disclosedVendorsIds.asIntIterable())

    /**
     * Builds a 1-based bit string where position i is 1 when ids contains i, e.g. ids [1, 3] with
     * size 4 gives 1010. Ids outside 1..size leave no trace, duplicates change nothing, and size 0
     * gives an empty string.
     */
    fun toBitString(ids: List<Int>, size: Int): String =
        (1..size).joinToString(separator = "") { if (ids.contains(it)) "1" else "0" }

    @SuppressLint("UseKtx")
    override fun saveParameters(sharedPreferences: SharedPreferences, parameters: ConsentInformationParameters) {
        // Exact string match, so only a configured version of exactly 2.2 switches on the 2.2
        // filters below.
        val tcfV22 = parameters.appConfiguration.tcfVersion() == "2.2"
        val tcfV2vendorsCmpId = parameters.appConfiguration.cmpId()

        // Special features and ordinary purposes split the same enabled purposes; under 2.2 both
        // keep only purposes that require IAB consent.
        val specialFeaturesPurposesIds = parameters.consentToken.enabledPurposes.values
            .asSequence()
            .filter { if (tcfV22) it.iabConsentRequired else true }
            .filter { it.isSpecialFeature }
            .toList()
            .purposeIds()
        val purposeIds = parameters.consentToken.enabledPurposes.values
            .asSequence()
            .filter { if (tcfV22) it.iabConsentRequired else true }
            .filter { it.isSpecialFeature != true }
            .toList()
            .purposeIds()
        // Under 2.2 only purposes whose iabLiRequired is exactly true count; any other value
        // excludes the purpose.
        val legIntPurposeIds = parameters.consentToken.enabledLegitimatePurposes.values
            .asSequence()
            .filter { if (tcfV22) it.iabLiRequired == true else true }
            .toList()
            .purposeIds()

        val vendorIds = parameters.consentToken.enabledVendors.values.getIabVendorIds()
        // When TCF is enabled, vendors with special purposes and no legitimate interest enter only
        // if their purposeIds list is empty; otherwise all of them do. Either way the enabled
        // legitimate vendors are appended before conversion to IAB ids.
        val legIntVendorIds = if (isTcfEnabled(parameters.appConfiguration)) {
            parameters.vendorsWithSpecialPurposesAndNoLI.filter { it.purposeIds.isEmpty() }
        } else {
            parameters.vendorsWithSpecialPurposesAndNoLI
        }.plus(parameters.consentToken.enabledLegitimateVendors.values)
            .getIabVendorIds()

        val restrictionEntries = buildRestrictionEntries(parameters.publisherRestrictions)
        val publisherCC = parameters.appConfiguration.app.countryCode()
        // The same first-party selections feed both the publisher and the custom publisher fields;
        // only the id mapping applied afterwards differs.
        val publisherPurposesConsents = parameters.consentToken.enabledPurposes.values
            .filter(InternalPurpose::isFirstPartyConsent)
            .purposeIds()
        val publisherPurposesLIs = parameters.consentToken.enabledLegitimatePurposes.values
            .filter(InternalPurpose::isFirstPartyLi)
            .purposeIds()
        val customPublisherPurposesConsents = parameters.consentToken.enabledPurposes.values
            .filter(InternalPurpose::isFirstPartyConsent)
            .firstPartyPurposeIds()
        val customPublisherPurposesLIs = parameters.consentToken.enabledLegitimatePurposes.values
            .filter(InternalPurpose::isFirstPartyLi)
            .firstPartyPurposeIds()

        val disclosedVendorsIds = parameters.disclosedVendors.getIabVendorIds()

        // A supplied tcfCs is stored verbatim and nothing is encoded, yet the bit strings below
        // still come from the ids computed here. languageCode.take(2) turns fr-FR into fr and
        // leaves shorter codes as they are.
        val tcString = parameters.tcfCs ?: buildEncoder(
            tcfV2vendorsCmpId,
            parameters.consentToken.updated,
            parameters.languageCode.take(2),
            parameters.vendorList.version,
            parameters.vendorList.tcfPolicyVersion,
            specialFeaturesPurposesIds,
            purposeIds,
            legIntPurposeIds,
            vendorIds,
            legIntVendorIds,
            restrictionEntries,
            publisherCC,
            publisherPurposesConsents,
            publisherPurposesLIs,
            customPublisherPurposesConsents,
            customPublisherPurposesLIs,
            disclosedVendorsIds
        ).encode()
        // All keys go into one editor, which the core-ktx edit applies asynchronously when the
        // block ends.
        sharedPreferences.edit {
            putString("IABTCF_TCString", tcString)
            ConsentStorage.putCmpId(this, tcfV2vendorsCmpId)
            putInt("IABTCF_PolicyVersion", parameters.vendorList.tcfPolicyVersion)
            putString("IABTCF_PublisherCC", publisherCC)
            putInt("IABTCF_PurposeOneTreatment", 0)
            // Only one of the two non-standard keys is written, chosen by the 2.2 check.
            if (tcfV22) {
                putInt("IABTCF_UseNonStandardTexts", 0)
            } else {
                putInt("IABTCF_UseNonStandardStacks", 0)
            }
            putString("IABTCF_SpecialFeaturesOptIns", toBitString(specialFeaturesPurposesIds, specialFeaturesCount))
            putString("IABTCF_PurposeConsents", toBitString(purposeIds, purposesCount))
            putString("IABTCF_PurposeLegitimateInterests", toBitString(legIntPurposeIds, purposesCount))
            // Vendor bit strings are as long as the vendor list's maxVendorId; a maxVendorId of 0
            // stores empty strings.
            putString("IABTCF_VendorConsents", toBitString(vendorIds, parameters.vendorList.maxVendorId))
            putString(
                "IABTCF_VendorLegitimateInterests",
                toBitString(legIntVendorIds, parameters.vendorList.maxVendorId)
            )
        }
    }

    override fun saveSubjectToGdpr(sharedPreferences: SharedPreferences, subjectToGDPR: Boolean) {
        // A missing key reads as -1, which never equals 0 or 1, so the first call always writes.
        // Later calls write only when the flag changes; e.g. a stored 1 with subjectToGDPR true
        // writes nothing.
        val subjectToGdprInt = if (subjectToGDPR) 1 else 0
        "IABTCF_gdprApplies".takeIf { key -> sharedPreferences.getInt(key, -1) != subjectToGdprInt }?.let { key ->
            sharedPreferences.edit { putInt(key, subjectToGdprInt) }
        }
    }

    override fun readConsentString(sharedPreferences: SharedPreferences): String? {
        // Returns null when no string has been stored.
        return sharedPreferences.getString("IABTCF_TCString", null)
    }

    override val version: Int
        get() = storageVersion

    override fun onStorageLoaded(sharedPreferences: SharedPreferences) {
        // Only keys actually present are removed, and no editor is opened when none are, so a load
        // with nothing to delete writes nothing.
        arrayOf(
            "IABConsent_ConsentString",
            "IABConsent_CMPPresent",
            "IABConsent_ParsedPurposeConsents",
            "IABConsent_ParsedVendorConsents",
            "IABConsent_SubjectToGDPR"
        ).filter { key -> sharedPreferences.contains(key) }.takeIf { keysToDelete ->
            keysToDelete.isNotEmpty()
        }?.let { keysToDelete ->
            sharedPreferences.edit {
                keysToDelete.forEach { remove(it) }
            }
        }
    }
}
