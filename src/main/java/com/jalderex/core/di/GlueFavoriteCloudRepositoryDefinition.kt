/*
 * Lets Koin build the GlueFavoriteCloudRepository through DataModule. Invoke resolves the Retrofit
 * bound under "retrofit_glue" and passes it to the module's provider. The captured module is the
 * only state, so each DataModule gets its own definition instance rather than a shared one.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

/** Koin factory that builds the favorite cloud repository from the "retrofit_glue" instance. */
class GlueFavoriteCloudRepositoryDefinition(@JvmField val module: DataModule) : Lambda<GlueFavoriteCloudRepository>(2),
    (Scope, ParametersHolder) -> GlueFavoriteCloudRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): GlueFavoriteCloudRepository {
        // Only the Retrofit bound under "retrofit_glue" is used. An unqualified or differently
        // qualified Retrofit binding will not be picked up.
        return module.provideGlueFavoriteCloudRepository(receiver.get<Retrofit>(Retrofit::class, named("retrofit_glue"), null))
    }
}
