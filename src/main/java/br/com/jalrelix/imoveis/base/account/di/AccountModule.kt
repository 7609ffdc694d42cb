package br.com.jalrelix.imoveis.base.account.di

import app.provider.ContextProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The account feature's Koin module, as the application loads it.
 */
class AccountModule(contextProvider: ContextProvider) {
    val module: Module = module(moduleDeclaration = AccountModuleDefinition(contextProvider))
}
