package com.jalderex.core.di

import com.jalderex.core.domain.repository.ListingRepository
import org.koin.core.scope.Scope
import zp.a_2

class ListingRepositoryDefinition(private val module: DataModule) :
    (Scope, a_2) -> ListingRepository {
    override fun invoke(scope: Scope, params: a_2): ListingRepository =
        module.provideListingRepository(scope.get(), scope.get())
}
