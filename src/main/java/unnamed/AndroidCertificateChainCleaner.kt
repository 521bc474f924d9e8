/*
 * OkHttp asks a CertificateChainCleaner for the chain it should verify and pin against. Here the
 * server's chain and host name go to the platform's trust manager extensions, whose returned chain
 * is used, and a rejection surfaces as SSLPeerUnverifiedException. buildIfSupported checks the
 * trust manager before constructing. Two cleaners count as equal when they wrap the same trust
 * manager instance.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Cleans a certificate chain with Android's X509TrustManagerExtensions, which builds the chain the
 * platform trusts for the host.
 */
internal class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Every element must be an X509Certificate; copying into the typed array fails otherwise.
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is fixed to RSA. The result is the ordered chain the platform used to
            // verify the host.
            return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // The CertificateException is kept as the cause, so its detail survives the change to
            // the type OkHttp expects.
            throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager

    /**
     * An identity hash matches equals, which compares trust managers by reference.
     */
    override fun hashCode(): Int = System.identityHashCode(trustManager)

    companion object {
        /** Returns null when the trust manager isn't one the extensions accept. */
        fun buildIfSupported(trustManager: X509TrustManager): AndroidCertificateChainCleaner? {
            val extensions = try {
                X509TrustManagerExtensions(trustManager)
            } catch (iae: IllegalArgumentException) {
                null
            }
            return if (extensions != null) AndroidCertificateChainCleaner(trustManager, extensions) else null
        }
    }
}
