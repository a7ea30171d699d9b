/*
 * Holds one card's details as immutable values: counts such as balance, points and tickets as Int,
 * Boolean flags for the card's kind and status, and text such as dates and links as strings.
 */
package net.cytenix.Pathe2.data.entity

/**
 * addons, expiryDate, passbookMovieCardUrl and stateComment are typed Any, so callers must check
 * their runtime type before using them.
 */
data class CardX(
    val addons: Any,
    val balance: Int,
    val cardType: String,
    val condition: String,
    val description: String,
    val displayName: String,
    val displayState: String,
    val expiryDate: Any,
    val id: String,
    val instruction: String,
    val isActive: Boolean,
    val isBlocked: Boolean,
    val isExplorer: Boolean,
    val isFamily: Boolean,
    val isInactive: Boolean,
    val isLoyalty: Boolean,
    val isMovieCard: Boolean,
    val isUnlimited: Boolean,
    val isUnlimitedGold: Boolean,
    val isVoucherSubscription: Boolean,
    val name: String,
    val passbookMovieCardUrl: Any,
    val points: Int,
    val qrCodeUrl: String,
    val startDate: String,
    val state: String,
    val stateComment: Any,
    val subscriptionStart: String,
    val talosManagementLink: String,
    val terms: String,
    val tickets: Int,
)
