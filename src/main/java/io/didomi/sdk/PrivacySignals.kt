/*
 * Holds four consent flags that default to false, serialized by Gson under snake-case names; the
 * ad user data and ad personalization flags are the ones forwarded to Branch.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

data class PrivacySignals(
    @SerializedName("analytics")
    val analytics: Boolean = false,
    @SerializedName("ad")
    val ad: Boolean = false,
    @SerializedName("ad_user_data")
    val adUserData: Boolean = false,
    @SerializedName("ad_personalization")
    val adPersonalization: Boolean = false
)
