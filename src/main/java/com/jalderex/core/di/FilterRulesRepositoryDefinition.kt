/*
 * Assembles the FilterRulesRepository from three scope lookups, passed in order to
 * provideFilterRulesRepository: the unqualified FilterRulesService, the LocalStoreRepository named
 * filterRuleLocalRepository, and a String named filter_rules_file_name.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FilterRulesRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, FilterRulesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRulesRepository {
        // The String needs its qualifier because the type alone cannot tell one registered string
        // from another; the argument order must follow the provider's parameter list.
        return module.provideFilterRulesRepository(
            scope.get<FilterRulesService>(null, null),
            scope.get<LocalStoreRepository<FilterRuleResponse>>(named("filterRuleLocalRepository"), null),
            scope.get<String>(named("filter_rules_file_name"), null)
        )
    }
}
