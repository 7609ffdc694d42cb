package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import zp.a_2

/** Koin factory that builds the favorite cloud repository from the "retrofit_glue" instance. */
class DataModuleDefinition6(@JvmField val module: DataModule) : Lambda<GlueFavoriteCloudRepository>(2),
    (Scope, a_2) -> GlueFavoriteCloudRepository {

    override fun invoke(receiver: Scope, it: a_2): GlueFavoriteCloudRepository {
        // Only the Retrofit bound under "retrofit_glue" is used. An unqualified or differently
        // qualified Retrofit binding will not be picked up.
        return module.provideGlueFavoriteCloudRepository(receiver.get<Retrofit>(Retrofit::class, sg.a_2.x("retrofit_glue"), null))
    }
}
