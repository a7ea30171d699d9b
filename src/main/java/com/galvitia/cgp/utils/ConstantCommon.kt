package com.galvitia.cgp.utils

import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.enums.Region
import io.realm.Realm

/**
 * The country that this build serves, and whether the stored settings send the
 * account calls through Auth0.
 */
object ConstantCommon {

    /** The build's country: the region of its map settings. */
    @JvmStatic
    val region: Region = MapConstants.defaultRegion

    @JvmStatic fun isFR(): Boolean = region == Region.FR
    @JvmStatic fun isBE(): Boolean = region == Region.BE
    @JvmStatic fun isNL(): Boolean = region == Region.NL
    @JvmStatic fun isCH(): Boolean = region == Region.CH
    @JvmStatic fun isSN(): Boolean = region == Region.SN
    @JvmStatic fun isTN(): Boolean = region == Region.TN
    @JvmStatic fun isCI(): Boolean = region == Region.CI
    @JvmStatic fun isMA(): Boolean = region == Region.MA
    @JvmStatic fun isCHOrNL(): Boolean = isCH() || isNL()
    @JvmStatic fun isFROrNL(): Boolean = isFR() || isNL()

    /**
     * The isAuth0 flag of the stored settings, read from the default Realm; false while no
     * settings are stored or no Realm is configured.
     */
    @JvmStatic
    fun isAuth0(): Boolean {
        val configuration = Realm.getDefaultConfiguration() ?: return false
        return Realm.getInstance(configuration).use { realm ->
            realm.where(Settings::class.java).findFirst()?.isAuth0 == true
        }
    }
}
