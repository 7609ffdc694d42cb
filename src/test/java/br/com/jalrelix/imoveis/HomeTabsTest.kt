/*
 * Drives MainActivity's bottom tabs other than the list and the map, the NPS sheet and its screen,
 * and the new-version dialog. Two helpers here are also used by other test classes: waitUntil
 * polls while advancing the main looper, and withRemoteConfig sets remote values for one block.
 * Tests that need a session log in through the login interactor before the main screen starts. One
 * test puts a dynamic proxy into Koin as the analytics tracker and records what npsRating
 * receives.
 */
package br.com.jalrelix.imoveis

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.WebViewActivity
import br.com.jalrelix.imoveis.mvvmlive.nps.NpsActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.SharedPreferencesStore
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Runs the main looper (frames included) until [done] holds; the app's requests run on Rx's io threads. */
internal fun AppTest.waitUntil(done: () -> Boolean) {
    // The deadline is ten seconds of wall-clock time, and done is checked before each wait, so a
    // condition that already holds returns at once.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // The real sleep lets work on the io threads move forward. The looper advance then runs
        // posted frames and any delayed messages that have become due.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Remote config as the server would send it, cleared afterwards (the stand-in is process-wide). */
internal fun <T> withRemoteConfig(vararg values: Pair<String, String>, block: () -> T): T {
    // The pairs are handed over as one map before the block runs.
    FirebaseRemoteConfig.getInstance().g(values.toMap())
    try {
        return block()
    } finally {
        // This sits in finally, so it runs even when the block throws or an assertion fails. Each
        // key is passed again mapped to an empty string; the key is not removed.
        FirebaseRemoteConfig.getInstance().g(values.associate { it.first to "" })
    }
}

/** The home tabs other than the list and the map, and the NPS sheet, through the app's start. */
class HomeTabsTest : AppTest() {

    private fun MainActivity.openTab(id: Int): Fragment {
        // Setting selectedItemId goes through the navigation listener, as a tap would.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        // idle() lets the fragment transaction commit before the container is read. The !! fails
        // the test if no fragment was shown.
        idle()
        return supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    }

    private fun logIn() {
        // blockingFirst waits for the first emission, so the session exists before the next step.
        inject<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
    }

    @Test
    fun favoritesListTheUsersFavoritesAndTheHeartRemovesOne() {
        logIn()
        // The favorite is added before the main screen starts, so the tab has to load it from the
        // server.
        runBlocking { inject<FavoriteInteractor>().execute("2500000003") }
        val main = startMain()
        waitUntil { inject<User>().isLogged() }

        val list = main.openTab(R.id.nav_item_favorites).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one row is expected: the favorite added above.
        waitUntil { list.childCount == 1 }
        assertTrue(texts(list).any { it.startsWith("Casa com jardim em Moema") })

        list.getChildAt(0).findViewById<View>(R.id.ib_favorite).performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        // After the row disappears, the server's favorites are read directly to confirm the
        // removal reached it.
        assertTrue(runBlocking { inject<FavoriteInterestInteractor>().execute(true) }.items.isEmpty())
    }

    @Test
    fun favoritesLoggedOutShowTheLoginCall() {
        // No logIn call here, so the tab shows its logged-out state.
        val tab = startMain().openTab(R.id.nav_item_favorites).requireView()
        assertTrue(texts(tab).contains(application.getString(R.string.favorites_login_title)))
        assertEquals(View.GONE, tab.findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun discoverShowsTheRecommendations() = withRemoteConfig("home_discover_tab_visible" to "true") {
        val tab = startMain().openTab(R.id.nav_item_discover).requireView()
        waitUntil { texts(tab).contains("Listings near the user") }
    }

    @Test
    fun advertiseButtonsOpenTheirWebPages() {
        val main = startMain()
        val tab = main.openTab(R.id.nav_item_advertise).requireView()
        tab.findViewById<View>(R.id.button_advertise).performClick()
        // startNext returns the next started WebViewActivity; its url extra must equal the string
        // resource for that button.
        assertEquals(application.getString(R.string.advertise_url), startNext(WebViewActivity::class.java).intent.getStringExtra("url"))
        tab.findViewById<View>(R.id.button_manage_advertises).performClick()
        assertEquals(application.getString(R.string.manage_advertises_url), startNext(WebViewActivity::class.java).intent.getStringExtra("url"))
    }

    @Test
    fun npsSheetShowsOnceTheReviewPeriodHasPassedAndNotAfterAnAnswer() = withRemoteConfig("qualtrics_enabled" to "true") {
        val prefs = inject<SharedPreferencesStore>().preferences
        // first_run_date is set three days back and written with commit(), so it is stored before
        // the main screen starts and, with qualtrics_enabled, shows the sheet.
        prefs.edit().putLong("first_run_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit()
        val main = startMain()
        val sheet = main.supportFragmentManager.findFragmentByTag("npsBottomSheetFragment")
        assertNotNull(sheet)

        sheet!!.requireView().findViewById<RadioButton>(R.id.btn_nps_10).performClick()
        sheet.requireView().findViewById<View>(R.id.btn_nps_send_avaliation).performClick()
        idle()
        // Sending sets nps_responded, and the chosen rating travels to NpsActivity as
        // EXTRA_NPS_RATING.
        assertTrue(prefs.getBoolean("nps_responded", false))
        assertEquals(10, startNext(NpsActivity::class.java).intent.getIntExtra("EXTRA_NPS_RATING", -1))

        // A second start after an answer shows no sheet.
        assertNull(startMain().supportFragmentManager.findFragmentByTag("npsBottomSheetFragment"))
    }

    @Test
    fun aLowRatingIsSentWithWhetherTheUserHadLeadsAndThenTheCountStartsAgain() {
        val prefs = inject<SharedPreferencesStore>()
        // A lead count above zero is what makes the second recorded argument true; after sending,
        // the count must be back to 0.
        prefs.preferences.edit().putInt("lead_count", 2).commit()
        var sent: List<Any?>? = null
        // Only npsRating calls are recorded; every method of the proxy returns null.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracking::class.java)) { _, method, args ->
            if (method.name == "npsRating") sent = args.toList()
            null
        } as AnalyticsTracking
        // The proxy becomes the AnalyticsTracking that the NpsActivity built next receives.
        loadKoinModules(module { single { analytics } })

        val intent = Intent(application, NpsActivity::class.java).putExtra("EXTRA_NPS_RATING", 7)
        Robolectric.buildActivity(NpsActivity::class.java, intent).setup().get().findViewById<View>(R.id.btn_send).performClick()
        // The arguments are the rating 7, true for the earlier leads, and an empty string.
        assertEquals(listOf(7, true, ""), sent)
        assertEquals(0, prefs.leadCount)
    }

    @Test
    fun aNewerVersionShowsItsTitleAndDescriptionAndItsButtonsAct() = withRemoteConfig(
        "VersionTracker_version" to "999", "VersionTracker_title" to "Nova versão", "VersionTracker_description" to "Com busca no mapa"
    ) {
        startMain()
        // The dialog's texts must match the title and description given through remote config.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Nova versão", "Com busca no mapa")))
        // "Agora não" closes it.
        dialog.findViewById<View>(R.id.bt_atualizar_agora)!!.performClick()
        // Clicking bt_atualizar_agora must dismiss the dialog.
        assertFalse(dialog.isShowing)

        // "Atualizar já" opens the store and leaves the app.
        val main = startMain()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.bt_atualizar_depois)!!.performClick()
        // A fresh start shows the dialog again. bt_atualizar_depois starts a market intent for the
        // app's own package and finishes the main screen.
        assertEquals("market://details?id=${application.packageName}", shadowOf(application).nextStartedActivity.dataString)
        assertTrue(main.isFinishing)
    }
}
