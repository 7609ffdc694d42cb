/*
 * Decides whether an OkHttp response may be stored in a cache from its status code and the
 * Cache-Control of both the response and the request. The class only holds a request and response
 * pair; the companion's isCacheable does the deciding.
 */
package app.http.cache



import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG

class CacheStrategy(
    val request: okhttp3.Request?,
    val response: okhttp3.Response?,
) {
    
    companion object {
        /**
         * HttpURLConnection has no constants for 307 and 308, so they are declared here.
         */
        private const val HTTP_TEMP_REDIRECT = 307
        private const val HTTP_PERM_REDIRECT = 308

        fun isCacheable(
            response: okhttp3.Response,
            request: okhttp3.Request,
        ): Boolean {
            // Codes in the first two groups and 308 fall through to the no-store check below,
            // while any unlisted code, such as 206 or 500, returns false at once.
            when (response.code) {
                HTTP_OK -> {
                }

                HTTP_NOT_AUTHORITATIVE,
                HTTP_NO_CONTENT,
                HTTP_MULT_CHOICE,
                HTTP_MOVED_PERM,
                HTTP_NOT_FOUND,
                HTTP_BAD_METHOD,
                HTTP_GONE,
                HTTP_REQ_TOO_LONG,
                HTTP_NOT_IMPLEMENTED,
                -> {
                }

                // Temporary redirects are cached only with an explicit expiration or cache control
                HTTP_MOVED_TEMP, HTTP_TEMP_REDIRECT -> {
                    // A 302 or 307 is rejected only when all four are missing: no Expires header,
                    // max-age unset (-1), and neither public nor private; any one of them lets it
                    // fall through.
                    if (response.header("Expires") == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }

                HTTP_PERM_REDIRECT -> {
                }

                else -> {
                    return false
                }
            }
            // Even a cacheable status is refused when either the response or the request carries
            // no-store.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

    }
}
