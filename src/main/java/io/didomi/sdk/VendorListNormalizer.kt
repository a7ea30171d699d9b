package io.didomi.sdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sets the IAB namespace on the vendors of a [VendorList], maps their purpose IDs with the SDK configuration
 * and keeps track of the highest vendor ID.
 */
internal fun VendorList.prepareIabVendors(sdkConfiguration: ConfigurationContent) {
    // Reset so repeated calls reflect only the current vendors; stays 0 when there are none.
    maxVendorId = 0
    vendors.values.forEach { vendor ->
        vendor.namespace = "iab"
        // Convert all the purposes ids to our own Ids
        vendor.purposeIds = sdkConfiguration.mapIabPurposeIds(vendor.purposeIds.toList())
        vendor.legIntPurposeIds = sdkConfiguration.mapIabPurposeIds(vendor.legIntPurposeIds.toList())
        vendor.flexiblePurposeIds = sdkConfiguration.mapIabPurposeIds(vendor.flexiblePurposeIds.toList())

        vendor.id.toInt().let {
            if (it > maxVendorId) {
                maxVendorId = it
            }
        }
    }
}

/**
 * Will parse the [VendorList.lastUpdated] and return the result as a [Date]
 */
internal val VendorList.lastUpdatedDate: Date?
    get() {
        lastUpdated?.let {
            // A new formatter per call avoids sharing a non-thread-safe SimpleDateFormat.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            try {
                return dateFormat.parse(it)
            } catch (e: ParseException) {
                // An unparsable value is logged and yields null, just like a missing one.
                Log.e("Error parsing date: $it", e)
            }
        }

        return null
    }
