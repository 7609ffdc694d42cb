/*
 * Extends the default interceptor for login calls by adding client identification as query
 * parameters and a header. It reuses the parent's header builder, then overrides its URL.
 */
package com.jalderex.core.data.datasource.cloud.interceptor

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

internal class LoginInterceptor(
        userAgentInteractor: UserAgentInteractor,
        cuidInteractor: GetCUIDInteractor,
        accessTokenInteractor: GetAccessTokenInteractor,
        val client: Client
) : DefaultInterceptor(userAgentInteractor, cuidInteractor, accessTokenInteractor){
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addQueryParameter appends rather than replaces, so a request that already has client_id
        // will carry it twice.
        val urlBuilder = chain.request().url.newBuilder()
        urlBuilder.addQueryParameter("client_id", client.portal.value)
        urlBuilder.addQueryParameter("client_secret", client.clientSecret)

        val url = urlBuilder.build()

        // The parent builder sets the original URL, so the URL with the added parameters must be
        // set afterwards, as on the line below, or the parameters are lost.
        val builder = getDefaultRequestBuilder(chain.request())
        builder.header("X-Account-Client-Id", client.portal.value)
        builder.url(url)

        val request = builder.build()
        return chain.proceed(request)
    }
}
