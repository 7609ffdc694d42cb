/*
 * Defines composable lambdas that the delete-account screens plug into slots: a close icon tinted
 * with the theme's secondary color, and two button labels built as RowScope extensions, the shape
 * of a Material Button's content slot. Both labels share padding, primary color, body text size
 * and bold weight; only the delete label is uppercased.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import br.com.jalrelix.aluguel.R
import theme.Spacing
import theme.TextSizes

/**
 * Holding the lambdas as object properties creates each one once, so every caller receives the
 * same instance instead of a fresh lambda per recomposition.
 */
object ComposableSingletons {
    // Close icon of the navigation host
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.back_arrow_description),
            tint = MaterialTheme.colors.secondary
        )
    }
    // Label of the delete account button
    val deleteAccountButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.delete_account).uppercase(),
            modifier = Modifier.padding(Spacing.Sm),
            color = MaterialTheme.colors.primary,
            fontSize = TextSizes.BodyTextSize,
            fontWeight = FontWeight.Bold
        )
    }
    // Label of the go back button on the error screen
    val goBackButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.delete_account_go_back),
            modifier = Modifier.padding(Spacing.Sm),
            color = MaterialTheme.colors.primary,
            fontSize = TextSizes.BodyTextSize,
            fontWeight = FontWeight.Bold
        )
    }
}
