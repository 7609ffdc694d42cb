/*
 * Holds the optional per-event custom dimensions and metrics that criarEventBuilder reads, and
 * lazily creates the shared Google Analytics tracker, caching it in Tracker.gaTracker.
 */
package br.com.jalrelix.imoveis.util.events

import androidx.compose.runtime.internal.StabilityInferred

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy

import br.com.jalrelix.aluguel.R


@StabilityInferred(parameters = 0)
class Analytics {

  /**
   * Each slot left null is skipped when the event is built.
   */
  var dimension9: Float? = null

  var dimension10: String? = null

  var dimension11: String? = null

  var dimension12: String? = null

  var custonMetric2: Float? = null

  var custonMetric3: Float? = null

  var custonMetric4: Float? = null

  var custonMetric5: Float? = null

  companion object {
    val tracker: com.google.android.gms.analytics.Tracker?
      get() {
        // The tracker is only set up on the first read while the cache is empty; later reads
        // return the cached one.
        if (Tracker.gaTracker == null) {
          val application = ZapApplicationLegacy.appContext
          Tracker.gaTracker = aa.i_2.b(application)
              .f()
              .b("UA-XXXXXXX-X")
          // &an is the app-name field, filled from the app_name string resource.
          Tracker.gaTracker?.set("&an", ZapApplicationLegacy.appContext.getString(R.string.app_name))
          Tracker.gaTracker?.enabled = true
        }
        return Tracker.gaTracker
      }
  }
}
