/*
 * Adds the feature's Koin definitions, built from the given colours, to the running Koin context,
 * so Koin must already be started.
 */
package com.brimeria.ldp

import androidx.compose.material.Colors
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Entry point of the listing detail feature: the app hands it the colour set once at start.
 */
object AppLDP {
    fun init(colors: Colors) {
        loadKoinModules(module(moduleDeclaration = AppLdpInitLambda(colors)))
    }
}
