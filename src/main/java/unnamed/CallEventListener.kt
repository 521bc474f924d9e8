/*
 * Defines overridable callbacks for the stages of an OkHttp call: DNS, proxy selection, connecting
 * and TLS, request and response headers and bodies, cache outcomes, and the call's end,
 * cancellation or failure. Every method has an empty body, so a subclass overrides only the events
 * it needs. The NONE instance ignores all of them. A factory interface returns a listener for a
 * given Call, so each call can get its own listener.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * The class is abstract but has no abstract members, so an empty object expression such as NONE is
 * already a complete implementation.
 */
abstract class CallEventListener {
    /**
     * This is a single-method interface, so a lambda taking a Call and returning a listener can
     * serve as the factory.
     */
    fun interface EventListenerFactory {
        fun create(call: Call): CallEventListener
    }

    open fun callStart(call: Call) {
    }

    open fun dnsStart(call: Call, domainName: String) {
    }

    open fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
    }

    /**
     * The protocol may be null here and in connectFailed, and handshake may be null in
     * secureConnectEnd, so overrides must handle null.
     */
    open fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
    }

    open fun secureConnectStart(call: Call) {
    }

    open fun secureConnectEnd(call: Call, handshake: Handshake?) {
    }

    open fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
    ) {
    }

    open fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
    }

    open fun connectionAcquired(
        call: Call,
        connection: Connection,
    ) {
    }

    open fun connectionReleased(
        call: Call,
        connection: Connection,
    ) {
    }

    open fun proxySelectStart(call: Call) {
    }

    open fun proxySelectEnd(
        call: Call,
        url: HttpUrl,
        proxies: List<Proxy>,
    ) {
    }

    open fun requestHeadersStart(call: Call) {
    }

    open fun requestFailed(call: Call, ioe: IOException) {
    }

    open fun requestHeadersEnd(call: Call, request: Request) {
    }

    open fun requestBodyStart(call: Call) {
    }

    open fun cacheConditionalHit(call: Call, cachedResponse: Response) {
    }

    open fun cacheMiss(call: Call) {
    }

    open fun requestBodyEnd(call: Call, byteCount: Long) {
    }

    open fun responseFailed(call: Call, ioe: IOException) {
    }

    open fun responseHeadersStart(call: Call) {
    }

    open fun responseHeadersEnd(call: Call, response: Response) {
    }

    open fun responseReceived(call: Call, response: Response) {
    }

    open fun responseBodyStart(call: Call, response: Response) {
    }

    open fun responseBodyEnd(call: Call, byteCount: Long) {
    }

    open fun callCanceled(call: Call) {
    }

    open fun callEnd(call: Call) {
    }

    open fun callFailed(call: Call, ioe: IOException) {
    }

    open fun requestStart(call: Call, url: HttpUrl) {
    }

    companion object {
        /**
         * A [CallEventListener] that does not listen to any events.
         */
        @JvmField
        val NONE: CallEventListener = object : CallEventListener() {}
    }
}
