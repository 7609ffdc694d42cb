package com.jallelin.resultpage.ui.compose

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import function.NullaryFunction

class SnackBarActionButton(
    internal val action: NullaryFunction<Unit>,
    internal val actionText: String
) : NullaryFunction<Unit> {

    @Composable
    override fun invoke() {
        // The lambda runs action at click time, on each press, not during composition.
        Button(onClick = { action.invoke() }) {
            Text(text = actionText)
        }
    }
}
