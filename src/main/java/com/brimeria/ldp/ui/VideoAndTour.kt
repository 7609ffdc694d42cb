/*
 * Shows a right-aligned row of outlined buttons for a virtual tour and a video link. The whole row
 * is skipped when both URLs are null or empty. Each button appears only for its own non-empty URL
 * and passes that URL to the navigator: the tour goes through openExternal and the video through
 * openLink.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme3.Dimens
import com.brimeria.ldp.ui.theme.OutlinedButton
import navigation.IntentNavigator
import resources.LdpResourceIds

@Composable
fun VideoAndTour(
    modifier: Modifier = Modifier,
    virtualTourUrl: String?,
    youtubeUrl: String?,
    navigationProvider: IntentNavigator,
) {
    // This is true when at least one URL is non-empty; otherwise nothing is composed, so the
    // padded row leaves no blank space.
    val tourAndVideo = !virtualTourUrl.isNullOrEmpty() || !youtubeUrl.isNullOrEmpty()
    if (tourAndVideo) {
        // The context is read during composition because the onClick lambdas run outside it, where
        // LocalContext cannot be read.
        val context = LocalContext.current
        Row(
            modifier = modifier
                .padding(start = Dimens.space16, top = Dimens.space24, end = Dimens.space16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // The emptiness check is repeated per URL so that a missing URL hides only its own
            // button.
            virtualTourUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                OutlinedButton(
                    text = stringResource(LdpResourceIds.ldp_virtual_tour),
                    onClick = { navigationProvider.openExternal(context, url) }
                )
            }
            // When both URLs are present, the video button follows the tour button, and
            // Arrangement.End keeps the pair against the right edge.
            youtubeUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                OutlinedButton(
                    text = stringResource(LdpResourceIds.ldp_videos),
                    onClick = { navigationProvider.openLink(context, url) }
                )
            }
        }
    }
}
