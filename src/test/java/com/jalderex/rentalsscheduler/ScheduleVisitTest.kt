/*
 * Drives the rental scheduler end to end under Robolectric. A logged-in user opens a listing page,
 * taps its schedule button, then books, views and cancels a visit. The in-process BackendServer
 * answers the app's requests, and the test also queries it over HTTP to check what it stored.
 * openRental logs in, sets the remote flag and waits for the listing page. openScheduler clicks a
 * button on that page and starts the activity it launched, and the tests then find Compose
 * semantics nodes by test tag or text and click them. Every wait goes through awaitMain, because
 * the answers arrive on other threads and post back to the main looper.
 */
package com.jalderex.rentalsscheduler

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import app.navigation.NavigationHandler
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerActivity
import datetime.formatHour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** A logged-in user schedules a visit from a rental's schedule button, against the stand-in backend. */
class ScheduleVisitTest : AppTest() {

    private val port get() = URI(System.getProperty("alfred.baseUrl")).port

    /**
     * The listing page of a rental whose account has the concierge on, with the remote flag that
     * shows its schedule button, once the listing has loaded (for a user with no visit to it yet).
     */
    private fun openRental(email: String = "ana@example.com", password: String = "senha123"): PdpActivity {
        val main = startMain()
        // Blocks until the login's first emission, so the user is logged in before the listing
        // page is opened.
        inject<LoginInteractor>().execute(email, password).blockingFirst()
        FirebaseRemoteConfig.getInstance().g(mapOf("ldp_schedule_rentals_enabled" to true))
        inject<NavigationHandler>().openPdp(main, RENTAL, false, false)
        val page = startNext(PdpActivity::class.java)
        // The button's text appears only once the listing has loaded, so waiting on it guarantees
        // the later click can find it.
        awaitMain("schedule button") { "Agendar visita" in texts(page.window.decorView) }
        return page
    }

    private fun openScheduler(pdp: Activity, button: String = "Agendar visita"): RentalsSchedulerActivity {
        // Clicks the first semantics node whose texts include the label; first() throws if no node
        // matches.
        click(nodes(pdp).first { button in textsOf(it) })
        // Waits until the click has queued an activity start; peek leaves the intent in place for
        // startNext to take.
        awaitMain("scheduler started") { shadowOf(application).peekNextStartedActivity() != null }
        return startNext(RentalsSchedulerActivity::class.java)
    }

    @Test
    fun aChosenDateAndTimeIsBookedShownOnThePageAndCancelled() {
        val pdp = openRental()
        val scheduler = openScheduler(pdp)
        awaitMain("date screen") { hasTag(scheduler, "select-date-screen-tag") }
        // Each entry is a date-time string whose first ten characters are its day, which is what
        // the grouping below relies on.
        val free = JsonParser.parseString(httpGet(port, "/public/v1/schedule/dates?listingId=$RENTAL"))
            .asJsonObject.getAsJsonArray("dates").map { it.asString }
        // The third date offered, and its second time.
        val chosen = free.groupBy { it.substring(0, 10) }.values.elementAt(2)[1]
        // groupBy keeps first-seen order, so with days D1, D2, D3 returned in that order the third
        // group is D3, matching the date item at index 2.
        click(nodes(scheduler).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "item-list-date-tag" }[2])
        // The time is then found by its formatted text, formatHour(chosen), not by position.
        click(nodes(scheduler).first { formatHour(chosen) in textsOf(it) })

        // The CPF field shows while none is stored; an invalid CPF sends nothing.
        val (cpf, phone) = allViews(scheduler.window.decorView).filterIsInstance<EditText>()
        // The destructuring takes the first EditText in view-tree order as the CPF field and the
        // second as the phone, and throws if fewer than two exist.
        phone.setText("11987654321")
        cpf.setText("12345678900")
        send(scheduler)
        // Checked right after send with no wait: the error text shows while the form is still on
        // screen.
        assertTrue(texts(scheduler.window.decorView).contains("CPF inválido"))
        cpf.setText("52998224725")
        send(scheduler)
        // The valid CPF moves the flow to the info screen once the booking's reply has posted back
        // to the main looper.
        awaitMain("schedule info") { hasTag(scheduler, "schedule-info-screen-tag") }
        assertTrue(texts(scheduler.window.decorView).containsAll(listOf("Visita agendada com sucesso", "Data", "Horário", "Endereço")))
        // single() requires the backend to hold exactly one visit for this listing, and its date
        // must equal the chosen slot string exactly.
        val stored = JsonParser.parseString(httpGet(port, "/public/v1/schedule?listingId=$RENTAL")).asJsonObject
            .getAsJsonArray("results").single().asJsonObject
        assertEquals(chosen, stored.get("date").asString)

        // Back on the listing page, the button leads to the booked visit, which can be cancelled.
        scheduler.finish()
        // Hands RESULT_OK back to the listing page for the intent it started for a result, as if
        // the scheduler had returned; the test then waits for the page to offer the booked visit's
        // details.
        shadowOf(pdp).receiveResult(shadowOf(pdp).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        awaitMain("booked visit") { "Ver detalhes do agendamento" in texts(pdp.window.decorView) }
        val booked = openScheduler(pdp, "Ver detalhes do agendamento")
        awaitMain("visit info") { texts(booked.window.decorView).contains(formatHour(chosen)) }
        assertTrue(texts(booked.window.decorView).containsAll(listOf("Data", "Horário", "Endereço")))
        // The cancellation is checked two ways: the screen finishes, and the backend's record
        // reports CANCELED as its lastParentStatus.
        click(nodes(booked).first { "Cancelar" in textsOf(it) })
        awaitMain("cancelled") { booked.isFinishing }
        assertTrue(httpGet(port, "/public/v1/schedule?listingId=$RENTAL").contains("\"lastParentStatus\":\"CANCELED\""))
    }

    /**
     * Runs idle() before the click so the text just set into the fields is processed before the
     * advance button, found by its test tag, is pressed.
     */
    private fun send(scheduler: Activity) {
        idle()
        click(nodes(scheduler).first { it.config.getOrNull(SemanticsProperties.TestTag) == "advance-button-tag" })
    }

    @Test
    fun aServerErrorShowsTheErrorScreenAndRetryBringsTheDates() {
        val pdp = openRental("bruno@example.com", "segredo456")
        // Captured before the stop so the new server can listen on the same port the app's base
        // URL names.
        val port = port
        // With the server down the scheduler's first request fails, and that failure is what
        // brings up the error screen.
        backend.stop()
        val scheduler = openScheduler(pdp)
        awaitMain("error screen") { hasTag(scheduler, "error-screen-tag") }

        // backend is reassigned, so later uses of it refer to the restarted server on the same
        // port.
        backend = BackendServer(port).also { it.start() }
        // Voltar on the error screen requests again; the dates screen coming back shows the retry
        // succeeded.
        click(nodes(scheduler).first { "Voltar" in textsOf(it) })
        awaitMain("dates after retry") { hasTag(scheduler, "select-date-screen-tag") }
    }

    /**
     * Depth-first with the parent before its children, the root included; a non-group view
     * contributes only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

    /**
     * Empty when the node has no Text property.
     */
    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * True if any node in the activity's Compose tree carries the tag; it serves as the wait
     * condition for each screen.
     */
    private fun hasTag(activity: Activity, tag: String) =
        nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private companion object {
        /**
         * Used both for navigation and in the backend queries, so both must name the same listing.
         */
        const val RENTAL = "2500000006"
    }
}
