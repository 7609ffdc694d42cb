package com.jalderex.scheduler

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Dispatcher
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {
    /**
     * XXX reads the trailing Z, or an offset, as the zone, so a UTC time is not read as local.
     */
    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        .create()

    private val okHttpClient: OkHttpClient by lazy {
        // A dispatcher of its own, so the one-request limit covers only this client's calls.
        val mDispachter = Dispatcher()

        // Only one request runs at a time
        mDispachter.maxRequests = 1

        // Level NONE makes this interceptor log nothing; raise the level to see traffic.
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        OkHttpClient.Builder()
            .dispatcher(mDispachter)
            .addInterceptor(interceptor)
            .build()
    }

    val instance by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("alfred.baseUrl") ?: " https://scheduler-api.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
