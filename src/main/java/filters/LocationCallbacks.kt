/*
 * A single shared listener that writes into the global MapState.
 */
package filters

import app.callbacks.LocationSelectListener
import app.holders.MapState
import com.google.android.gms.maps.model.LatLng

/**
 * Stores a real device fix as the map's starting point when no map bounds are known yet.
 */
object LocationCallbacks : LocationSelectListener {
    override fun onLocationSelected(location: LatLng, zoom: Float, persist: Boolean) {
        // Without persist the fix is dropped; with it, the location and zoom replace MapState's
        // southWest and zoom on every call.
        if (persist) {
            MapState.southWest = location
            MapState.zoom = zoom
        }
    }
}
