package com.jalderex.core.di

import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds FilterParamsRepository from DataModule without taking any dependency from the scope.
 */
class FilterParamsRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, FilterParamsRepository> {
    override fun invoke(scope: Scope, parameters: a_2): FilterParamsRepository {
        return module.provideFilterParamsRepository()
    }
}
