/*
 * Registers the client and the domain, data and network module definitions into an already started
 * Koin context. registerContextProvider is a separate call that adds the coroutine context
 * provider the same way.
 */
package com.jalderex.core

import com.jalderex.core.di.DataModuleImpl
import com.jalderex.core.di.DomainModuleImpl
import com.jalderex.core.di.NetworkModuleImpl
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

public object Alfred {
    internal var isInDebugMode: Boolean = false

    public fun init(
        client: Client
    ) {
        val dataModule = DataModuleImpl()
        val domainModule = DomainModuleImpl()
        val networkModule = NetworkModuleImpl()

        // The factory captures the passed instance, so every lookup returns that same Client.
        loadKoinModules(module { factory { client } })
        loadKoinModules(
            listOf(
                domainModule.getModule(),
                dataModule.module,
                networkModule.module
            )
        )
    }

    public fun registerContextProvider(
        contextProvider: AlfredContextProvider
    ) {
        // As in init, this needs a started Koin context, and each lookup returns the given
        // provider instance.
        loadKoinModules(module { factory { contextProvider } })
    }

}
