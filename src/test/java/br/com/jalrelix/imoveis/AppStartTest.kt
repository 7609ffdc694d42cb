package br.com.jalrelix.imoveis

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendServer
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.error.InstanceCreationException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start: the Application that the manifest names, then its launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZapApplication::class)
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

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyDefinitionTheStartLoadsResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.kind != Kind.Scoped }
        val missing = definitions.mapNotNull { definition ->
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier)
                null
            } catch (e: Exception) {
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                if (cause is NoParameterFoundException || cause is DefinitionParameterException) null
                else "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: $cause"
            }
        }
        assertTrue(definitions.size > 100)
        assertEquals(emptyList<String>(), missing)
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
