/*
 * Provides TLS and socket behaviour for Android runtimes where the companion's isSupported check
 * passes. Each TLS call goes to the first socket adapter that matches the given SSLSocket.
 * Cleartext permission comes from NetworkSecurityPolicy. Resource tracking uses a CloseGuard.
 * Certificate checks use a trust-root index that calls a method on the trust manager by reflection
 * when it has one. buildIfSupported is the intended way to construct it, returning null where the
 * platform check fails.
 */
package unnamed

import android.os.Build
import android.security.NetworkSecurityPolicy
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Socket
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.StandardAndroidSocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex

/** Android 21+. */
class AndroidSocketPlatform : Platform() {
  /**
   * Order matters because callers take the first adapter that matches a socket. listOfNotNull
   * drops a null from StandardAndroidSocketAdapter.buildIfSupported(), and the filter keeps only
   * adapters that report support. The list is built once, when the object is constructed.
   */
  private val socketAdapters = listOfNotNull(
      StandardAndroidSocketAdapter.buildIfSupported(),
      DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
      DeferredSocketAdapter(ConscryptSocketAdapter.factory),
      DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
  ).filter {
    it.isSupported()
  }

  /**
   * The value returned by createAndOpen in getStackTraceForCloseable is what logCloseableLeak
   * later passes to warnIfOpen.
   */
  private val closeGuard = CloseGuard.get()

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {

    // When no adapter matches the socket, no TLS extensions are configured and no error is raised.
    socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
        ?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Returns null when no adapter matches the socket, or when the matching adapter reports no
    // protocol.
    return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
        ?.getSelectedProtocol(sslSocket)
  }

  override fun isCleartextTrafficPermitted2(
    hostname: String
  ): Boolean {
    // API 24+ asks about the specific host. API 23 uses the policy's global flag and ignores
    // hostname. Anything older permits cleartext.
    return when {
      Build.VERSION.SDK_INT >= 24 -> {
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
      }
      Build.VERSION.SDK_INT >= 23 -> {
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
      }
      else -> true
    }
  }

  @Throws(IOException::class)
  override fun connectSocket(
    socket: Socket,
    address: InetSocketAddress,
    connectTimeout: Int
  ) {

    try {
      socket.connect(address, connectTimeout)
    } catch (e: ClassCastException) {
      // On API 26 a ClassCastException from connect is rethrown as an IOException.
      if (Build.VERSION.SDK_INT == 26) {
        throw IOException("Exception in connect", e)
      } else {
        // Other API levels rethrow the original ClassCastException unchanged.
        throw e
      }
    }
  }

  override fun getStackTraceForCloseable(closer: String): Any? {
    return closeGuard.createAndOpen(closer)
  }

  override fun logCloseableLeak(
    message: String,
    stacktrace: Any?
  ) {
    // The message is logged at level 5 only when warnIfOpen returns false for the stored
    // stacktrace object.
    if (!closeGuard.warnIfOpen(stacktrace)) {
      log(message, 5)
    }
  }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // Uses the superclass chain cleaner when AndroidCertificateChainCleaner returns null.
    return AndroidCertificateChainCleaner.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(trustManager)
  }

  /** Uses the trust manager's findTrustAnchorByIssuerAndSignature method when it has one. */
  override fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex {
    try {
      // getDeclaredMethod looks only at methods declared by the trust manager's own class, not
      // inherited ones. If the method is absent, the superclass index is used.
      val method = trustManager.javaClass.getDeclaredMethod(
          "findTrustAnchorByIssuerAndSignature",
          X509Certificate::class.java)
      // Needed so that invoke does not fail with IllegalAccessException when the method is not
      // public.
      method.isAccessible = true
      return CustomTrustRootIndex(trustManager, method)
    } catch (e: NoSuchMethodException) {
      return super.buildTrustRootIndex(trustManager)
    }
  }

  private data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
  ) : TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
      try {
        val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager,
            cert) as TrustAnchor
        return trustAnchor.trustedCert
      } catch (e: IllegalAccessException) {
        throw AssertionError("unable to get issues and signature", e)
      } catch (e: InvocationTargetException) {
        // An exception thrown inside the reflected method is treated as no trusted issuer found.
        return null
      }
    }
  }

  companion object {
    /**
     * Evaluated once, when the companion is initialised. Non-Dalvik runtimes and API 30+ give
     * false, and API 21–29 gives true. Anything below 21 throws during initialisation.
     */
    val isSupported: Boolean = when {
      !Platform.isDalvik() -> false
      Build.VERSION.SDK_INT >= 30 -> false
      Build.VERSION.SDK_INT >= 21 -> true
      else -> throw IllegalStateException("Expected Android API level 21+ but was ${Build.VERSION.SDK_INT}")
    }

    fun buildIfSupported(): Platform? {
      return if (isSupported) AndroidSocketPlatform() else null
    }
  }
}
