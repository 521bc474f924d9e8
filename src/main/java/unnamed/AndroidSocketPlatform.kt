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

/** Android 21+. */
class AndroidSocketPlatform : xc3() {
  /**
   * Only adapters that report support are kept, in the listed order, so the first one that matches
   * a socket wins.
   */
  private val socketAdapters = listOf(
      jd3.o0o0o(),
      hd3(dd3.o9o.pppo()),
      hd3(gd3.ooo.ooo()),
      hd3(ed3.ooo.ooo())
  ).filter {
    it.isSupported()
  }

  private val closeGuard = fd3.pppo.ooo()

  /**
   * Does nothing when no adapter matches the socket.
   */
  override fun a00o0a(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<la3>
  ) {

    socketAdapters.firstOrNull { it.ooo(sslSocket) }
        ?.oooo0(sslSocket, hostname, protocols)
  }

  override fun o09(sslSocket: SSLSocket): String? {
    return socketAdapters.firstOrNull { it.ooo(sslSocket) }
        ?.o0o0o(sslSocket)
  }

  override fun o1o0(
    hostname: String
  ): Boolean {
    return when {
      // API 24+ checks the per-host policy, API 23 only has the global flag, and older versions
      // always allow cleartext.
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
  override fun o9o(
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
        throw e
      }
    }
  }

  override fun oo10(closer: String): Any? {
    return closeGuard.ooo(closer)
  }

  override fun oooo1oo(
    message: String,
    stacktrace: Any?
  ) {
    // Logs at level 5 only when the close guard did not report the stack trace itself.
    if (!closeGuard.o0o0o(stacktrace)) {
      ooo1o1o(message, 5)
    }
  }

  override fun oooo0(trustManager: X509TrustManager): nd3 {
    // Uses the superclass chain cleaner when zc3 returns null.
    return zc3.pppo.ooo(trustManager) ?: super.oooo0(trustManager)
  }

  /** Uses the trust manager's findTrustAnchorByIssuerAndSignature method when it has one. */
  override fun pppo(trustManager: X509TrustManager): pd3 {
    try {
      val method = trustManager.javaClass.getDeclaredMethod(
          "findTrustAnchorByIssuerAndSignature",
          X509Certificate::class.java)
      // The declared method may not be public, so access is forced before invoking it.
      method.isAccessible = true
      return CustomTrustRootIndex(trustManager, method)
    } catch (e: NoSuchMethodException) {
      return super.pppo(trustManager)
    }
  }

  private data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
  ) : pd3 {
    override fun ooo(cert: X509Certificate): X509Certificate? {
      try {
        val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager,
            cert) as TrustAnchor
        return trustAnchor.trustedCert
      } catch (e: IllegalAccessException) {
        throw AssertionError("unable to get issues and signature", e)
      } catch (e: InvocationTargetException) {
        // An exception thrown by the lookup itself is treated as no matching trust anchor.
        return null
      }
    }
  }

  companion object {
    /**
     * API 30+ reports unsupported, but below API 21 this throws instead of returning false.
     */
    val isSupported: Boolean = when {
      !xc3.oo10() -> false
      Build.VERSION.SDK_INT >= 30 -> false
      Build.VERSION.SDK_INT >= 21 -> true
      else -> throw IllegalStateException("Expected Android API level 21+ but was ${Build.VERSION.SDK_INT}")
    }

    fun buildIfSupported(): xc3? {
      return if (isSupported) AndroidSocketPlatform() else null
    }
  }
}
