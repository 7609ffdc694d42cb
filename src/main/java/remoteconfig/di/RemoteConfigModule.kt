/*
 * Builds a Koin remote config module by handing the Firebase Remote Config and Firebase Auth
 * instances to the createModule of a same-named class in another package.
 */
package remoteconfig.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.module.Module
import java.util.concurrent.Executor

class RemoteConfigModule {

    fun createModule(
        firebaseAuth: FirebaseAuth,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        executor: Executor
    ): Module = br.com.jalrelix.imoveis.remoteconfig.di.RemoteConfigModule.createModule(
        firebaseRemoteConfig = firebaseRemoteConfig,
        firebaseAuth = firebaseAuth
    )
}
