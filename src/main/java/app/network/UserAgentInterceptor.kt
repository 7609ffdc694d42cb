/*
 * Adds a User-Agent header to every request, built from the config's API key and app id; when
 * either is null the request goes out unchanged.
 */
package app.network

import analytics.config.AnalyticsConfig
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val config: AnalyticsConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val apiKey = config.apiKey
        val appId = config.appId
        if (apiKey != null && appId != null) {
            // For apiKey "Foo" and appId "Bar" this yields "foo-app-android-bar"; addHeader
            // appends, leaving any existing User-Agent in place.
            val userAgent = "$apiKey-app-android-$appId".lowercase()
            requestBuilder.addHeader("User-Agent", userAgent)
        }

        return chain.proceed(requestBuilder.build())
    }
}
