package remoteconfig.di

import app.di3.DefinitionRegistry
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.modules.buildRegistry
import java.util.concurrent.Executor

class RemoteConfigModule {

    /**
     * The registry holds only the remote config definitions built from these two Firebase
     * instances.
     */
    fun createModule(
        firebaseAuth: FirebaseAuth,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        executor: Executor
    ): DefinitionRegistry = buildRegistry {
        remoteConfigModule(
            firebaseRemoteConfig = firebaseRemoteConfig,
            firebaseAuth = firebaseAuth
        )
    }
}
