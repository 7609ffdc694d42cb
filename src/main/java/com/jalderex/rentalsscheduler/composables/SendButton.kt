/*
 * Draws a full-width, 44dp-tall button with 5dp rounded corners, filled with the theme's secondary
 * colour and labelled in its surface colour. Callers supply extra modifiers, the label text and
 * the click handler.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SendButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so the full width and fixed height are chained after
    // whatever it already holds.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.surface
        )
    }
}
