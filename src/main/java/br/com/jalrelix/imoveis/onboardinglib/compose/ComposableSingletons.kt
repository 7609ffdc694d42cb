/*
 * Keeps one shared composable lambda that draws the bold skip label in the theme's secondary
 * colour, for use as row content such as a button's label.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme7.TextSizes
import onboarding.R

object ComposableSingletons {
    internal object SkipButtonKt {
        /**
         * Held as a val in an object, so the same lambda instance is reused each time it is read.
         */
        val skipButtonLambda: @Composable() RowScope.() -> Unit = {
            Text(
                stringResource(R.string.onboarding_transaction_skip),
                color = MaterialTheme.colors.secondary,
                fontSize = TextSizes.bodySize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
