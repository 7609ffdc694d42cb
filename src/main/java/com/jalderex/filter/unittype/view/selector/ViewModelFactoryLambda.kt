/*
 * Koin definition that builds UnitTypeSelectorViewModel, resolving its repository and coroutine
 * context provider from the scope by type.
 */
package com.jalderex.filter.unittype.view.selector

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactoryLambda: Function2<Scope, ParametersHolder, UnitTypeSelectorViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UnitTypeSelectorViewModel = UnitTypeSelectorViewModel(
            scope.get(),
            scope.get()
    )
}
