package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import zp.a_2

/**
 * Builds FilterRulesService from a dedicated Retrofit instance.
 */
class FilterRulesServiceDefinition(private val module: DataModule) :
    Function2<Scope, a_2, FilterRulesService> {
    override fun invoke(scope: Scope, parameters: a_2): FilterRulesService {
        // Uses the Retrofit qualified "retrofit_filter_rules", not the unqualified one.
        return module.provideFilterRulesService(
            scope.get<Retrofit>(sg.a_2.x("retrofit_filter_rules"), null)
        )
    }
}
