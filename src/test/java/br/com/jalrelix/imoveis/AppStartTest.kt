package br.com.jalrelix.imoveis

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The program's start: the Application that the manifest names, then its launcher. */
@RunWith(AppHostRunner::class)
@Config(application = ZapApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    companion object {
        private val backend = BackendServer(0)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("alfred.baseUrl", "http://127.0.0.1:${backend.start()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /** The host's part: a device always has an Android id (Robolectric's settings start without one). */
    @Before
    fun setUpDevice() {
        stopKoin()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launch(intent: Intent): Class<*> {
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val application = RuntimeEnvironment.getApplication()
        return Class.forName(shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFirstStartShowsOnboardingAndALaterOneTheMainScreen() {
        val launcher = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)
        assertEquals(br.com.jalrelix.imoveis.onboarding.OnBoardingActivity::class.java, launch(launcher))
        GlobalContext.get().get<app.onboarding.OnboardingState>().markOnboardingDone()
        assertEquals(MainActivity::class.java, launch(launcher))
    }

    @Test
    fun aDeepLinkOpensTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/aluguel/"))
        assertEquals(MainActivity::class.java, launch(link))
    }
}
