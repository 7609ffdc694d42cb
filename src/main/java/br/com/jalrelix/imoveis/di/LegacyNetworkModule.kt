/*
 * Koin module registering one shared User, built from seven dependencies that are each resolved by
 * type from the graph.
 */
package br.com.jalrelix.imoveis.di

import br.com.jalrelix.imoveis.util.User
import org.koin.core.module.Module
import org.koin.dsl.module

object LegacyNetworkModule {
    val module: Module = module {
        single {
            User(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
