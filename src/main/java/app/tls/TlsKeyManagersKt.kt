/*
 * Loads a BKS keystore from a stream and builds key managers from it, using one password both to
 * open the store and to unlock its keys.
 */
package app.tls

import net.braretro.logMessage
import java.io.InputStream
import java.security.KeyStore
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory

fun createKeyManagers(
    certificate: InputStream?,
    password: String?,
): Array<KeyManager>? {
    if (certificate == null || password == null) return null
    return try {
        val ks = KeyStore.getInstance("BKS")

        ks.load(certificate, password.toCharArray())

        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())

        kmf.init(ks, password.toCharArray())

        kmf.keyManagers
    } catch (e: Exception) {
        // Any load or init failure is logged and gives null.
        e.logMessage()
        null
    }
}
