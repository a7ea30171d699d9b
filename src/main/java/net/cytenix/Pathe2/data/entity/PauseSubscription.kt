/*
 * Immutable value holding a subscription's pause state: three dates as plain strings, five yes/no
 * flags, and two fields typed Any.
 */
package net.cytenix.Pathe2.data.entity

data class PauseSubscription(

    val amoutLeft: Any,

    val enddate: String,

    val isApplicable: Boolean,

    val isEndedInCalendarYear: Boolean,

    val isPauseRequested: Boolean,

    val isPaused: Boolean,

    val isSubscriptionEarlierThanFourMonth: Boolean,

    val possibleDate: String,

    val reasonDescription: Any,

    val startdate: String
)
