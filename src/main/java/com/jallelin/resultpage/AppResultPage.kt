/*
 * Registers the result page's dependencies with Koin. It loads a module built from the given
 * colours together with the fixed MainModule into the already started Koin context.
 */
package com.jallelin.resultpage

import androidx.compose.material.Colors
import com.jallelin.resultpage.module.MainModule
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Entry point of the result page feature: the app hands it the colour set once at start.
 */
object AppResultPage {
    fun init(colors: Colors) {
        loadKoinModules(listOf(module(moduleDeclaration = AppResultPageInit(colors)), MainModule.module))
    }
}
