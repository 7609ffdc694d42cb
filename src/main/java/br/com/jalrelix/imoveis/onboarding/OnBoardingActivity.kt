package br.com.jalrelix.imoveis.onboarding

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import br.com.jalrelix.imoveis.onboardinglib.di.OnBoarding

class OnBoardingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // OnBoarding.init() runs before the library's OnBoardingActivity is started, since
            // that activity uses it. This one then finishes, so Back does not return to it.
            OnBoarding.init()
            startActivity(
                Intent(
                    this,
                    br.com.jalrelix.imoveis.onboardinglib.OnBoardingActivity::class.java
                )
            )
            finish()
        }
    }
}
