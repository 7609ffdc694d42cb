// Stand-in for the Instant Apps support library's package manager (not served by any registry).
// There is no instant-apps service here: the cookie written is kept in memory for this process.
package instantapp

import android.content.Context

class InstantAppPackageManager(val context: Context) {

    fun writeCookie(cookie: ByteArray?) {
        cookies[context.packageName] = cookie
    }

    fun readCookie(): ByteArray? = cookies[context.packageName]

    private companion object {
        val cookies = HashMap<String, ByteArray?>()
    }
}
