/*
 * Registers the Koin bindings that build the startup view model. Each CoroutineContextProvider
 * request gets a fresh CoroutineDispatchers, and two named factories supply an instant-app flag
 * and the instant-app cookie as text. The view model factory resolves both by the same qualifier
 * strings, so renaming one side alone breaks resolution.
 */
package br.com.jalrelix.imoveis.splash.di

import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.util.Log
import br.com.jalrelix.imoveis.splash.common.CoroutineDispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import startup.StartupViewModel
import common.CoroutineContextProvider
import instantapp.InstantAppServiceCaller
import instantapps.InstantAppDetector
import packagecompat.PackageManagers
import org.koin.android.ext.koin.androidContext

object SplashModule {

    val module = module {

        factory<CoroutineContextProvider> { CoroutineDispatchers() }

        factory(named("isInstantApp")) {
            val instantAppManager = androidContext()
            InstantAppDetector.isInstantApp(instantAppManager)
        }

        // Returns the cookie decoded as UTF-8, or an empty string when no service caller exists,
        // the call fails remotely, or no result bytes come back.
        factory(named("INSTANT_APPS_COOKIES")){
            val application = PackageManagers.getPackageManagerCompat(androidContext()).context
            val installedInstantApp = InstantAppServiceCaller.forContext(application)
            installedInstantApp?.let { instantAppManagerWrapper ->
                val cookie = try {
                    instantAppManagerWrapper.invokeMethod(
                        "getInstantAppCookie",
                        Bundle().apply {
                            putInt("uid", Process.myUid())
                        }
                    ).getByteArray("result")
                } catch (e: RemoteException) {
                    // A RemoteException is logged and treated like a missing cookie rather than
                    // failing view model creation.
                    Log.e("InstantAppsPMW", "Error setting cookie", e)
                    null
                }
                cookie?.let { instantAppCookieCredit ->
                    return@factory instantAppCookieCredit.toString(Charsets.UTF_8)
                }
            }
            return@factory ""
        }

        viewModel { StartupViewModel(get(), get(), get(), get(), 6, get(), get(named("isInstantApp")), get(named("INSTANT_APPS_COOKIES")), get()) }

    }

}
