package com.jalderex.core.data.datasource.cloud.interceptor

import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp interceptor that rewrites each outgoing request so it carries device, tracking, content
 * type, user agent and optional bearer headers. getDefaultRequestBuilder holds this shared logic
 * and is public so subclasses can add headers or change the URL before building the request.
 */
open class DefaultInterceptor(
        private val userAgentInteractor: UserAgentInteractor,
        private val cuidInteractor: GetCUIDInteractor,
        private val accessTokenInteractor: GetAccessTokenInteractor
) : Interceptor {
    /**
     * header() replaces any header of the same name already on the request, so these values
     * override the caller's.
     */
    fun getDefaultRequestBuilder(request: Request): Request.Builder {
        val builder = request.newBuilder()
        builder.url(request.url)
        // cuidInteractor is called separately for each header, so each header gets the result of
        // its own call.
        builder.header("X-DeviceId", cuidInteractor.execute())
        builder.header("X-TrackingId", cuidInteractor.execute())
        builder.header("Content-Type", "application/json")
        builder.header("User-Agent", userAgentInteractor.execute())
        // If the token interactor returns null, no Authorization header is added and the request
        // goes out unauthenticated.
        accessTokenInteractor.execute()?.let { builder.header("Authorization", "Bearer $it") }
        return builder
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = getDefaultRequestBuilder(chain.request()).build()
        return chain.proceed(request)
    }
}
