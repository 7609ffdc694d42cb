/*
 * Shows a three-page onboarding flow in a horizontal pager, driven by the view model's
 * onBoardingState. Each recomposition checks that state: a Stop event moves the pager one page
 * forward and then sets the state to Refresh, and a Reset event asks the navigation object to go
 * back. The pager fills the layout above a page indicator, which is drawn only while another page
 * follows the current one.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Velocity
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import br.com.jalrelix.imoveis.onboardinglib.OnboardingNavigation
import app.listings2.ScreenEvent

// Consumes the horizontal part of scrolls and flings before nested children receive them.
private val noOpNestedScrollConnection = object : NestedScrollConnection {
    override suspend fun onPreFling(available: Velocity): Velocity = available.copy(y = 0f)
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available.copy(y = 0f)
}

@ExperimentalAnimationApi
@Composable
fun OnBoardingScreen(
    viewModel: OnboardingViewModel,
    uiNavigation : OnboardingNavigation,
) {

    // Page order here is the pager's index order, so position 0 is the brand page and position 2
    // is the result page.
    val onBoardingPages = listOf<@Composable () -> Unit>(
        { BrandPage(viewModel = viewModel) },
        { SuggestionPage(viewModel = viewModel, uiNavigation = uiNavigation) },
        { ResultPage(viewModel = viewModel) }
    )

    // Shared by the pager, the Stop handler and the indicator, so all three see the same current
    // page.
    val pagerState = rememberPagerState()

    val scope = rememberCoroutineScope()

    val onBoardingState by viewModel.onBoardingState

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        when (onBoardingState) {

            is ScreenEvent.Stop -> {
                // The scroll runs in a coroutine because animateScrollToPage suspends; from page 0
                // it targets page 1 and keeps the current fractional offset.
                scope.launch {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        pagerState.currentPageOffset
                    )
                }

                // Setting Refresh right after launching stops later recompositions from matching
                // Stop again and starting another scroll.
                viewModel.onBoardingState.value = ScreenEvent.Refresh
            }

            is ScreenEvent.Reset -> {
                // LocalContext.current is read here, inside the composable scope, because the
                // navigation call needs a Context.
                uiNavigation.goBack(
                    LocalContext.current
                )
            }

            else -> {}
        }

        val (horizontalPager, pagerIndicator) = createRefs()

        HorizontalPager(
            modifier = Modifier
                .constrainAs(horizontalPager) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(pagerIndicator.top)
                }
                .nestedScroll(noOpNestedScrollConnection),
            count = onBoardingPages.size,
            state = pagerState
        ) { position ->
            onBoardingPages[position]()
        }

        // With three pages, the indicator shows on pages 0 and 1 (1 < 3, 2 < 3) and is hidden on
        // page 2 (3 < 3 is false).
        if (pagerState.currentPage + 1 < onBoardingPages.size) {
            pagerIndicator(
                modifier = Modifier
                    .constrainAs(pagerIndicator) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(MaterialTheme.colors.surface),
                pagerState = pagerState
            )
        }
    }
}
