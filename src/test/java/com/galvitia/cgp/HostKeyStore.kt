/*
 * Provides an in-memory "AndroidKeyStore" JCA provider for JVM tests. install registers it.
 * AesGenerator makes an AES key from a KeyGenParameterSpec and files it under the spec's alias in
 * the shared keys map, and Spi serves that same map to KeyStore callers. Keys last only as long as
 * the JVM. Nothing is written to or read from a stream.
 */
package com.galvitia.cgp

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The Android Keystore of the test host: the JVM under Robolectric has none, so the encrypted
 * preferences could not create their master key. This provider keeps the keys it generates in
 * memory (AES keys of the size the key spec asks for) and hands them to the JCE ciphers.
 */
object HostKeyStore {

    /**
     * Shared by every Spi and AesGenerator instance, so a key made through KeyGenerator is found
     * by any later KeyStore lookup under the same alias.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the provider once; a host that has an Android Keystore keeps its own. */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }

    class AndroidKeyStoreProvider : Provider("AndroidKeyStore", 1.0, "Android Keystore of the test host") {
        init {
            // The JCA finds services by "type.algorithm" and creates the named classes by
            // reflection, so both need public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Spi::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept; an alias that is present reports the time of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not kept")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted, but KeyStore still requires load to be called before any other
         * use.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec type fails this cast.
            spec = params as KeyGenParameterSpec
        }
        /**
         * A bare key size does not set spec, so engineGenerateKey throws unless a spec was given
         * before.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {}

        override fun engineGenerateKey(): SecretKey {
            val keySpec = spec ?: throw IllegalStateException("KeyGenParameterSpec required")
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // The size comes from the spec: for example, 256 gives a 32-byte key from SunJCE.
            generator.init(keySpec.keySize)
            val key = generator.generateKey()
            // Filing the key under the spec's alias is what lets the keystore side return it
            // later. A second key for the same alias replaces the first.
            keys[keySpec.keystoreAlias] = key
            return key
        }
    }
}
