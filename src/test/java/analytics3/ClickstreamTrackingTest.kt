/*
 * A Robolectric test that sends tracking events to a local BackendServer. setUp points
 * alfred.baseUrl at the server's port, and tracker wires an EventTracker with a clickstream
 * tracker and a single plugin. The test sends events, removes the plugin partway through, then
 * polls the server until the events arrive. It checks both the JSON the server received and the
 * names the plugin heard.
 */
package analytics3

import android.os.Looper
import app.analytics.pageview.PageViewEvent
import app.analytics.trackers.ZapAnalyticsTracker
import app.metrics.EventTracker
import app.metrics.events.ElementInteractionEvent
import app.user.data.NamedData
import app.user.data.UserData
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalderex.madmetrics.events.common.EventApplication
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Subject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracker.AnalyticsTracker as Plugin

@RunWith(RobolectricTestRunner::class)
class ClickstreamTrackingTest {

    /**
     * A new server is created for each test. Its start call returns the port that goes into the
     * base URL.
     */
    private lateinit var backend: BackendServer

    /** Stands for the provider the start drops in instant apps; keeps the names it was sent. */
    private class InstantAppPlugin : Plugin {
        /**
         * Only event names are kept, so the test can compare exactly which events EventTracker
         * routed to this plugin.
         */
        val received = mutableListOf<String>()
        /**
         * This must match the name that the test passes to removeProvider.
         */
        override val name = "instant_app"
        override fun track(event: NamedData) {
            received += event.name
        }
    }

    @Before
    fun setUp() {
        backend = BackendServer(0)
        // The property points requests at this test's server, and tearDown clears it so that later
        // tests do not inherit it.
        System.setProperty("alfred.baseUrl", "http://127.0.0.1:${backend.start()}/")
    }

    @After
    fun tearDown() {
        System.clearProperty("alfred.baseUrl")
        backend.stop()
    }

    private fun tracker(plugin: Plugin): MadMetricsTracker {
        val clickstream = ZapAnalyticsTracker(RuntimeEnvironment.getApplication(), "6.334.1")
        // The plugin list holds just the given plugin, so plugin.received shows exactly what the
        // tracker forwarded to its providers.
        return MadMetricsTracker(
            EventTracker(UserData("user-1", "anon-1"), EventApplication.ZAP, clickstream, listOf(plugin))
        )
    }

    /** The core sends what it stored once per timebox (15 s), on the main thread. */
    private fun awaitEvents(count: Int): List<JsonObject> {
        // Polls for up to 45 s, which is three timeboxes, and idles the main looper on each pass
        // so that scheduled sends run. It returns whatever arrived even if that is fewer than
        // count, so the size assertion reports any shortfall.
        val deadline = System.currentTimeMillis() + 45_000
        while (backend.eventCount() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Each body stored by the server is parsed as one JSON object.
        return backend.events().map { JsonParser.parseString(it).asJsonObject }
    }

    @Test
    fun pageViewAndClickReachTheClickstreamEndpoint_andARemovedProviderGetsNoMoreEvents() {
        val plugin = InstantAppPlugin()
        val tracker = tracker(plugin)

        // Both element interactions reach the clickstream. The assertions expect one of them to
        // arrive as a PAGEVIEW and the other as a CLICK, both named EvaluateAdvertiser.
        tracker.trackEvent(ElementInteractionEvent("adv-9", PageCategory.LISTING_DETAIL_PAGE, Subject.EVALUATION_LIST, 1))
        // The plugin is removed between the two interactions. It therefore hears only the first
        // one, and neither the second nor the PageViewEvent that follows.
        tracker.removeProvider("instant_app")
        tracker.trackEvent(ElementInteractionEvent("adv-9", PageCategory.LISTING_DETAIL_PAGE, Subject.EVALUATION_LIST, 0))
        tracker.trackEvent(PageViewEvent("Completed Onboarding", emptyMap()))

        // Arrival order is not fixed, so the events are sorted with PAGEVIEW first (false sorts
        // before true), which lets them be destructured as pageView and click.
        val events = awaitEvents(2).sortedBy { it["type"].asString != "PAGEVIEW" }
        // A PageViewEvent goes to the plugins only, so the clickstream holds the two others.
        assertEquals(2, events.size)
        val (pageView, click) = events
        assertEquals("PAGEVIEW", pageView["type"].asString)
        assertEquals("CLICK", click["type"].asString)
        for (event in events) {
            assertEquals("EvaluateAdvertiser", event["name"].asString)
            // These are the ids given to UserData in tracker().
            assertEquals("anon-1", event["anonymous_id"].asString)
            assertEquals("user-1", event["user_id"].asString)
            assertEquals("ZAP", event["application"].asString)
            assertEquals("ANDROID", event["platform"].asString)
            assertEquals("1.5", event["event_version"].asString)
            // The category arrives with spaces, not in its enum-constant form.
            assertEquals("LISTING DETAIL PAGE", event["page_category"].asString)
            assertEquals("adv-9", event["attributes"].asJsonObject["advertiser_id"].asString)
        }
        assertEquals("RENDERED", pageView["attributes"].asJsonObject["action"].asString)
        assertEquals("CLICK", click["attributes"].asJsonObject["action"].asString)
        // One session id within the session timeout.
        assertEquals(pageView["session_id"].asString, click["session_id"].asString)
        // The plugin had the first event only: after its removal neither of the later two.
        assertEquals(listOf("EvaluateAdvertiser"), plugin.received)
    }
}
