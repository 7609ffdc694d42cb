/*
 * Shows the deletion confirmation screen: a title and description are stacked at the top, and an
 * outlined button is anchored at the bottom. The button does nothing of its own; its click is
 * forwarded unchanged to the caller's onClick, which the nav host wires to the view model's delete
 * call.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalrelix.aluguel.R
import theme.Spacing
import theme.TextSizes

@Composable
fun DeleteAccountScreen(onClick: () -> Unit) {
    // Box children are drawn in order and overlap; the Column fills the whole padded area and the
    // button, drawn after it, sits on top of it along the bottom edge.
    Box(modifier = Modifier.padding(Spacing.Lg)) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(R.string.delete_account_title),
                modifier = Modifier.padding(bottom = Spacing.Md),
                fontSize = TextSizes.SubtitleTextSize
            )

            Text(
                text = stringResource(R.string.delete_account_desc),
                fontSize = TextSizes.BodyTextSize
            )
        }
        // MaterialTheme.colors is read here in the composable scope so the border takes the
        // primary color of the enclosing theme.
        val primary = MaterialTheme.colors.primary
        // Padding is applied before fillMaxWidth, so the button spans the Box width minus
        // Spacing.Xl on each side.
        OutlinedButton(onClick = onClick,
            modifier = Modifier
                .padding(start = Spacing.Xl, end = Spacing.Xl, bottom = Spacing.Lg)
                .align(Alignment.BottomEnd)
                .fillMaxWidth(),
            shape = RoundedCornerShape(Spacing.Md),
            border = BorderStroke(Spacing.Xs, primary),
            content = ComposableSingletons.deleteAccountButtonText)

    }
}
