package com.jalderex.core.di

import android.content.SharedPreferences
import function.BinaryFunction
import org.koin.core.scope.Scope
import parameter.ParametersHolder

class SharedPreferencesFactory(
    private val module: DataModule
) : BinaryFunction<Scope, ParametersHolder, SharedPreferences> {
    /**
     * Resolves Context by type when invoked; the lookup throws if the scope has no Context
     * definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SharedPreferences =
        module.provideSharedPreferences(
            scope.get()
        )
}
