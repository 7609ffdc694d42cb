/*
 * Holds a reassignable IdProvider default; each EventTracker copies it once, at construction.
 */
package app.metrics

import app.ids.IdProvider
import app.ids.TimedIdProvider

object CacheDefaults {

    var defaultCache: IdProvider = TimedIdProvider(30 * 60 * 1000L)
}
