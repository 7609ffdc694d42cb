/*
 * Builds the bottom card of the suggestion step, with a description text, an outlined button that
 * opens the suggestion flow, and a skip button. Taps take one of two paths. The outlined button
 * calls uiNavigation.openSuggestion with the current Context and a callback that writes each
 * reported key/value pair into the view model through setFilterParam. The skip button calls
 * viewModel.skip(). The caller supplies both the view model and the navigation object.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme7.Dimens
import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingDescriptionText
import onboarding.R
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import br.com.jalrelix.imoveis.onboardinglib.OnboardingNavigation

@Composable
fun SuggestionCard(
    modifier: Modifier,
    viewModel: OnboardingViewModel,
    uiNavigation: OnboardingNavigation
) {
    // fillMaxWidth is chained after the caller's modifier, so the card spans the available width
    // whatever the caller passes. RectangleShape removes corner rounding, and the 20dp elevation
    // gives the card a shadow over the page behind it.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        elevation = 20.dp
    ) {
        // Context is read here, in composable scope, because LocalContext.current cannot be read
        // inside the onClick lambda, which is not composable.
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnBoardingDescriptionText(
                modifier = Modifier.padding(
                    start = Dimens.spacingMedium,
                    top = Dimens.spacingLarge,
                    end = Dimens.spacingMedium,
                    bottom = Dimens.spacingSmall
                ),
                text = stringResource(id = R.string.onboarding_suggestion_card_title)
            )
            // setValueAction lets the suggestion flow report filter choices back. Its values are
            // typed Any, so setFilterParam receives whatever the navigation side supplies, keyed
            // by FilterParamsKey. The testTag gives UI tests a fixed handle to find this button.
            searchOutlineCustomButton(
                title = R.string.onboarding_suggestion_card_description,
                testTag = "suggestion-button-tag",
                onClick = {
                    uiNavigation.openSuggestion(
                        context,
                        setValueAction = {
                            key: FilterParamsKey,
                            value: Any ->
                            viewModel.setFilterParam(
                                key = key,
                                value = value
                            )
                        }
                    )
                }
            )
            // A small gap sits above the skip button and a large one below it, so the button stays
            // clear of the card's bottom edge.
            Spacer(modifier = Modifier.size(Dimens.spacingSmall))
            SkipButton(
                onClick = {
                    viewModel.skip()
                }
            )
            Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        }
    }
}
