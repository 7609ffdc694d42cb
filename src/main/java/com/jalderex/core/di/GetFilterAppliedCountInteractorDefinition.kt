/*
 * Constructs GetFilterAppliedCountInteractor directly, without DataModule, from the FilterParams
 * LocalStoreRepository registered under localStoreFilterParams.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * As an object, it needs no module, and the same instance can be used in any module declaration;
 * each invoke still constructs a new interactor.
 */
object GetFilterAppliedCountInteractorDefinition :
    Function2<Scope, ParametersHolder, GetFilterAppliedCountInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetFilterAppliedCountInteractor {
        return GetFilterAppliedCountInteractor(
            scope.get<LocalStoreRepository<FilterParams>>(named("localStoreFilterParams"), null),
        )
    }
}
