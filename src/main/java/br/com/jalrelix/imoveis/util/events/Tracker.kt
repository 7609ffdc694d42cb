/*
 * Holds the single cached tracker that Analytics.tracker creates on first use.
 */
package br.com.jalrelix.imoveis.util.events

import androidx.compose.runtime.internal.StabilityInferred


@StabilityInferred(parameters = 0)
object Tracker {
  var gaTracker: com.google.android.gms.analytics.Tracker? = null
}
