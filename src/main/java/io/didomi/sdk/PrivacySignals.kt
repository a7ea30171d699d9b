package io.didomi.sdk

import nb.b_2

/**
 * Every flag defaults to false when no value is supplied.
 */
data class PrivacySignals(
    @b_2("analytics")
    val analytics: Boolean = false,
    @b_2("ad")
    val ad: Boolean = false,
    @b_2("ad_user_data")
    val adUserData: Boolean = false,
    @b_2("ad_personalization")
    val adPersonalization: Boolean = false
)
