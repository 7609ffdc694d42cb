/*
 * Wraps a Koin bean definition in a FactoryBridge and registers it in the registry under the key,
 * passing the override flag through unchanged.
 */
package app.provider;

import org.koin.core.definition.BeanDefinition;

import app.di3.DefinitionRegistry;

import app.instance.FactoryBridge;

public final class DefinitionRegistrar {
    public static void register(BeanDefinition beanDefinition, DefinitionRegistry definitionRegistry, String key, boolean allowOverride) {
        definitionRegistry.registerFactory(key, new FactoryBridge<>(beanDefinition), allowOverride);
    }
}
