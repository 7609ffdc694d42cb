/*
 * Builds a Koin module that registers OkHttpClient and Retrofit factories: one unqualified
 * Retrofit plus eight qualified by the companion's names, each paired with a base URL string
 * resolved under its own qualifier. Implementers supply the four provider methods, and the getter
 * wires them together. Every binding is a factory, so each injection constructs a fresh client and
 * Retrofit, and each read of this property builds a new Module.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

interface NetworkModule {
  val module: Module
    get() = module {
      // The five get() calls resolve by parameter type, so these interactors,
      // AuthenticatorInterceptor and Client must be registered in the graph.
      factory<OkHttpClient> {
        provideOkHttpClient(get(), get(), get(), get(), get())
      }
      // Calls provideAccountOkHttpClient directly rather than resolving the OkHttpClient factory,
      // so injecting an unqualified Retrofit yields the account client and account_url.
      factory<Retrofit> {
        provideRetrofit(
            provideAccountOkHttpClient(get(), get(), get(), get(), get()),
            get(named("account_url")),
        )
      }
      // get() here resolves the OkHttpClient factory registered above.
      factory<Retrofit>(named(RETROFIT_USER_INTEREST)) {
        provideRetrofit(get(), get(named("user_interest_url")))
      }
      factory<Retrofit>(named(RETROFIT_ALDO)) {
        provideRetrofit(get(), get(named("aldo_url")))
      }
      factory<Retrofit>(named(RETROFIT_GLUE)) {
        provideRetrofit(get(), get(named("glue_url")))
      }
      factory<Retrofit>(named(RETROFIT_GLOSSARY)) {
        // Needs only Client from the graph, taking the provideOkHttpClientNoAuth path instead of
        // the five-dependency client.
        provideRetrofit(provideOkHttpClientNoAuth(get()), get(named("glossary_url")))
      }
      factory<Retrofit>(named(RETROFIT_FILTER_RULES)) {
        provideRetrofit(provideOkHttpClientNoAuth(get()), get(named("filter_rules_url")))
      }
      factory<Retrofit>(named(RETROFIT_FIREBASE_PUBLIC_STORAGE)) {
        provideRetrofit(provideOkHttpClientNoAuth(get()), get(named("firebase_public_storage")))
      }
      factory<Retrofit>(named(RETROFIT_CASIO)) {
        provideRetrofit(get(), get(named("casio_url")))
      }
      factory<Retrofit>(named(RETROFIT_DELETE_ACCOUNT)) {
        provideRetrofit(get(), get(named("delete_account_url")))
      }
    }

  fun provideOkHttpClient(
      userAgentInteractor: UserAgentInteractor,
      getAccessTokenInteractor: GetAccessTokenInteractor,
      authenticatorInterceptor: AuthenticatorInterceptor,
      getCUIDInteractor: GetCUIDInteractor,
      client: Client,
  ): OkHttpClient

  fun provideAccountOkHttpClient(
      userAgentInteractor: UserAgentInteractor,
      getAccessTokenInteractor: GetAccessTokenInteractor,
      authenticatorInterceptor: AuthenticatorInterceptor,
      getCUIDInteractor: GetCUIDInteractor,
      client: Client,
  ): OkHttpClient

  fun provideOkHttpClientNoAuth(client: Client): OkHttpClient

  fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit

  /**
   * Injection sites must use these exact strings with named(), or Koin finds no matching qualified
   * Retrofit.
   */
  companion object {
    const val RETROFIT_FILTER_RULES = "retrofit_filter_rules"
    const val RETROFIT_GLOSSARY = "retrofit_glossary"
    const val RETROFIT_GLUE = "retrofit_glue"
    const val RETROFIT_USER_INTEREST = "retrofit_user_interest"
    const val RETROFIT_ALDO = "retrofit_aldo"
    const val RETROFIT_CASIO = "retrofit_casio"
    const val RETROFIT_DELETE_ACCOUNT = "retrofit_delete_account"
    const val RETROFIT_FIREBASE_PUBLIC_STORAGE = "retrofit_firebase_public_storage"
  }
}
