/*
 * Holds the map's visible corner bounds and zoom level in mutable static fields.
 */
package app.holders;

import com.google.android.gms.maps.model.LatLng;

public class MapState {
    public static LatLng northEast;
    public static LatLng southWest;
    public static float zoom;
}
