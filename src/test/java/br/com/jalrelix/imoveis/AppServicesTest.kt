/*
 * Opens links from outside through the splash activity and checks where each one lands. The checks
 * cover which activity starts, which fragment the main screen shows, and what deep link stays
 * saved. It also checks how the app starts the in-app update through a shadowed
 * AppUpdateManagerFactory.
 */
package br.com.jalrelix.imoveis

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.discover.DiscoverFragment
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.mvvmlive.AdvertiseFragment
import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import storage.SharedPreferencesStore

/** The app's own services through its start: deep links and the in-app update. */
class AppServicesTest : AppTest() {

    /** Play's update service on this device: the served SDK's fake manager stands for the store. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStoreShadow {
        /**
         * A static holder lets each test set the manager before the app asks for it. Because it is
         * lateinit, using the shadow without setting it fails when create is called.
         */
        companion object {
            lateinit var manager: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    /** Opens [link] from outside: the package manager resolves it to the launcher, which hands it to the main screen. */
    private fun open(link: String): MainActivity {
        // Onboarding is marked done first so that the splash forwards to the main screen, as it
        // does for the launcher in AppStartTest.
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest sends a browsable VIEW link to the splash, so the test follows
        // the same path as a link opened from outside.
        assertEquals(SplashScreenActivity::class.java.name, application.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        Robolectric.buildActivity(SplashScreenActivity::class.java, view).setup()
        idle()
        // The intent that the splash forwarded carries the link, and MainActivity is built with
        // it.
        val intent = shadowOf(application).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun startedAfter(link: String): Intent {
        open(link)
        // Drains the queue of started activities and keeps the last one. last throws if nothing
        // was started.
        return generateSequence { shadowOf(application).nextStartedActivity }.last()
    }

    private fun screenAfter(link: String) =
        open(link).supportFragmentManager.findFragmentById(R.id.fragment_container)!!::class.java

    @Test
    fun eachDeepLinkOpensItsScreen() = withRemoteConfig("home_discover_tab_visible" to "true") {
        val site = "https://www.listings.example"
        // A listing link that also holds "/venda/" opens the listing (the first rule that matches
        // wins), and only such links are kept for later.
        val listing = "$site/imovel/venda/casa-3-quartos-moema-id-2500000003/"
        // Reads the saved preference again on each call, so each assertion sees the value as it is
        // at that step.
        val stored = { inject<SharedPreferencesStore>().preferences.getString("DEEP_LINK", null) }
        // The listing link starts PdpActivity, with the link itself as the data extra.
        startedAfter(listing).let {
            assertEquals(PdpActivity::class.java.name, it.component!!.className)
            assertEquals(listing, it.getStringExtra("data"))
        }
        assertEquals(listing, stored())
        // The reset-password link opens the login route, which arrives as the intent's data
        // string.
        assertEquals(application.getString(R.string.route_login), startedAfter("$site/reset-password?token=abc").dataString)
        // After the reset-password link, the listing link saved earlier is gone.
        assertNull(stored())
        open("$site/venda/imoveis/sp+sao-paulo/")
        // Waits until the saved filter params show SALE, which comes from the /venda/ in the
        // search link.
        waitUntil { inject<LoadFilterParamsInteractor>().execute()?.businessType == "SALE" }
        assertEquals(application.getString(R.string.route_login), startedAfter("$site/email/confirmation/abc").dataString)
        // Links without a screen inside the main activity start an activity of their own. The
        // links below instead swap the main screen's fragment.
        assertEquals(SimilarPropertiesActivity::class.java.name, startedAfter("$site/recommendations").component!!.className)
        assertEquals(FilterActivity::class.java.name, startedAfter("$site/filter").component!!.className)
        assertEquals(MapFragment::class.java, screenAfter("$site/map"))
        assertEquals(AdvertiseFragment::class.java, screenAfter("$site/advertise"))
        assertEquals(DiscoverFragment::class.java, screenAfter("$site/discover"))
        assertEquals(FavoriteFragment::class.java, screenAfter("$site/favorites"))
    }

    /**
     * The Play package must be instrumented for the shadow to take the place of
     * AppUpdateManagerFactory.create.
     */
    @Test
    @Config(shadows = [PlayStoreShadow::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun anOldVersionGetsTheImmediateUpdateAndACurrentOneTheUpdateDialog() {
        // Offers an update with version code 2. With android_min_version_code set to 1, the app
        // treats itself as too old and starts the immediate flow.
        PlayStoreShadow.manager = FakeAppUpdateManager(application).apply { setUpdateAvailable(2) }
        withRemoteConfig("android_min_version_code" to "1") { startMain() }
        assertTrue(PlayStoreShadow.manager.isImmediateFlowVisible)

        // A new manager is created so that no state from the first start carries into the second.
        PlayStoreShadow.manager = FakeAppUpdateManager(application).apply { setUpdateAvailable(2) }
        // Without that remote value, the same available update leads to the confirmation dialog
        // instead of the immediate flow.
        startMain()
        assertFalse(PlayStoreShadow.manager.isImmediateFlowVisible)
        assertTrue(PlayStoreShadow.manager.isConfirmationDialogVisible)
    }
}
