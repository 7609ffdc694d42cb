/*
 * Fills a Koin module with a factory that returns the repository given at construction and a view
 * model definition built by ViewModelFactoryLambda.
 */
package com.jalderex.filter.unittype.view.selector

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import unittype.UnitTypeRepository

class ModuleDefinitionLambda(private val repository: UnitTypeRepository) : Function1<Module, Unit> {
    override fun invoke(
        module: Module
    ) {
        module.factory<UnitTypeRepository>(definition = RepositoryFactoryLambda(repository))
        module.viewModel<UnitTypeSelectorViewModel>(definition = ViewModelFactoryLambda)
    }
}
