/*
 * Sends each named event to a Google Analytics tracker as a hit with category "All" and the event
 * name as action. The event data is converted to string values with CollectionUtils and added to
 * the same hit.
 */
package app.analytics.trackers

import android.content.Context
import app.json.CollectionUtils
import app.user.data.NamedData
import com.jalderex.analytics.Provider
import tracker.AnalyticsTracker

@Suppress("unused")
class GoogleAnalyticsTracker(context: Context) : AnalyticsTracker {

    override val name: String
        get() = providerName

    private val providerName: String = Provider.GOOGLE_ANALYTICS.providerName

    private val tracker = aa.i_2.b(context)
        .f()
        .b("UA-XXXXXX-X")

    override fun track(event: NamedData) {
        with(CollectionUtils) { event.data.toStringValues() }.let {
            tracker.D0(
                r8.b_2().apply {
                    b("&ec", "All")
                    b("&ea", event.name)
                    a.putAll(HashMap(it))
                }.a()
            )
        }
    }
}
