/*
 * Composable snackbar text that shows message, falling back to errorMessage only when message is
 * null, so an empty message renders empty.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SnackBarMessageText(
    internal val message: String?,
    internal val errorMessage: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = message ?: errorMessage)
    }
}
