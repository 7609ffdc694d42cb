/*
 * Builds the full onboarding result screen, with a brand image, title and subtitle at the top and
 * a ResultCard pinned to the bottom. While composing, it reads the view model's listings state and
 * copies it into three remembered values. It then passes those values to ResultCard together with
 * the view model. Because the values are remembered, each kind of state updates only its own
 * value, and the others keep what they held before.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listings2.ListingsState
import app.theme7.Dimens
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingSubtitleText
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingTitleText
import onboarding.R
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel

@Composable
fun ResultPage(viewModel: OnboardingViewModel) {
    // Start values are a count of 0, an empty location and the spinner off. They survive
    // recomposition, so a count received earlier is still shown after the state changes to a
    // location.
    var listingsCount by remember { mutableStateOf(0) }
    var listingsLocation by remember { mutableStateOf("") }
    var showResult by remember { mutableStateOf(false) }


    // This runs before ResultCard reads the values. For example, a count state of 12 sets the
    // count to 12 and hides the spinner. A later location state sets only the location, so the
    // card shows 12 with that location. A none state then turns the spinner on but keeps 12
    // stored. The location branch never changes showResult.
    when (val result = viewModel.listingsState.value) {
        is ListingsState.ListingsCount -> {
            showResult = false
            listingsCount = result.count
        }
        is ListingsState.ListingsLocation -> {
            listingsLocation = result.location
        }
        is ListingsState.ListingsNone -> {
            showResult = true
        }
    }

    // The Box fills the screen, with the text column aligned to the top and the card to the
    // bottom. As the later child, the card is drawn over the column wherever the two meet.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top
        ) {

            Image(
                modifier = Modifier
                    .padding(
                        start = Dimens.spacingXLarge,
                        top = 50.dp,
                        end = Dimens.spacingXLarge,
                        bottom = 0.dp
                    ),
                painter = painterResource(R.drawable.ic_brand_orange_inverse),
                contentDescription = stringResource(R.string.onboarding_icon_brand_description)
            )

            OnBoardingTitleText(
                modifier = Modifier
                    .padding(
                        start = Dimens.spacingXLarge,
                        top = Dimens.spacingMedium,
                        end = Dimens.spacingXLarge,
                        bottom = 0.dp
                    ),
                stringResource(R.string.onboarding_result_page_title)
            )

            OnBoardingSubtitleText(
                modifier = Modifier
                    .padding(
                        start = Dimens.spacingXLarge,
                        top = Dimens.spacingMedium,
                        end = Dimens.spacingXLarge,
                        bottom = 0.dp
                    ),
                stringResource(R.string.onboarding_result_page_description)
            )
        }

        ResultCard(
            Modifier
                .align(Alignment.BottomStart),
            viewModel,
            listingsCount,
            listingsLocation,
            showResult
        )

    }
}
