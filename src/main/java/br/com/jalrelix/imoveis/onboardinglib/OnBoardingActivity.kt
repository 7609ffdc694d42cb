/*
 * Hosts the onboarding Compose UI. On creation it reports the start to the tracker held by the
 * Koin-provided view model. It then sets OnBoardingScreen inside OnBoardingTheme, passing the view
 * model and an injected navigation.
 */
package br.com.jalrelix.imoveis.onboardinglib

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.appcompat.app.AppCompatActivity
import br.com.jalrelix.imoveis.onboardinglib.compose.OnBoardingScreen
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingActivity : AppCompatActivity() {

    private val viewModel: OnboardingViewModel by viewModel()

    private val navigation: OnboardingNavigation by inject()

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreation such as a rotation reports the start again.
        viewModel.onboardingTracker.onboardingStarted()
        setContent {
            OnBoardingTheme {
               OnBoardingScreen(viewModel, navigation)
            }
        }
    }
}
