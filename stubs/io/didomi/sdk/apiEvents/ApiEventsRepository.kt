// Stand-in for io.didomi.sdk.apiEvents.ApiEventsRepository, the consent SDK's analytics events sent to
// its vendor's API (vendor SDK, not served by any registry). Analytics are not rebuilt here: the
// events are kept in memory, in the order sent, and written to the log.
package io.didomi.sdk.apiEvents

import io.didomi.sdk.Log

internal class ApiEventsRepository {
    /** Sync acknowledgements are analytics too; none is sent. */
    val isAcknowledgeEnabled: Boolean = false

    private val sentEvents = mutableListOf<String>()

    /** The names of the events sent so far. */
    val events: List<String>
        get() = sentEvents.toList()

    fun logConsentChange(
        enabledPurposeIds: Set<String>,
        disabledPurposeIds: Set<String>,
        enabledLegitimatePurposeIds: Set<String>,
        disabledLegitimatePurposeIds: Set<String>,
        enabledVendorIds: Set<String>,
        disabledVendorIds: Set<String>,
        enabledLegitimateVendorIds: Set<String>,
        disabledLegitimateVendorIds: Set<String>,
        previouslyEnabledPurposeIds: Set<String>,
        previouslyDisabledPurposeIds: Set<String>,
        previouslyEnabledLegitimatePurposeIds: Set<String>,
        previouslyDisabledLegitimatePurposeIds: Set<String>,
        previouslyEnabledVendorIds: Set<String>,
        previouslyDisabledVendorIds: Set<String>,
        previouslyEnabledLegitimateVendorIds: Set<String>,
        previouslyDisabledLegitimateVendorIds: Set<String>,
        event: String
    ) {
        send(
            "consent.given ($event): purposes +$enabledPurposeIds -$disabledPurposeIds " +
                "li +$enabledLegitimatePurposeIds -$disabledLegitimatePurposeIds, vendors +$enabledVendorIds " +
                "-$disabledVendorIds li +$enabledLegitimateVendorIds -$disabledLegitimateVendorIds"
        )
    }

    fun sendVendorsChangedEvent() = send("ui.action (vendors changed)")

    fun sendVendorsViewedEvent() = send("pageview (vendors)")

    private fun send(event: String) {
        sentEvents.add(event)
        Log.d("API event: $event")
    }
}
