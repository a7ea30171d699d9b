/*
 * Gathers the values for a sync: dates, device and SDK identity, user auths, the purpose and
 * vendor choice sets, and the DCS and TCF fields. SyncParams is a data class, but equals and
 * hashCode are written by hand so the synchronizedUserAuths array counts by content. Two instances
 * whose arrays hold equal elements in the same order are equal and hash alike.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentChoices
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import java.util.Date

/**
 * The generated copy and componentN functions still apply; only equals and hashCode are replaced
 * below.
 */
internal data class SyncParams(
    val created: Date,
    val updated: Date?,
    val lastSyncDate: Date?,
    val billable: Boolean?,
    val agent: String,
    val deviceId: String,
    val sdkVersion: String,
    val sourceType: String,
    val userAuth: UserAuth?,
    val synchronizedUserAuths: Array<UserAuthParams>?,
    val apiKey: String,
    val domain: String,
    val consentPurposes: ConsentChoices,
    val liPurposes: ConsentChoices,
    val consentVendors: ConsentChoices,
    val liVendors: ConsentChoices,
    val dcsSignatureRequired: Boolean,
    val dcsUserAuth: UserAuthParams?,
    val dcsValue: String?,
    val tcfcs: String?,
    val tcfv: Int?
) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, and null or an object of another class is never
        // equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SyncParams

        // Nullable Boolean and Int fields compare by value, and null equals only null.
        if (billable != other.billable) return false
        if (dcsSignatureRequired != other.dcsSignatureRequired) return false
        if (tcfv != other.tcfv) return false
        if (created != other.created) return false
        if (updated != other.updated) return false
        if (lastSyncDate != other.lastSyncDate) return false
        if (agent != other.agent) return false
        if (deviceId != other.deviceId) return false
        if (sdkVersion != other.sdkVersion) return false
        if (sourceType != other.sourceType) return false
        if (userAuth != other.userAuth) return false
        // Two null arrays match, and one null array never matches a non-null one; otherwise
        // contentEquals checks the length and then each element in order with its own equals.
        if (synchronizedUserAuths != null) {
            if (other.synchronizedUserAuths == null) return false
            if (!synchronizedUserAuths.contentEquals(other.synchronizedUserAuths)) return false
        } else if (other.synchronizedUserAuths != null) return false
        if (apiKey != other.apiKey) return false
        if (domain != other.domain) return false
        if (consentPurposes != other.consentPurposes) return false
        if (liPurposes != other.liPurposes) return false
        if (consentVendors != other.consentVendors) return false
        if (liVendors != other.liVendors) return false
        if (dcsUserAuth != other.dcsUserAuth) return false
        if (dcsValue != other.dcsValue) return false
        if (tcfcs != other.tcfcs) return false

        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, with each null adding 0, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = billable?.hashCode() ?: 0
        result = 31 * result + dcsSignatureRequired.hashCode()
        // For example, a null billable gives 0 and a true dcsSignatureRequired gives 31*0+1231 =
        // 1231; a tcfv of 2 then gives 31*1231+2 = 38163.
        result = 31 * result + (tcfv ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (updated?.hashCode() ?: 0)
        result = 31 * result + (lastSyncDate?.hashCode() ?: 0)
        result = 31 * result + agent.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + (userAuth?.hashCode() ?: 0)
        // contentHashCode pairs with the contentEquals check, so equal arrays hash alike; a null
        // array adds 0, but an empty one adds 1.
        result = 31 * result + (synchronizedUserAuths?.contentHashCode() ?: 0)
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + consentPurposes.hashCode()
        result = 31 * result + liPurposes.hashCode()
        result = 31 * result + consentVendors.hashCode()
        result = 31 * result + liVendors.hashCode()
        result = 31 * result + (dcsUserAuth?.hashCode() ?: 0)
        result = 31 * result + (dcsValue?.hashCode() ?: 0)
        result = 31 * result + (tcfcs?.hashCode() ?: 0)
        // The products overflow and wrap in Int, so the result may be negative.
        return result
    }
}
