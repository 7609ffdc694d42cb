/*
 * Koin definition that ignores its scope and parameters and always returns the palette it was
 * built with.
 */
package com.jallelin.resultpage

import androidx.compose.material.Colors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppResultPageInitColors(private val color: Colors) :
    (Scope, ParametersHolder) -> Colors {
    override fun invoke(scope: Scope, it: ParametersHolder): Colors = color
}
