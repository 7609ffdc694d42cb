/*
 * Builds the OkHttp clients and the Retrofit instance that the Koin module exposes. The two
 * authenticated clients come from createOkHttpClient and differ only in their application
 * interceptor. LoginInterceptor also receives the Client, while DefaultInterceptor does not. Both
 * install AuthenticatorInterceptor, so a 401 can be answered with a refreshed token. The no-auth
 * client has neither interceptor nor authenticator. Every client uses 10-second connect, read and
 * write timeouts, and logs full bodies when client.debug is true. provideRetrofit then wraps
 * whichever client the caller passes in.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.interceptor.DefaultInterceptor
import com.jalderex.core.data.datasource.cloud.interceptor.LoginInterceptor
import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import org.koin.core.module.Module
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModuleImpl: NetworkModule {

  /**
   * Returns the interface's default module unchanged, so no bindings are added or replaced here.
   */
  override val module: Module get() {

    return super.module

  }


  override fun provideRetrofit(
    okHttpClient: OkHttpClient,
    baseUrl: String
  ): Retrofit {

    // Retrofit requires baseUrl to end with "/". Responses are parsed with Gson, and calls can be
    // returned as RxJava2 types. The system property BASE_URL_PROPERTY, when set, replaces every
    // base URL (e.g. a local stand-in server); otherwise the given URL is used.
    return Retrofit.Builder()
      .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(okHttpClient)
      .build()

  }

  override fun provideAccountOkHttpClient(
    userAgentInteractor: UserAgentInteractor,
    getAccessTokenInteractor: GetAccessTokenInteractor,
    authenticatorInterceptor: AuthenticatorInterceptor,
    getCUIDInteractor: GetCUIDInteractor,
    client: Client

  ): OkHttpClient {

    // Same setup as provideOkHttpClient except for LoginInterceptor, which additionally gets the
    // Client.
    val okHttpClient = createOkHttpClient(
      LoginInterceptor(
        userAgentInteractor,
        getCUIDInteractor,
        getAccessTokenInteractor,
        client
      ),
      authenticatorInterceptor,
      client.debug
    )

    return okHttpClient

  }

  override fun provideOkHttpClient(
    userAgentInteractor: UserAgentInteractor,
    getAccessTokenInteractor: GetAccessTokenInteractor,
    authenticatorInterceptor: AuthenticatorInterceptor,
    getCUIDInteractor: GetCUIDInteractor,
    client: Client

  ): OkHttpClient {

    val okHttpClient = createOkHttpClient(
      DefaultInterceptor(
        userAgentInteractor,
        getCUIDInteractor,
        getAccessTokenInteractor
      ),
      authenticatorInterceptor,
      client.debug
    )

    return okHttpClient

  }

  /**
   * With no authenticator set, OkHttp's default returns no retry request, so a 401 reaches the
   * caller as it is.
   */
  override fun provideOkHttpClientNoAuth(client: Client): OkHttpClient {

    val okHttpClient = OkHttpClient.Builder()
      .connectTimeout(10000L, TimeUnit.MILLISECONDS)
      .readTimeout(10000L, TimeUnit.MILLISECONDS)
      .writeTimeout(10000L, TimeUnit.MILLISECONDS)

    // Added as a network interceptor, the logger sees each request actually sent, including
    // headers set by application interceptors and any redirects.
    if (client.debug) {
      val interceptor = HttpLoggingInterceptor()
      interceptor.level = HttpLoggingInterceptor.Level.BODY
      okHttpClient.addNetworkInterceptor(interceptor)
    }

    return okHttpClient.build()

  }

  /**
   * Shared builder for the authenticated clients: the interceptor runs once per call, and the
   * authenticator is consulted on 401 responses, with its returned request sent again through the
   * chain.
   */
  private fun createOkHttpClient(
    interceptor: Interceptor,
    authenticatorInterceptor: Authenticator,
    debug: Boolean
  ): OkHttpClient {

    val okHttpClientBuilder = OkHttpClient.Builder()
      .addInterceptor(interceptor)
      .authenticator(authenticatorInterceptor)
      .connectTimeout(10000L, TimeUnit.MILLISECONDS)
      .readTimeout(10000L, TimeUnit.MILLISECONDS)
      .writeTimeout(10000L, TimeUnit.MILLISECONDS)

    if (debug) {

      val loggingInterceptor = HttpLoggingInterceptor()
      loggingInterceptor.level =
        HttpLoggingInterceptor.Level.BODY

      // Adding to networkInterceptors() has the same effect as addNetworkInterceptor in
      // provideOkHttpClientNoAuth.
      okHttpClientBuilder
        .networkInterceptors()
        .add(loggingInterceptor)

    }

    return okHttpClientBuilder.build()

  }

  companion object {
    /**
     * Name of the system property that points every Retrofit of the core at one base URL.
     */
    const val BASE_URL_PROPERTY = "alfred.baseUrl"
  }

}
