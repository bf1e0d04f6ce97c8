/*
 * Builds the TLS pair an OkHttp client needs from the platform trust store. Initialising the
 * factory with a null KeyStore loads the default certificates, and the first X509 trust manager
 * found backs an SSLContext whose socket factory is returned alongside it.
 */
package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS settings for an OkHttp client: the platform's trusted certificates. */
object SslConfig {
    class Params(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    @JvmStatic
    fun createParams(): Params {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return Params(context.socketFactory, trustManager)
    }
}
