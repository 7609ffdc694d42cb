/*
 * Sends named events to Firebase Analytics after clipping them: each value is stringified and cut
 * to 100 characters, each key to 40, and only the first 25 entries are kept. The clipped map goes
 * through the CollectionUtils string conversion, is copied into a Bundle and logged under the
 * event name with spaces replaced by underscores.
 */
package app.analytics.trackers

import android.content.Context
import android.os.Bundle
import app.json.CollectionUtils
import app.user.data.NamedData
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.analytics.Provider
import tracker.AnalyticsTracker

class FirebaseEventTracker(context: Context) : AnalyticsTracker {

    override val name: String
        get() = providerName

    private val providerName: String = Provider.CLICKSTREAM_PROVIDER.providerName

    private val firebase = FirebaseAnalytics.getInstance(context)

    override fun track(event: NamedData) {
        val limitedValues = event.data
            .mapValues {
                // A null value is kept as an empty string rather than dropped.
                it.value?.toString()?.take(eventPropertyValueMaxLength) ?: ""
            }
            .mapKeys {
                // Keys that become equal after truncation merge into one, and the later entry
                // wins.
                it.key.take(eventPropertyMaxLength)
            }
            .entries
            .take(maxProperties)
            .associate {
                it.key to it.value
            }

        limitedValues.let {
            with(CollectionUtils) { it.toStringValues() }
        }.let {
            val bundle = Bundle()
            for (key in it.keys) {
                bundle.putString(key, it[key]?.toString())
            }
            firebase.logEvent(event.name.replace(" ", "_"), bundle)
        }
    }

    private companion object {
        const val eventPropertyValueMaxLength = 100
        const val eventPropertyMaxLength = 40
        const val maxProperties = 25
    }
}
