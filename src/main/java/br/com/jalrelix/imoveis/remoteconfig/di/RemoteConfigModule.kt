/*
 * Builds a Koin module that registers FirebaseRemoteConfigProvider as the one shared
 * RemoteConfigProvider, using the Firebase instances passed in plus a Boolean resolved under the
 * IS_DEBUG_MODE qualifier.
 */
package br.com.jalrelix.imoveis.remoteconfig.di

import br.com.jalrelix.imoveis.remoteconfig.provider.FirebaseRemoteConfigProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configprovider.RemoteConfigProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object RemoteConfigModule {

    fun createModule(firebaseRemoteConfig: FirebaseRemoteConfig, firebaseAuth: FirebaseAuth): Module = module {
        single<RemoteConfigProvider> {
            // The IS_DEBUG_MODE Boolean must be registered in the Koin graph, or resolving this
            // provider fails.
            FirebaseRemoteConfigProvider(
                firebaseRemoteConfig,
                firebaseAuth,
                get(named("IS_DEBUG_MODE"))
            )
        }
    }
}
