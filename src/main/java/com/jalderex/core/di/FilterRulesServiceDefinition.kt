/*
 * Creates the FilterRulesService through the module's provideFilterRulesService, using the
 * Retrofit instance registered under the name retrofit_filter_rules.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

class FilterRulesServiceDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, FilterRulesService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRulesService {
        // The qualified lookup lets several Retrofit instances coexist in the graph, and picks the
        // one bound to that name.
        return module.provideFilterRulesService(
            scope.get<Retrofit>(named("retrofit_filter_rules"), null)
        )
    }
}
