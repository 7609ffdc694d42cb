/*
 * Lets Koin build the FirebasePublicStorageServices by delegating to DataModule. Invoke resolves
 * the Retrofit qualified "retrofit_firebase_public_storage" from the scope and passes it to the
 * module's provider. The module is captured at construction, so each DataModule needs its own
 * definition instance, and there is no shared companion instance.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

/** Koin factory that builds the public storage service from its own Retrofit instance. */
class FirebasePublicStorageServicesDefinition(@JvmField val module: DataModule) : Lambda<FirebasePublicStorageServices>(2),
    (Scope, ParametersHolder) -> FirebasePublicStorageServices {

    override fun invoke(receiver: Scope, it: ParametersHolder): FirebasePublicStorageServices {
        // Needs the Retrofit bound under "retrofit_firebase_public_storage". The module gets only
        // that resolved instance, not the scope.
        return module.provideFirebasePublicStorageService(receiver.get<Retrofit>(Retrofit::class, named("retrofit_firebase_public_storage"), null))
    }
}
