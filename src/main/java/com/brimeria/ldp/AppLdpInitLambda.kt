/*
 * Registers the captured Colors as a Koin singleton and binds Store to a factory.
 */
package com.brimeria.ldp

import androidx.compose.material.Colors
import lookup.ScopeLookup
import org.koin.core.module.Module
import store.Store
import store.StoreImpl

class AppLdpInitLambda(
    private val colors: Colors
) : Function1<Module, Unit> {
    override fun invoke(registry: Module) {
        registry.single { this@AppLdpInitLambda.colors }
        registry.factory<Store> {
            // Each resolution builds a new StoreImpl whose lookup is created from the resolving
            // Koin scope.
            with(StoreImpl(lookup = ScopeLookup.lookup(scope = this))) {
                this
            }
        }
    }
}
