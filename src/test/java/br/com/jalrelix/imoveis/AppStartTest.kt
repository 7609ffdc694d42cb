package br.com.jalrelix.imoveis

import android.content.Intent
import android.net.Uri
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The program's start: the Application that the manifest names, then its launcher. */
class AppStartTest : AppTest() {

    @Test
    fun theFirstStartShowsOnboardingAndALaterOneTheMainScreen() {
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)
        assertEquals(br.com.jalrelix.imoveis.onboarding.OnBoardingActivity::class.java, launch(launcher))
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        assertEquals(MainActivity::class.java, launch(launcher))
    }

    @Test
    fun aDeepLinkOpensTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/aluguel/"))
        assertEquals(MainActivity::class.java, launch(link))
    }
}
