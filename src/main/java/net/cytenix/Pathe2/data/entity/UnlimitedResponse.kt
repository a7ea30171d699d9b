/*
 * Bundles cards, friends, friend requests, subscription pause, profile and an expiring-ticket
 * count together.
 */
package net.cytenix.Pathe2.data.entity

data class UnlimitedResponse(
    val cards: Cards,
    val expiringTicketsAmount: Int,
    val friendRequests: List<Any>,
    val friends: List<Friend>,
    val pauseSubscription: PauseSubscription,
    val profile: Profile
)
