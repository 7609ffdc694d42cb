package com.jalderex.core.di

import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.repository.CommonRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds a new interactor over the scope's CommonRepository per call and ignores params.
 */
object GetCUIDFactory : (Scope, a_2) -> GetCUIDInteractor {
    override fun invoke(scope: Scope, params: a_2): GetCUIDInteractor =
        GetCUIDInteractor(scope.get<CommonRepository>())
}
