/*
 * Registers an in-memory JCA provider named AndroidKeyStore, so code that asks for that KeyStore,
 * or for an AES KeyGenerator from it, runs under Robolectric. install adds the provider once. The
 * provider's KeyStore engine and AES generator share the single keys map, so a key generated under
 * a spec's alias is then found by KeyStore.getKey with that alias. The map lives in the object, so
 * keys persist across KeyStore instances and across tests in one JVM until their alias is deleted.
 */
package com.calnovo.token.data

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks: secret keys
 * generated with a KeyGenParameterSpec are kept in memory under the spec's alias, for the life of
 * the test JVM, as the device keeps them for the life of the app.
 */
object AndroidKeyStoreStandIn {
    /**
     * Maps each alias to its key and is shared by every Store and AesGenerator instance. The JCA
     * creates those instances by reflection from the class names registered below, so they cannot
     * carry state of their own. The map is wrapped with synchronizedMap so that each single call
     * on it is synchronized.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    fun install() {
        // The lookup lets install be called repeatedly, for example from each test's @Before,
        // while adding the provider only once.
        if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
    }

    private const val NAME = "AndroidKeyStore"

    private class StandInProvider : Provider(NAME, "1.0", "Android keystore stand-in for tests") {
        init {
            // Provider entries map "Type.Algorithm" to an engine class name. These two entries are
            // what KeyStore.getInstance("AndroidKeyStore") and KeyGenerator.getInstance("AES",
            // "AndroidKeyStore") resolve to.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    /**
     * KeyStore engine that reads and writes the shared map directly. With no file behind it, load
     * does nothing and store is refused. Passwords and certificate chains are ignored.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the key set into a list first, so the enumeration does not walk the live map
         * while other calls change it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        /**
         * There is nothing to read, but callers must still call KeyStore.load, because
         * java.security.KeyStore counts itself as initialised only after load.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The cast means only SecretKey entries are accepted; any other Key type fails here
            // with ClassCastException.
            keys[alias] = key as SecretKey
        }
        /**
         * Secret-key entries carry no certificates or creation dates, so these lookups return
         * null.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    /**
     * AES key generator that must be initialised with a KeyGenParameterSpec. The other init forms
     * throw, and generating a key before init fails the checkNotNull.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A spec of any other type fails here with ClassCastException.
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            // The key material comes from an ordinary AES KeyGenerator sized by the spec's
            // keySize. Because addProvider appends this provider last, the lookup without a
            // provider name finds a provider registered ahead of this one.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            // The key is stored before it is returned so Store can find it under the alias.
            // Generating again under the same alias replaces the earlier key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
