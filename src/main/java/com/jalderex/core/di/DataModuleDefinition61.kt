package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import zp.a_2

/** Koin factory that builds the public storage service from its own Retrofit instance. */
class DataModuleDefinition61(@JvmField val module: DataModule) : Lambda<FirebasePublicStorageServices>(2),
    (Scope, a_2) -> FirebasePublicStorageServices {

    override fun invoke(receiver: Scope, it: a_2): FirebasePublicStorageServices {
        // Needs the Retrofit bound under "retrofit_firebase_public_storage". The module gets only
        // that resolved instance, not the scope.
        return module.provideFirebasePublicStorageService(receiver.get<Retrofit>(Retrofit::class, sg.a_2.x("retrofit_firebase_public_storage"), null))
    }
}
