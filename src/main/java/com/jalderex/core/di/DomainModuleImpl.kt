/*
 * Supplies the domain layer's user agent interactor by wrapping the given client directly, without
 * resolving anything from Koin.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractorImpl

class DomainModuleImpl : DomainModule {
    /**
     * Builds a new instance on every call.
     */
    override fun provideUserAgentInteractor(client: Client): UserAgentInteractor {
        return UserAgentInteractorImpl(client = client)
    }
}
