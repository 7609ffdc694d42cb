/*
 * Checks the old scheduler's booking flow against the in-process backend's appointment endpoints.
 * A ConfirmationActivity built with a ScheduleItem for the first free slot confirms the booking,
 * and the test reads the appointment back over HTTP. It then books the same slot again through
 * Injection.scheduleDomain and cancels the first booking. await bridges the Rx Completables to the
 * test thread by running the main looper until either callback has fired.
 */
package com.jalderex.scheduler

import android.app.Activity
import android.content.Intent
import android.widget.Button
import br.com.jalrelix.imoveis.AppTest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalderex.R
import com.jalderex.rentalsscheduler.awaitMain
import com.jalderex.rentalsscheduler.httpGet
import com.jalderex.scheduler.data.model.Booking
import com.jalderex.scheduler.features.confirmation.ui.ConfirmationActivity
import com.jalderex.scheduler.features.schedule.model.ScheduleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.net.URI
import java.time.OffsetDateTime
import java.util.Date

/** The old scheduler's confirmation screen against the stand-in's /appointment API. */
class OldSchedulerTest : AppTest() {

    private val port get() = URI(System.getProperty("alfred.baseUrl")).port

    /**
     * Every appointment the backend holds for LISTING, parsed from a JSON array.
     */
    private fun appointments(): List<JsonObject> =
        JsonParser.parseString(httpGet(port, "/appointment/listing/$LISTING")).asJsonArray.map { it.asJsonObject }

    /**
     * Returns null on completion and the error otherwise. Both callbacks set done, so the wait
     * ends either way, or awaitMain throws after ten seconds.
     */
    private fun await(completable: io.reactivex.Completable): Throwable? {
        var done = false
        var error: Throwable? = null
        completable.subscribe({ done = true }, { error = it; done = true })
        awaitMain("reply") { done }
        return error
    }

    @Test
    fun confirmingBooksTheAppointmentAndCancelCancelsIt() {
        // The first free slot, an offset date-time string, is turned into the Date the screen
        // books.
        val slot = JsonParser.parseString(httpGet(port, "/appointment/slots/listing/$LISTING")).asJsonArray[0].asString
        val item = ScheduleItem(LISTING, "consumer-1", "Ana", "odin-1", Date.from(OffsetDateTime.parse(slot).toInstant()))
        val intent = Intent(application, ConfirmationActivity::class.java).putExtra("EXTRA_SCHEDULE", item)
        // setup() takes the activity through create, start and resume before the test pauses and
        // resumes it again.
        val screen = Robolectric.buildActivity(ConfirmationActivity::class.java, intent).setup()
        // Paused and resumed once before confirming, the screen still books.
        screen.pause().resume()
        val activity = screen.get()
        idle()

        // Confirming must book the slot and finish the activity with RESULT_OK.
        activity.findViewById<Button>(R.id.confirmView).performClick()
        awaitMain("booking") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val created = appointments().single()
        assertEquals("SCHEDULED", created.get("status").asString)
        // When the stored datetime ends in four digits, the regex puts a colon before the last
        // two, so -0300 becomes -03:00, which OffsetDateTime.parse accepts; comparing instants
        // ignores any difference in offset.
        assertEquals(OffsetDateTime.parse(slot).toInstant(), OffsetDateTime.parse(created.get("datetime").asString.replace(Regex("(\\d\\d)(\\d\\d)$"), "$1:$2")).toInstant())

        // The slot is taken: booking it again is refused with the server's error.
        val again = Booking(LISTING, "consumer-2", "Bruno", "odin-2", created.get("datetime").asString)
        // The second booking reuses the created datetime string unchanged and must fail with an
        // HTTP error.
        assertTrue(await(Injection.scheduleDomain.book(again)) is HttpException)

        // null means the cancel Completable completed; the appointment stays listed, now with a
        // changed status.
        assertEquals(null, await(Injection.scheduleDomain.cancel(created.get("id").asString)))
        assertEquals("CANCELED", appointments().single().get("status").asString)
    }

    private companion object {
        const val LISTING = "2500000001"
    }
}
