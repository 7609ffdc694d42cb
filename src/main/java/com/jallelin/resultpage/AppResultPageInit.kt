/*
 * Registers a fixed Compose Colors palette in a Koin module as a single definition.
 */
package com.jallelin.resultpage

import androidx.compose.material.Colors
import org.koin.core.module.Module

internal class AppResultPageInit(private val color: Colors) : (Module) -> Unit {
    override fun invoke(it: Module) {
        it.single(definition = AppResultPageInitColors(color))
    }
}
