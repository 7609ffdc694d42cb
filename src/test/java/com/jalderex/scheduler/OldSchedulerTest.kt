package com.jalderex.scheduler

import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.rentalsscheduler.awaitMain
import com.jalderex.rentalsscheduler.httpGet
import com.jalderex.scheduler.data.model.Booking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class OldSchedulerTest {

    private val backend = BackendServer(0)
    private val port = backend.start().also {
        System.setProperty(NetworkModuleImpl.BASE_URL_PROPERTY, "http://127.0.0.1:$it/")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun appointments(): List<JsonObject> =
        JsonParser.parseString(httpGet(port, "/appointment/listing/2500000001")).asJsonArray.map { it.asJsonObject }

    private fun await(completable: io.reactivex.Completable): Throwable? {
        var done = false
        var error: Throwable? = null
        completable.subscribe({ done = true }, { error = it; done = true })
        awaitMain("reply") { done }
        return error
    }

    @Test
    fun confirmationCreatesAnAppointmentAndCancelCancelsIt() {
        // Injection is an object: the first test of the run builds its Retrofit with this port.
        val slot = JsonParser.parseString(httpGet(port, "/appointment/slots/listing/2500000001")).asJsonArray[0].asString
        val booking = Booking("2500000001", "consumer-1", "Ana", "odin-1", slot)

        assertEquals(null, await(Injection.scheduleDomain.book(booking)))
        val created = appointments().single()
        assertEquals("SCHEDULED", created.get("status").asString)
        assertEquals(slot, created.get("datetime").asString)
        // The slot is taken: booking it again is refused with the server's error.
        assertTrue(await(Injection.scheduleDomain.book(booking)) is HttpException)

        assertEquals(null, await(Injection.scheduleDomain.cancel(created.get("id").asString)))
        assertEquals("CANCELED", appointments().single().get("status").asString)
    }
}
