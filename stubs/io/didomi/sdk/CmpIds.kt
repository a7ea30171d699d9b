// Stand-in for io.didomi.sdk.CmpIds, the consent SDK's reading of the CMP settings of the app
// configuration (vendor SDK, not served by any registry): the CMP id written with the TCF data, and
// the features that depend on the IAB framework being used.
package io.didomi.sdk

internal object CmpIds {
    fun getCmpId(appConfiguration: AppConfiguration): Int = appConfiguration.cmpId()

    fun isValid(appConfiguration: AppConfiguration): Boolean = getCmpId(appConfiguration) > 0 && isIabEnabled(appConfiguration)

    /** The app asks consent for IAB vendors (all of them, or some by id). */
    fun isIabEnabled(appConfiguration: AppConfiguration): Boolean =
        appConfiguration.app.vendors.iab.let { it.enabled || it.all || it.include.isNotEmpty() }

    /** The TCF requires vendors' storage to be disclosed. */
    fun isVendorStorageEnabled(appConfiguration: AppConfiguration): Boolean = isIabEnabled(appConfiguration)

    /** Consents per organization user need the sync. */
    fun isMultiStorageEnabled(appConfiguration: AppConfiguration): Boolean = appConfiguration.sync.enabled
}

/** The TCF consent string is kept only when the app uses the IAB framework. */
internal fun isTcfEnabled(appConfiguration: AppConfiguration): Boolean = CmpIds.isIabEnabled(appConfiguration)
