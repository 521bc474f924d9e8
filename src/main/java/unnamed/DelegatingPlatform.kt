/*
 * Adapts an instance of OkHttp's own Platform to the app's Platform type by forwarding every
 * override to it. TLS setup, socket connecting, protocol selection, certificate chain cleaning and
 * leak logging therefore all behave as the wrapped platform does. Nothing is cached or changed on
 * the way, and the wrapped object is fixed at construction.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex

/**
 * A [Platform] that passes every call to one of OkHttp's own platforms (Conscrypt, Bouncy Castle,
 * OpenJSSE, JDK 9, Jetty ALPN, Android 10), as Platform.findPlatform picks them.
 */
class DelegatingPlatform(private val delegate: okhttp3.internal.platform.Platform) : Platform() {
    /**
     * Each override returns the delegate's result unchanged, including nulls and thrown
     * exceptions.
     */
    override fun newSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory = delegate.newSslSocketFactory(trustManager)
    override fun newSSLContext(): SSLContext = delegate.newSSLContext()
    override fun platformTrustManager(): X509TrustManager = delegate.platformTrustManager()
    override fun connectSocket(socket: Socket, address: InetSocketAddress, timeout: Int) = delegate.connectSocket(socket, address, timeout)
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        delegate.configureTlsExtensions(sslSocket, hostname, protocols)
    override fun afterHandshake(sslSocket: SSLSocket) = delegate.afterHandshake(sslSocket)
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = delegate.getSelectedProtocol(sslSocket)
    override fun getStackTraceForCloseable(closer: String): Any? = delegate.getStackTraceForCloseable(closer)
    override fun log(message: String, level: Int, t: Throwable?) = delegate.log(message, level, t)
    /**
     * The app's method name ends in 2, but it maps to the delegate's isCleartextTrafficPermitted.
     */
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean = delegate.isCleartextTrafficPermitted(hostname)
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        delegate.buildCertificateChainCleaner(trustManager)
    override fun logCloseableLeak(message: String, stackTrace: Any?) = delegate.logCloseableLeak(message, stackTrace)
    override fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex = delegate.buildTrustRootIndex(trustManager)
    /**
     * Log and debug output names the wrapped platform rather than this wrapper.
     */
    override fun toString(): String = delegate.toString()
}
