package okhttp3

import http.SystemDns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * A domain name service that resolves IP addresses for host names.
 */
interface Dns {
    companion object {
        /**
         * The system DNS implementation.
         */
        @JvmField
        val a: Dns = SystemDns()
    }

    /** Returns the IP addresses of `hostname`.
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String?): List<InetAddress?>?
}
