package app.secureprefs

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.galvitia.cgp.utils.AppLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ib.CinemaMapFragment
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.ArrayList
import java.util.Arrays
import javax.crypto.KeyGenerator
import k4.KeyScheme
import k4.ValueScheme
import k4.SecureStore
import k4.MasterKeyLock
import xa.ConfigRegistry
import xa.KeyCipher
import xa.ValueCipher
import db.KeysetBuilder
import bb.ConfigChecker
import cb.KeyTemplateEntry
import cb.KeyTemplateRegistration
import cb.KeyTypes
import cb.ConfigBuilder
import ya.Initializer

/**
 * implements PreferencesHelper methods
 * creates keyset for encryption on first use
 * this class currently uses two keysets : one for the keys, one for the values
 * @param context needed
 * @param prefFileName define file name of preferences file
 */
class SecurePrefsHelper(context: Context, prefFileName: String) : PreferencesHelper {
    /**
    get shared prefs from file associated with prefFileName
     */
    private val prefs = context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE)
    private val secureStore : SecureStore

    /**
     * generates the master key in the Android Keystore, then the keysets
     * used by the encrypted shared preferences
     */
    init {
        context.applicationContext

        // master key spec, purposes = encrypt | decrypt
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        // Every instance locks on this shared object, so only one thread at a time checks for or
        // creates the master key.
        val masterKeyLock = MasterKeyLock.lock
        // These checks fail fast if the spec is changed to anything other than AES-256 GCM with no
        // padding for encrypt and decrypt.
        require(spec.keySize == 256) { "invalid key size, want 256 bits got ${spec.keySize} bits" }
        require(Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            "invalid block mode, want GCM got ${Arrays.toString(spec.blockModes)}"
        }
        require(spec.purposes == 3) {
            "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}"
        }
        require(Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            "invalid padding mode, want NoPadding got ${Arrays.toString(spec.encryptionPaddings)}"
        }
        // If authentication is required, the validity must be at least 1 second. A value below 1
        // would mean authenticating on every operation, which is rejected here.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }

        // generate the master key only if the Android Keystore does not hold it yet
        synchronized(masterKeyLock) {
            val keystoreAlias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // AndroidKeyStore must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore.load(null)
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked, so it is rewrapped as the checked
                    // GeneralSecurityException.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias

        /**
         * keyscheme used for the first keyset
         */
        val keyScheme = KeyScheme.AES256_SIV
        /**
         * valuescheme used for the second keyset
         */
        val valueScheme = ValueScheme.AES256_GCM
        val applicationContext = context.applicationContext

        // Both keysets are stored under these names in the nameSpace file. Entries already written
        // were encrypted with the keysets kept under these names.
        val keysetPrefName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        val valuePrefName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"

        // read only so that the key type class gets initialised
        KeyTypes.value

        // The configuration and key manager must be registered before getPrimitive is called
        // below.
        val registryConfiguration = ConfigBuilder.configuration
        ConfigRegistry.registerWrapper(registryConfiguration)

        // The key manager is registered only when the check reports it is not registered yet.
        val isKeyTypeRegistered: Boolean = ConfigChecker.isRegistered()
        if (!isKeyTypeRegistered) {
            val templates = arrayOf(
                KeyTemplateEntry(
                    KeyCipher::class.java,
                    0,
                )
            )

            val keyTemplateRegistration = KeyTemplateRegistration(
                CinemaMapFragment::class.java,
                templates,
                0,
            )

            ConfigRegistry.registerKeyManager(keyTemplateRegistration, true)
        }

        Initializer.initialize()


        // Get / generate the master key for encrypting the keys under
        // In this case, we retrieve the Android Keystore key that we set up.
        val keyStorePrefix = "android-keystore://"
        // Both keysets are wrapped by this one Keystore master key.
        val keySetMasterKeyUri = keyStorePrefix + keystoreAlias
        //-------------------------------


        // Create (potentially read in) an AEAD wrapper.
        val nameSpace = "auth0_secure_prefs"
        val keysetBuilder = KeysetBuilder()
        keysetBuilder.keyTemplate = keyScheme.keyTemplate()
        // getApplicationContext can return null, and the builders need a non-null context.
        require(applicationContext != null) { "need an Android context" }
        keysetBuilder.context = applicationContext
        keysetBuilder.keysetName = keysetPrefName
        keysetBuilder.prefFileName = nameSpace

        require(keySetMasterKeyUri.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }

        keysetBuilder.masterKeyUri = keySetMasterKeyUri
        val keysetManager = keysetBuilder.build()
        // Locking on the manager keeps reading or creating the keyset to one thread at a time.
        val key = synchronized(keysetManager) { keysetManager.manager.getKeysetHandle() }

        //-------------------------------
        // Repeat this for the value
        // Get / generate the master key for encrypting the values under
        // In this case, we retrieve the Android Keystore key that we set up.
        val valueKeySetMasterKeyUri = keyStorePrefix + keystoreAlias


        val valueKeysetBuilder = KeysetBuilder()
        valueKeysetBuilder.keyTemplate = valueScheme.keyTemplate()
        valueKeysetBuilder.context = applicationContext
        valueKeysetBuilder.keysetName = valuePrefName
        valueKeysetBuilder.prefFileName = nameSpace

        require(valueKeySetMasterKeyUri.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }

        valueKeysetBuilder.masterKeyUri = valueKeySetMasterKeyUri
        val valueKeysetManager = valueKeysetBuilder.build()
        val valueKey = synchronized(valueKeysetManager) { valueKeysetManager.manager.getKeysetHandle() }


        //-------------------------------
        // Create proper type instances
        val referencedKey = key.getPrimitive(KeyCipher::class.java) as KeyCipher
        // The key keyset uses AES256_SIV, which is deterministic, so the same preference name
        // always encrypts to the same stored key and can be looked up again. Values use
        // AES256_GCM, which is randomised per write.
        val referencedValue = valueKey.getPrimitive(ValueCipher::class.java) as ValueCipher

        // This file holds both keysets and the encrypted entries. It is separate from prefs, which
        // the accessors below use.
        val preferences = applicationContext.getSharedPreferences(nameSpace, Context.MODE_PRIVATE)


        secureStore = SecureStore(
            preferences,
            referencedValue,
            referencedKey
        )
    }

    /**
     * keys associated to different shared references
     */
    private val PREF_KEY_LOCATION_LATITUDE = "PREF_KEY_LOCATION_LATITUDE"
    private val PREF_KEY_LOCATION_LONGITUDE = "PREF_KEY_LOCATION_LONGITUDE"
    private val PREF_KEY_CURRENT_LOCATION_LATITUDE = "PREF_KEY_CURRENT_LOCATION_LATITUDE"
    private val PREF_KEY_CURRENT_LOCATION_LONGITUDE = "PREF_KEY_CURRENT_LOCATION_LONGITUDE"
    private val PREF_ACCEPT_LOCATION = "PREF_ACCEPT_LOCATION"
    private val PREF_NB_CINEMA = "PREF_NB_CINEMA"
    private val PREF_INDEX_EMOTION = "PREF_INDEX_EMOTION"
    private val PREF_INDEX_INTENTION = "PREF_INDEX_INTENTION"
    private val PREF_RECAL_NOTIFICATION = "PREF_RECAL_NOTIFICATION"
    private val PREF_STATUS_GRID = "PREF_STATUS_GRID"
    private val PREF_DONT_DISPLAY_SUCCESS_BS = "PREF_DONT_DISPLAY_SUCCESS_BS"
    private val PREF_NEWSLETTER_CITY = "PREF_NEWSLETTER_CITY"
    private val PREF_NEWSLETTER_LIST = "PREF_NEWSLETTER_LIST"
    private val PREF_NOTIFICATIONS = "PREF_NOTIFICATIONS"
    private val PREF_VERSIONS = "PREF_VERSIONS"
    private val PREF_ACTIVE_DIDOMI = "PREF_ACTIVE_DIDOMI"

    /**
     * preferences / display markers
     */
    private val PREF_IS_DISPLAY_NOTATION = "PREF_IS_DISPLAY_NOTATION"
    private val PREF_IS_DISPLAY_PROMOTION_EMAIL = "PREF_IS_DISPLAY_PROMOTION_EMAIL"
    private val PREF_IS_DISPLAY_BIRTHDAY_OFFER = "PREF_IS_DISPLAY_BIRTHDAY_OFFER"
    private val PREF_IS_DISPLAY_HELP_REQUEST = "PREF_IS_DISPLAY_HELP_REQUEST"

    /**
     * cinema compare
     */
    private val PREF_LIST_NAME_CINEMAS_COMPARE_SELECTED =
        "PREF_LIST_NAME_CINEMAS_COMPARE_SELECTED"
    private val PREF_LIST_ID_CINEMAS_COMPARE_SELECTED = "PREF_LIST_ID_CINEMAS_COMPARE_SELECTED"
    private val PREF_CINEMA_COMPARE_STATUS = "PREF_CINEMA_COMPARE_STATUS"
    private val KEY_APP_TOKEN = "KEY_APP_TOKEN"

    companion object {
        /**
         * A favorite is stored under "FAV_" plus the id, so id "42" is saved as "FAV_42" with the
         * value "42".
         */
        private const val PREF_FAVORITE_CINEMA = "FAV_"
    }

    /**
     * @return latitude value of latest saved position
     */
    override fun getLatitude(): Float {
        // Returns 0.0 when no latitude has been saved.
        return prefs.getFloat(PREF_KEY_LOCATION_LATITUDE, 0.0f)
    }

    /**
     * @return true or false for location sharing acceptation
     */
    override fun getAcceptLocation(): Boolean {

        return try {
            prefs.getBoolean(PREF_ACCEPT_LOCATION, false)
        } catch (e: ClassCastException) {
            val logMessage = "getAcceptLocation: ${e.message}"

            AppLogger.logger?.error("CPGPreferencesHelper : $logMessage")

            prefs.getString(PREF_ACCEPT_LOCATION, false.toString())?.toBoolean() ?: false
        }
    }

    /**
     * @param idFavoriteCinema cinema ID
     * @return the stored cinema ID, or an empty string if the cinema is not a favorite
     */
    override fun getFavorite(idFavoriteCinema: String): String {
        return prefs.getString(PREF_FAVORITE_CINEMA + idFavoriteCinema, "") ?: ""
    }

    /**
     * @return version list saved as shared prefs
     */
    override fun getVersions() : List<String?> {
        val json = prefs.getString(PREF_VERSIONS, "")
        // A missing or empty value gives an empty list. Non-empty text must be a JSON array of
        // strings, and elements may be null.
        return if (json.isNullOrEmpty()) {
            ArrayList<String>()
        } else {
            val type = object : TypeToken<List<String?>?>() {}.type
            val list: List<String?> = Gson().fromJson(json, type)
            list
        }
    }

    /**
     * mark cinema as favorite
     * @param idFavoriteCinema
     */
    override fun addFavorite(idFavoriteCinema: String) {
        val editor = prefs.edit()
        editor.putString(PREF_FAVORITE_CINEMA + idFavoriteCinema, idFavoriteCinema)
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * delete single unique favorite marker
     * @param idFavoriteCinema cinema id
     */
    override fun removeFavorite(idFavoriteCinema: String) {
        val editor = prefs.edit()
        // Removing an id that was never added leaves the file unchanged.
        editor.remove(PREF_FAVORITE_CINEMA+idFavoriteCinema)
        editor.apply()
    }

}
