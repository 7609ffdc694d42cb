/*
 * Draws a full-screen failure message for the delete-account flow: an error image, a bold heading,
 * a network-problem explanation and an outlined confirmation button. The screen keeps no state of
 * its own, and the caller's `onClick` is the only way out, fired when the button is pressed.
 */
package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import br.com.jalrelix.aluguel.R
import theme.Spacing
import theme.TextSizes

@Composable
fun ErrorScreen(onClick: () -> Unit) {
    // The Box fills the screen and paints the theme's surface colour, so nothing drawn underneath
    // shows through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        // The Column sits at the Box's centre and centres each child horizontally, so the whole
        // block is centred on both axes however tall its texts wrap.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description comes from a string resource that is also named for the
            // schedule feature, so editing that text changes it in both places.
            Image(
                painter = painterResource(R.drawable.ic_error),
                contentDescription = stringResource(R.string.schedule_content_description_error)
            )

            // Horizontal Xl padding keeps the centred heading off the screen edges when it wraps
            // onto several lines.
            Text(
                text = stringResource(R.string.delete_account_unable_complete),
                modifier = Modifier.padding(horizontal = Spacing.Xl),
                fontSize = TextSizes.HeadingTextSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Top padding of Md separates the body text from the heading, and its start and end
            // padding matches the heading's so both wrap to the same width.
            Text(
                text = stringResource(R.string.delete_account_network_problem),
                modifier = Modifier
                    .padding(
                        start = Spacing.Xl,
                        top = Spacing.Md,
                        end = Spacing.Xl
                    ),
                fontSize = TextSizes.BodyTextSize,
                textAlign = TextAlign.Center,
                style = TextStyle.Default
            )

            // Padding comes before fillMaxWidth in the chain, so the Xl gaps stay on each side of
            // the widened button. The border's width reuses the Xs spacing size, and its colour
            // comes from the theme's primary colour.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        start = Spacing.Xl,
                        top = Spacing.Xxl,
                        end = Spacing.Xl
                    )
                    .fillMaxWidth(),
                shape = RoundedCornerShape(Spacing.Md),
                border = BorderStroke(
                    width = Spacing.Xs,
                    color = MaterialTheme.colors.primary
                )
            ) {
                Text(
                    text = stringResource(R.string.delete_account_okay)
                )
            }
        }
    }
}
