/*
 * Opens the schedule activity under Robolectric with a ScheduleInfo extra, as a listing page
 * would, against a backend started per test. It then checks what the Compose screens show and what
 * reaches the backend. setUp registers the scheduler module with the real repository, built from
 * four Koin dependencies, and no-op host callbacks for the user, navigation and analytics. The
 * helpers find the Compose root under the activity's decor view, walk its unmerged semantics tree,
 * read texts and test tags, and fire OnClick.
 */
package com.jalderex.rentalsscheduler

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.material.lightColors
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.models.ValidationError
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerActivity
import com.jalderex.scheduler.SchedulerModule
import com.jalrelix.imoveis.ldp.repository.RentalsSchedulerRepositoryImpl
import datetime.formatHour
import integration.AnalyticsRepository
import integration.NavigationProvider
import integration.UserPreferencesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The schedule screen driven as the listing opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RentalsSchedulerActivityTest {

    private lateinit var backend: BackendServer
    private var port = 0

    /**
     * isLogged is always true here, and the user carries a document.
     */
    private val user = object : UserPreferencesRepository {
        override fun isLogged() = true
        override fun getUserInfo() = UserInfo("11987654321", "52998224725", "ana@example.com", true)
        override fun saveUserInfo(userInfo: UserInfo) {}
    }
    private val analytics = object : AnalyticsRepository {
        override suspend fun sendEvent(accountId: String, propertyId: String, action: String, errors: List<ValidationError>?) {}
    }
    private val navigation = object : NavigationProvider {
        override fun openLoginForResult(context: Context) {}
        override fun openTerms(context: Context) {}
        override fun openPolicy(context: Context) {}
    }

    @Before
    fun setUp() {
        newBackend().let { backend = it.first; port = it.second }
        startAlfredAgainst(port)
        val koin = GlobalContext.get()
        val repository = RentalsSchedulerRepositoryImpl(koin.get(), koin.get(), koin.get(), koin.get())
        loadKoinModules(module { SchedulerModule(lightColors(), repository, user, navigation, analytics).invoke(this) })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * A visit request with date and id left null; the cancel test copies in a date and an id so
     * that an existing visit is shown.
     */
    private val info = ScheduleInfo(
        "acc-1", "a1", "Ana", "ana@example.com", "ext-1", LISTING, "ZAP", "APP", "RENTAL",
        "Rua A, 10", null, null, false
    )

    private fun open(info: ScheduleInfo = this.info): RentalsSchedulerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RentalsSchedulerActivity::class.java)
            .putExtra("SCHEDULE_INFO", info)
        return Robolectric.buildActivity(RentalsSchedulerActivity::class.java, intent).setup().get()
    }

    @Test
    fun anExistingVisitIsShownAndCancelClosesTheScreen() {
        // The first date the backend offers is booked, so the visit uses a slot it accepts.
        val slot = JsonParser.parseString(httpGet(port, "/public/v1/schedule/dates?listingId=$LISTING"))
            .asJsonObject.getAsJsonArray("dates").first().asString
        // The visit is created by posting raw JSON to the schedule endpoint; the id in the
        // response ties the screen to that record.
        val c = URL("http://127.0.0.1:$port/public/v1/schedule").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"listingId\":\"$LISTING\",\"accountId\":\"acc-1\",\"date\":\"$slot\"}".toByteArray()) }
        val id = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.get("id").asString

        // With a date and an id in the extra, the test expects the screen tagged
        // schedule-info-screen-tag instead of date selection.
        val activity = open(info.copy(date = slot, id = id))
        awaitMain("schedule info") { hasTag(activity, "schedule-info-screen-tag") }
        // formatHour(slot) is the time the screen must show for the booked slot.
        assertTrue(texts(activity).containsAll(listOf("Visita agendada", "Detalhes da visita", formatHour(slot))))

        // Clicking the Cancelar text climbs to its clickable parent.
        click(nodes(activity).first { "Cancelar" in textsOf(it) })
        awaitMain("cancel") { activity.isFinishing }
        // single() requires the booked visit to be the only one, and its lastParentStatus must now
        // be CANCELED.
        val canceled = JsonParser.parseString(httpGet(port, "/public/v1/schedule?listingId=$LISTING")).asJsonObject
            .getAsJsonArray("results").single().asJsonObject
        assertEquals("CANCELED", canceled.get("lastParentStatus").asString)
    }

    @Test
    fun thePrivacyPolicyInTheTermsLineLinksToThePolicyAlone() {
        val activity = open()
        awaitMain("date screen") { hasTag(activity, "select-date-screen-tag") }

        // The line under the send button links its policy words to the policy only, not to the terms before them.
        val line = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .first { "Política de Privacidade" in it.text }
        val policy = line.text.indexOf("Política de Privacidade")
        // A collapsed range at the phrase's first character returns every annotation that reaches
        // that character; only the policy tag may appear there, so no terms annotation may touch
        // it.
        assertEquals(listOf("policy"), line.getStringAnnotations(policy, policy).map { it.tag })
    }

    /**
     * Only the activity's decor view is searched, so nodes in other windows are not seen.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        allNodes(composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

    private fun hasTag(activity: ComponentActivity, tag: String) =
        nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { textsOf(it) }

    /**
     * No looper idling here; callers wait with awaitMain instead.
     */
    private fun click(node: SemanticsNode) {
        generateSequence(node) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first search for the first RootForTest; children without one throw and are skipped,
     * and the final throw reaches nodes() when the activity has no Compose content.
     */
    private fun composeRoot(view: View): RootForTest {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private companion object {
        /**
         * The listing id used in the extra, in the posted visit and in every backend query.
         */
        const val LISTING = "2500000001"
    }
}
