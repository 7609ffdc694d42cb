package okhttp3

import http.NullAuthenticator



import java.io.IOException

interface Authenticator {
    companion object {
        /** Default authenticator instance. */
        @JvmField
        val a: Authenticator = NullAuthenticator()
    }

    /** Returns a request that includes a credential to satisfy an authentication challenge in `response`.
     * Returns null if the challenge cannot be satisfied. */
    @Throws(IOException::class)
    fun authenticate(route: okhttp3.Route?, response: okhttp3.Response): okhttp3.Request?
}
