package com.brimeria.ldp

import androidx.compose.material.Colors
import app.di3.DefinitionRegistry
import lookup.ScopeLookup
import memory.SingleInstanceFactories
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.provider.DefinitionRegistrar
import resolver.InstanceResolver
import app.di.scope.ScopeRegistry
import store.Store
import store.StoreImpl

class AppLdpInitLambda(
    private val colors: Colors
) : Function1<DefinitionRegistry, Unit> {
    override fun invoke(registry: DefinitionRegistry) {
        // Colors is registered as a singleton that returns the instance captured in the
        // constructor, so every lookup gets that same object.
        SingleInstanceFactories.createSingleFactory(
            beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootQualifier,
                primaryType = Colors::class,
                definition = { this@AppLdpInitLambda.colors },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry = registry,
            scope = InstanceResolver.resolveScope(
                type = Colors::class,
                qualifier = null,
                scopeQualifier = ScopeRegistry.rootQualifier
            ),
            override = false
        ).let {
            // The factory is added to singleInstances only when the registry is marked
            // createdAtStart.
            if (registry.createdAtStart) {
                registry.singleInstances.add(it)
            }
        }
        // Store is a factory, so each resolution builds a new StoreImpl bound to the resolving
        // scope.
        DefinitionRegistrar.register(
            beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootQualifier,
                primaryType = Store::class,
                definition = {
                    with(StoreImpl(lookup = ScopeLookup.lookup(scope = this))) {
                        this
                    }
                },
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            ),
            registry = registry,
            scope = InstanceResolver.resolveScope(
                type = Store::class,
                qualifier = null,
                scopeQualifier = ScopeRegistry.rootQualifier
            ),
            override = false
        )
    }
}
