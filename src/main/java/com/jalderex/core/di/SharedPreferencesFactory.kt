/*
 * Koin definition for SharedPreferences that resolves a Context by type and passes it to
 * DataModule.provideSharedPreferences on every lookup.
 */
package com.jalderex.core.di

import android.content.SharedPreferences
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SharedPreferencesFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, it: ParametersHolder): SharedPreferences =
        module.provideSharedPreferences(
            scope.get()
        )
}
