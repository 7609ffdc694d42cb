package br.com.jalrelix.imoveis.util.events

import androidx.compose.runtime.internal.StabilityInferred

import tracking.AnalyticsTracker

@StabilityInferred(parameters = 0)
object Tracker {
  /**
   * Null until Analytics.tracker first builds the tracker, then reused.
   */
  var gaTracker: AnalyticsTracker? = null
}
