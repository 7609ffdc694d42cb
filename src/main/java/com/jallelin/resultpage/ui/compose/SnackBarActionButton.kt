/*
 * Composable slot for a snackbar action: a Button labeled with actionText that calls the stored
 * action on each click.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SnackBarActionButton(
    internal val action: Function0<Unit>,
    internal val actionText: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Button(onClick = { action.invoke() }) {
            Text(text = actionText)
        }
    }
}
