/*
 * Lets Koin build the GlueFavoriteRepository through DataModule. Invoke resolves the favorite
 * cloud repository and then the Client from the scope, and passes both to the module's provider.
 * Because the cloud repository is looked up first, a missing binding for it fails resolution
 * before Client is requested.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory that asks the module for the favorite repository. */
class GlueFavoriteRepositoryDefinition(@JvmField val module: DataModule) : Lambda<GlueFavoriteRepository>(2),
    (Scope, ParametersHolder) -> GlueFavoriteRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): GlueFavoriteRepository {
        // Arguments follow the module method's order, cloud repository first and then Client. Both
        // are looked up without a qualifier.
        return module.provideGlueFavoriteRepository(receiver.get<GlueFavoriteCloudRepository>(GlueFavoriteCloudRepository::class, null, null), receiver.get<Client>(Client::class, null, null))
    }
}
