/*
 * Renders a text-only button labelled with the onboarding skip string, which forwards each tap to
 * the caller's onClick and applies the caller's modifier.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import onboarding.R

@Composable
fun SkipButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each tap runs the wrapping lambda, which calls onClick with no arguments.
    TextButton(
        onClick = { onClick() },
        modifier = modifier
    ) {
        // The theme's body2 style is copied with weight 400, size 14sp and line height 16sp, so
        // only these three properties differ from body2.
        Text(
            text = stringResource(id = R.string.onboarding_skip_button),
            style = MaterialTheme.typography.body2.copy(
                fontWeight = FontWeight.W400,
                fontSize = 14.sp,
                lineHeight = 16.sp
            )
        )
    }
}
