/*
 * Koin definition object that constructs GoogleSocialRepositoryImpl with no arguments, bypassing
 * DataModule, and ignores parameters passed at lookup.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.GoogleSocialRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GoogleSocialRepositoryFactory :
    Function2<Scope, ParametersHolder, GoogleSocialRepositoryImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): GoogleSocialRepositoryImpl =
        GoogleSocialRepositoryImpl()
}
