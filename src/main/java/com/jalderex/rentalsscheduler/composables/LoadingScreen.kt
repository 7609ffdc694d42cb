/*
 * Shows a spinning progress indicator centred on a full-screen, surface-coloured background, the
 * same backdrop the error screen uses; it takes no arguments and holds no state.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(
            color = MaterialTheme.colors.surface
        ),
        contentAlignment = Alignment.Center
    ) {
        // With no progress value given, the indicator spins until the caller stops composing this
        // screen.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
