/*
 * Lays out the full-screen suggestion step. A surface-coloured Box holds a top-aligned column with
 * the brand image, title and subtitle, and it anchors SuggestionCard at the bottom. The view model
 * and navigation object go straight through to SuggestionCard, which handles the suggestion and
 * skip actions. Both children share the same Box, and the card is declared after the column, so it
 * draws on top of it. On a short screen the card can therefore cover the lower part of the text.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme7.Dimens
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingSubtitleText
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingTitleText
import onboarding.R
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import br.com.jalrelix.imoveis.onboardinglib.OnboardingNavigation

@Composable
fun SuggestionPage(viewModel: OnboardingViewModel, uiNavigation: OnboardingNavigation) {
    // fillMaxSize with the surface background covers the whole screen. contentAlignment TopStart
    // places any child that does not set its own alignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The column fills only the width, so its height wraps its three children. Its explicit
        // TopStart alignment matches the Box's contentAlignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(
                    alignment = Alignment.TopStart
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image starts a fixed 70dp from the top instead of using a Dimens value. Its
            // horizontal padding is spacingXLarge, the same as the title and subtitle, so all
            // three share a left edge.
            Image(
                painter = painterResource(id = R.drawable.ic_brand_purple_inverse),
                contentDescription = stringResource(id = R.string.onboarding_icon_brand_description),
                modifier = Modifier.padding(
                    start = Dimens.spacingXLarge,
                    top = 70.dp,
                    end = Dimens.spacingXLarge
                )
            )
            // The title and subtitle each add spacingMedium above themselves, which stacks them
            // below the image with equal gaps.
            OnBoardingTitleText(
                modifier = Modifier.padding(
                    start = Dimens.spacingXLarge,
                    top = Dimens.spacingMedium,
                    end = Dimens.spacingXLarge
                ),
                text = stringResource(id = R.string.onboarding_suggestion_title)
            )
            OnBoardingSubtitleText(
                modifier = Modifier.padding(
                    start = Dimens.spacingXLarge,
                    top = Dimens.spacingMedium,
                    end = Dimens.spacingXLarge
                ),
                text = stringResource(
                    id = R.string.onboarding_suggestion_description
                )
            )
        }
        // Modifier.align is available only inside BoxScope. BottomStart pins the card to the
        // bottom of the screen, and SuggestionCard's own fillMaxWidth stretches it across the full
        // width.
        SuggestionCard(
            modifier = Modifier.align(Alignment.BottomStart),
            viewModel = viewModel,
            uiNavigation = uiNavigation
        )
    }
}
