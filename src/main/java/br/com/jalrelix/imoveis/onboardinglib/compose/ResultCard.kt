/*
 * Draws the bottom card of the onboarding result screen: a rounded badge holding either a progress
 * spinner or the listings count, a description built from the location, and a full-width button.
 * All shown values arrive as parameters, so the card keeps no state of its own and the caller
 * decides what it shows. The button is the only place the card touches the view model, calling the
 * listener's callListings and then finish.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme7.Dimens
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingDescriptionText
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingTitleText
import onboarding.R
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel

/**
 * isShowResult picks the badge content: true shows a spinner, false shows listingsCount as text,
 * so a count of 0 still prints "0". listingsLocation is used only as the format argument of the
 * description string.
 */
@Composable
fun ResultCard(
    modifier: Modifier,
    viewModel: OnboardingViewModel,
    listingsCount: Int,
    listingsLocation: String,
    isShowResult: Boolean
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        elevation = 20.dp
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before clip and background in the chain, so the medium spacing stays
            // an outer margin and the 35dp rounded fill covers only the inner area around the
            // spinner or count.
            Box(
                modifier = Modifier
                    .padding(Dimens.spacingMedium)
                    .clip(RoundedCornerShape(35.dp))
                    .background(MaterialTheme.colors.onPrimary)
            ) {
                if (isShowResult) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(
                            horizontal = Dimens.spacingLarge,
                            vertical = Dimens.spacingMedium
                        )
                    )
                } else {
                    OnBoardingTitleText(
                        modifier = Modifier
                            .padding(
                                horizontal = Dimens.spacingLarge,
                                vertical = Dimens.spacingMedium
                            ),
                        listingsCount.toString()
                    )
                }
            }

            OnBoardingDescriptionText(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingLarge),
                stringResource(R.string.onboarding_result_title, listingsLocation)
            )

            outlineCustomButton(
                R.string.onboarding_result_button,
                "result-button-tag",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.spacingMedium),
                textModifier = Modifier.padding(Dimens.spacingSmall),
                height = 56
            ) {
                // The listener is called before finish on the view model, so callListings runs
                // first.
                viewModel.listener.callListings()
                viewModel.finish()
            }

            // Leaves a small gap under the button so it does not sit on the card's bottom edge.
            Spacer(modifier = Modifier.size(Dimens.spacingSmall))
        }
    }
}
