/*
 * Follows the app's start through its launcher entry and through view intents, and checks which
 * screen each one reaches. The first launch reaches onboarding, and the same launcher reaches
 * MainActivity once the onboarding state is marked done. A link reaches MainActivity, and a link
 * that names only a business type leaves RENTAL in the saved filter. The last test starts the main
 * screen and then asks Koin again for every root-scope definition the start created, keeping those
 * that fail for lack of a definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package br.com.jalrelix.imoveis

import android.content.Intent
import android.net.Uri
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The program's start: the Application that the manifest names, then its launcher. */
class AppStartTest : AppTest() {

    @Test
    fun theFirstStartShowsOnboardingAndALaterOneTheMainScreen() {
        // The launcher is read from the package manager, so the test follows whichever activity
        // the manifest marks as the launcher.
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)
        assertEquals(br.com.jalrelix.imoveis.onboarding.OnBoardingActivity::class.java, launch(launcher))
        // It hands on to the onboarding screens and closes, so Back does not come back to it.
        val entry = Robolectric.buildActivity(br.com.jalrelix.imoveis.onboarding.OnBoardingActivity::class.java).setup().get()
        idle()
        // Both onboarding activities share a simple name, so the full class name of the next
        // started intent tells them apart.
        assertEquals(br.com.jalrelix.imoveis.onboardinglib.OnBoardingActivity::class.java.name,
            shadowOf(application).nextStartedActivity.component!!.className)
        assertTrue(entry.isFinishing)
        // Marking onboarding done is the only change between the two launches, and it moves the
        // second launch to MainActivity.
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        assertEquals(MainActivity::class.java, launch(launcher))
    }

    @Test
    fun aDeepLinkOpensTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/aluguel/"))
        assertEquals(MainActivity::class.java, launch(link))
    }

    @Test
    fun aDeepLinkWithNoPlaceKeepsItsBusinessType() {
        // A link to rentals anywhere searches rentals.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/aluguel/"))
        Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        idle()
        // The intent that the splash screen started carries the link on to MainActivity.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        // Filter params are saved off the main thread, so the test polls until the saved business
        // type reads RENTAL.
        waitUntil { inject<LoadFilterParamsInteractor>().execute()?.businessType == "RENTAL" }
    }

    @Test
    fun everyDefinitionThatTheStartLoadsResolves() {
        startMain()
        val koin = GlobalContext.get()
        // One definition can back several instances, so distinct() checks each definition once.
        // Scoped definitions are skipped because they cannot be resolved from the root.
        val missing = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                try {
                    koin.get<Any>(definition.primaryType, definition.qualifier); null
                } catch (e: Exception) {
                    // Walks the cause chain, so a missing definition wrapped in another exception
                    // still counts. Failures of any other kind map to null and are dropped.
                    generateSequence<Throwable>(e) { it.cause }.firstOrNull { it is NoBeanDefFoundException }
                        ?.let { "${definition.primaryType.qualifiedName}: ${it.message}" }
                }
            }
        // Comparing against an empty list makes the failure message name every unresolved type at
        // once.
        assertEquals(emptyList<String>(), missing)
    }
}
