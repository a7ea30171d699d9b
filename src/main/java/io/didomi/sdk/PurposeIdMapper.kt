/*
 * Translates IAB purpose ids into configured purpose ids through the texts map, dropping any id
 * that has no match. texts and countryNames are filled from purposes only when both maps are
 * empty.
 */
package io.didomi.sdk

internal fun ConfigurationContent.mapIabPurposeIds(iabPurposeIds: List<String>?): List<String> {
    populateMappings()
    return (iabPurposeIds?.filter {
        texts.containsKey(it)
    }?.mapNotNull {
        texts[it]
    } ?: emptyList()).toList()
}

/**
 * Populates Texts and CountryNames from [ConfigurationContent.purposes]
 */
private fun ConfigurationContent.populateMappings() {
    if (texts.isEmpty() && countryNames.isEmpty()) {
        purposes.filter {
            !it.iabId.isNullOrBlank()
        }.forEach { purpose ->
            texts[purpose.iabId as String] = purpose.id
            // countryNames holds the reverse pairing, from purpose id to IAB id.
            countryNames[purpose.id] = purpose.iabId
        }
    }
}
