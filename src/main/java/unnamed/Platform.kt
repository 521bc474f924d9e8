/*
 * Provides TLS and socket hooks for OkHttp and picks one process-wide implementation when the
 * companion loads. The base class builds socket factories and trust managers from the default JSSE
 * providers, connects sockets plainly and leaves the TLS extension hooks empty for subclasses to
 * override. The companion uses Android detection when the VM reports Dalvik. Otherwise it probes
 * the first security provider and JDK features, and wraps the OkHttp platform it finds in
 * DelegatingPlatform. Leak tracking works in two steps: getStackTraceForCloseable captures a
 * Throwable only at FINE level, and logCloseableLeak later logs it as a warning.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.Security
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.platform.Android10Platform
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Jdk8WithJettyBootPlatform
import okhttp3.internal.platform.Jdk9Platform
import okhttp3.internal.platform.OpenJSSEPlatform
import okhttp3.internal.platform.android.AndroidLog
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.BasicTrustRootIndex
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex
import okio.Buffer

/**
 * 平台实现类
 */
open class Platform {
    /**
     * 创建SSLSocketFactory
     */
    open fun newSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        return try {
            val sslContext = newSSLContext()
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the context use its default source. The only trust manager is the one passed
            // in.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            sslContext.socketFactory
        } catch (e: GeneralSecurityException) {
            // A GeneralSecurityException, such as a missing TLS algorithm, is rethrown as an
            // unchecked AssertionError, so callers never see a checked exception.
            throw AssertionError("No System TLS: $e", e) // The system has no TLS. Just give up.
        }
    }

    /**
     * 返回用于创建SSLSocketFactory的SSLContext
     */
    open fun newSSLContext(): SSLContext {
        return SSLContext.getInstance("TLS")
    }

    /**
     * 获取X509TrustManager实现
     */
    open fun platformTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with a null KeyStore makes the factory load the system default trust store.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers!!
        // Throws IllegalStateException unless the factory returned exactly one manager and that
        // manager is an X509TrustManager. The message lists what was found.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers: " + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * 连接Socket
     */
    @Throws(IOException::class)
    open fun connectSocket(
            socket: Socket,
            address: InetSocketAddress,
            timeout: Int
    ) {
        socket.connect(address, timeout)
    }

    /**
     * 为特定socket配置TLS扩展
     */
    open fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
    }

    /**
     * TLS握手之后调用
     */
    open fun afterHandshake(sslSocket: SSLSocket) {
    }

    /**
     * 获取套接字使用的协议
     */
    open fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return null
    }

    /**
     * 日志级别为FINE时返回记录关闭调用位置的Throwable
     */
    open fun getStackTraceForCloseable(closer: String): Any? {
        // The Throwable records the caller's stack at the point the resource was opened. Below
        // FINE it returns null to skip that cost, and logCloseableLeak later checks for that null.
        return if (logger.isLoggable(Level.FINE)) Throwable(closer) else null
    }

    /**
     * 记录日志，level为5时记为WARNING，其余记为INFO（默认4）
     */
    open fun log(message: String, level: Int = 4, t: Throwable? = null) {
        // Only level 5 maps to WARNING; any other value, including the default 4, is logged as
        // INFO.
        logger.log(if (level == 5) Level.WARNING else Level.INFO, message, t)
    }

    override fun toString(): String {
        return this.javaClass.simpleName
    }

    /**
     * 判断是否允许明文流量
     */
    open fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        // The base implementation allows cleartext to every host.
        return true
    }

    /**
     * 构建证书清洁器
     */
    open fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        return BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
    }

    open fun logCloseableLeak(message: String, stackTrace: Any?) {
        var loggedMessage = message
        if (stackTrace == null) {
            // With no captured stack trace, the message gets a hint on enabling FINE logging so
            // that the next leak carries one.
            loggedMessage += (" To see where this was allocated, set the OkHttpClient logger level to "
                    + "FINE: Logger.getLogger(" + "OkHttpClient.class.getName()" + ").setLevel(Level.FINE);")
        }
        // Level 5 logs as WARNING. A non-null stackTrace must be a Throwable, as produced by
        // getStackTraceForCloseable, for this cast to succeed.
        log(loggedMessage, 5, stackTrace as Throwable?)
    }
    open fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex {
        // Every issuer the trust manager accepts becomes a trust root for the chain cleaner that
        // buildCertificateChainCleaner creates.
        return BasicTrustRootIndex(*trustManager.acceptedIssuers)
    }
    companion object {
        private val logger = Logger.getLogger(OkHttpClient::class.java.name)
        @Volatile
        private var platform: Platform = findPlatformOrDefault()
        @JvmStatic
        fun getPlatform(): Platform {
            return platform
        }
        fun findPlatform(): Platform {
            // Probes run in a fixed order and the first success wins. Conscrypt, Bouncy Castle and
            // OpenJSSE are each tried only when they are the highest-priority security provider,
            // then JDK 9, then JDK 8 with Jetty ALPN boot, and finally this plain base class.
            if (isConscrypt()) {
                val tc = ConscryptPlatform.buildIfSupported()
                if (tc != null) {
                    return DelegatingPlatform(tc)
                }
            }
            if (isBouncyCastleInstalled()) {
                // Attempt to find Bouncy Castle.
                val sc = BouncyCastlePlatform.buildIfSupported()
                if (sc != null) {
                    return DelegatingPlatform(sc)
                }
            }
            if (isOpenJSSE()) {
                val wc = OpenJSSEPlatform.buildIfSupported()
                if (wc != null) {
                    return DelegatingPlatform(wc)
                }
            }
            val vc = Jdk9Platform.buildIfSupported()
            if (vc != null) {
                return DelegatingPlatform(vc)
            }
            val xc = Jdk8WithJettyBootPlatform.buildIfSupported()
            if (xc != null) {
                return DelegatingPlatform(xc)
            }

            return Platform()
        }
        fun isBouncyCastleInstalled(): Boolean {
            // Only the first, highest-priority registered provider is checked, so Bouncy Castle
            // installed at a lower position does not count.
            return "BC" == Security.getProviders()[0].name
        }
        fun findPlatformOrDefault(): Platform {
            return if (isDalvik()) findAndroidPlatform() else findPlatform()
        }
        fun isDalvik(): Boolean {
            // A VM name of Dalvik routes selection to findAndroidPlatform.
            val vmName = System.getProperty("java.vm.name")
            return "Dalvik" == vmName
        }
        fun isConscrypt(): Boolean {
            return "Conscrypt" == Security.getProviders()[0].name
        }
        fun isOpenJSSE(): Boolean {
            return "OpenJSSE" == Security.getProviders()[0].name
        }
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // Builds the ALPN wire format, with each name preceded by a one-byte length. For
            // example, HTTP_1_1 and HTTP_2 become 8 "http/1.1" 2 "h2", which is 12 bytes. The
            // length is the character count, which matches the byte count only for ASCII names
            // shorter than 256.
            val result = Buffer()
            for (protocol in toProtocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }

        /**
         * 将无效协议删除 并转换为String
         */
        fun toProtocolNames(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is never advertised, and toString gives each remaining protocol's wire
            // name, such as h2.
            return protocols.filterNot { it == Protocol.HTTP_1_0 }.map { it.toString() }
        }
        fun findAndroidPlatform(): Platform {
            // Routes OkHttp's internal logging to Android logging before a platform is picked.
            AndroidLog.enable()

            val xc = Android10Platform.buildIfSupported()
            if (xc != null) {
                return DelegatingPlatform(xc)
            }

            // Used when Android10Platform is unavailable. If AndroidSocketPlatform also returns
            // null, the !! throws and the companion fails to initialise.
            return AndroidSocketPlatform.buildIfSupported()!!
        }
    }
}
