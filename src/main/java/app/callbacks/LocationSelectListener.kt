/*
 * Callback for a chosen map position: the point, the zoom level to show it at, and whether to keep
 * it.
 */
package app.callbacks

import com.google.android.gms.maps.model.LatLng

/**
 * Receives a location from LocalizacaoDispositivo: persist is true for a real device fix and
 * false for the generic fallback.
 */
interface LocationSelectListener {
    fun onLocationSelected(location: LatLng, zoom: Float, persist: Boolean)
}
