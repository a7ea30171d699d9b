package io.didomi.sdk

import android.content.SharedPreferences
import com.google.gson.Gson
import io.didomi.sdk.consent.GppEncoder
import io.didomi.sdk.consent.GppValue
import io.didomi.sdk.models.ConsentData

/**
 * Repository class to store the GPP string
 *
 * @param configurationRepository the configuration repository to get the GPP configuration
 * @param sharedPreferences the shared preferences to store the GPP encoded string
 */
internal class GppRepository(
    private val configurationRepository: ConfigurationRepository,
    private val sharedPreferences: SharedPreferences,
    private val gppEncoder: GppEncoder
) {

    /**
     * Serialized to JSON once, on first use, so every save hands the encoder the same string. The
     * initializer reads gson, declared below; that works only because it runs on first access,
     * after construction.
     */
    private val gppConfig: String by lazy {
        gson.toJson(configurationRepository.getAppConfig().regulation.getGppConfig())
    }

    private val gson = Gson()

    /**
     * Returns the GPP string
     */
    fun getGppString(): String? {
        // Null when nothing has been saved under this key yet.
        return sharedPreferences.getString("IABGPP_HDR_GppString", null)?.trim()
    }

    internal suspend fun save(consentStatus: ConsentData?) {
        // A null consentStatus is serialized by Gson as the string "null" and still goes to the
        // encoder.
        val consent = gson.toJson(consentStatus)
        // Attempts to encode the consent using the configuration provided and saves the results in Shared Preferences
        val gppResult = gppEncoder.encode(gppConfig, consent)
        when {
            gppResult.isFailure -> {
                // The encoder's error message is included only when it has one.
                val message = gppResult.error?.message?.let {
                    "GPP encoding failed ($it), check your configuration"
                } ?: "GPP encoding failed, check your configuration"

                Log.e(message, gppResult.error)
            }
            else -> {
                try {
                    // The cast is inside the try, so a result that is not a map is logged instead
                    // of thrown.
                    val encodedGpp = gppResult.value as Map<*, *>

                    if (encodedGpp.isEmpty()) {
                        Log.e("Empty GPP encoded values, check your configuration")
                    } else {
                        // We try going through all the values returned by the encoder and save those of type string only
                        val editor = sharedPreferences.edit()

                        // A key that is not a String or a value that is not a GppValue throws
                        // here. Apply is then never reached, so entries already put are not
                        // written.
                        encodedGpp.entries.forEach { (key, value) ->
                            key as String
                            value as GppValue

                            // Values of any other type are skipped.
                            when (value.type) {
                                "string" -> {
                                    editor.putString(key, value.value)
                                }
                            }
                        }
                        // All string entries are written together in one apply.
                        editor.apply()
                    }
                } catch (e: Exception) {
                    Log.e(e.message ?: "Unknown error while saving GPP", e)
                }
            }
        }
    }
}
