package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Assembles the filter rules repository from the service, the local cache repository and a file
 * name.
 */
class FilterRulesRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, FilterRulesRepository> {
    override fun invoke(scope: Scope, parameters: a_2): FilterRulesRepository {
        // Argument order must match provideFilterRulesRepository. The file name is a String bound
        // under the "filter_rules_file_name" qualifier.
        return module.provideFilterRulesRepository(
            scope.get<FilterRulesService>(null, null),
            scope.get<LocalStoreRepository<FilterRuleResponse>>(sg.a_2.x("filterRuleLocalRepository"), null),
            scope.get<String>(sg.a_2.x("filter_rules_file_name"), null)
        )
    }
}
