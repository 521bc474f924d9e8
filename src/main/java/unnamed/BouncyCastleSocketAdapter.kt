/*
 * Adapts BouncyCastle TLS sockets for application protocol negotiation. The companion factory
 * accepts a socket only when BouncyCastlePlatform is supported and the socket is a BCSSLSocket,
 * and it creates a new adapter for each match. The adapter writes the requested protocol names
 * into the socket's parameters and later reads back the negotiated protocol.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socket = sslSocket as BCSSLSocket
        // A negotiated protocol that is an empty string is reported as null, the same as no
        // negotiation.
        return socket.applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that are not BCSSLSocket are left unchanged rather than failing the cast below.
        if (!matchesSocket(sslSocket)) return
        val socket = sslSocket as BCSSLSocket

        val parameters = socket.parameters
        // Platform.protocolNames turns the protocol list into the name strings offered during the
        // handshake.
        parameters.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
        socket.parameters = parameters
    }

    companion object {
        private val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
        fun getFactory(): SocketAdapterFactory {
            return FACTORY
        }
    }
}
