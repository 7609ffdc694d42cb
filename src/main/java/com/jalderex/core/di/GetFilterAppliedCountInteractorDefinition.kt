package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Object definition that constructs the interactor directly, bypassing DataModule.
 */
object GetFilterAppliedCountInteractorDefinition :
    Function2<Scope, a_2, GetFilterAppliedCountInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetFilterAppliedCountInteractor {
        // Reads the filter params repository bound under the "localStoreFilterParams" qualifier.
        return GetFilterAppliedCountInteractor(
            scope.get<LocalStoreRepository<FilterParams>>(sg.a_2.x("localStoreFilterParams"), null),
        )
    }
}
