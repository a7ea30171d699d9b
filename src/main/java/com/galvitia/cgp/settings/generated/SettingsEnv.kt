package com.galvitia.cgp.settings.generated

/**
 * The settings that the build generates for its environment. The generated values (the encoded
 * secure headers of the API) are not part of the sources, so none is sent.
 */
object SettingsEnv {

    @JvmStatic
    fun secureHeaders(): Map<String, String> = emptyMap()
}
