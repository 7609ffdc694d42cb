/*
 * Validates the environment's tracking URL at construction, then lazily builds an OkHttp client
 * with the user-agent interceptor and a Gson-converting Retrofit service on that URL.
 */
package com.jalderex.analytics.provider.data.service

import analytics.config.AnalyticsConfig
import app.network.UserAgentInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitClient(private val config: AnalyticsConfig) {

    init {
        val url = config.source.getTrackingUrl(config.environment)
        if (url.isNullOrEmpty()) {
            throw IllegalArgumentException("Invalid url. The source url should not be null or empty.")
        }
    }

    private val httpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(UserAgentInterceptor(config))
        builder.build()
    }

    /**
     * Created on first access; the non-null assertion on the URL, read again here, depends on the
     * init check having passed.
     */
    val apiService: APIService by lazy {
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(config.source.getTrackingUrl(config.environment)!!)
            .build()

        retrofit.create(APIService::class.java)
    }
}
