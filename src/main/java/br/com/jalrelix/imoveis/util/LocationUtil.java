/*
 * Holds the app-wide last known user location as static state and offers helpers around it. These
 * include a fixed fallback point, text renderings of coordinates with Portuguese placeholders for
 * null, and a square bounds builder. setUserLocation stores a fix, and getUserLocation returns it
 * or the fallback.
 */
package br.com.jalrelix.imoveis.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import listing2.ListingUtils;

import app.logging3.AppLog;

public final class LocationUtil {

    private static final double GENERIC_LATITUDE = -23.550403;
    private static final double GENERIC_LONGITUDE = -46.6344535;

    private static Location userLocation;
    public static LatLng referencePoint;

    private LocationUtil() {
    }

    /**
     * Returns the float's string form, so 12.5f gives "12.5", or a fixed message when the value is
     * null.
     */
    public static String getAccuracy(Float paramFloat) {
        if (paramFloat != null) {
            try {
                return String.format("%s", paramFloat);
            } catch (Exception localException) {
            }
        }
        return "Precisão não disponivel";
    }

    public static LatLng getGenericLatLng() {
        AppLog.forest.debug("Marco Zero de São Paulo");
        return new LatLng(GENERIC_LATITUDE, GENERIC_LONGITUDE);
    }

    public static Location getGenericLocation() {
        AppLog.forest.debug("Marco Zero de São Paulo");
        Location local = new Location("Marco Zero de São Paulo");
        local.setLatitude(GENERIC_LATITUDE);
        local.setLongitude(GENERIC_LONGITUDE);
        return local;
    }

    public static String getLatLong(LatLng latLng) {
        if (latLng == null) {
            return "Coordenadas não informadas";
        }
        return String.format("%s %s", latLng.latitude, latLng.longitude);
    }

    public static String getLatitude(LatLng latLng) {
        if (latLng == null) {
            return "Latitude não informado";
        }
        return String.valueOf(latLng.latitude);
    }

    public static String getLongitude(LatLng latLng) {
        if (latLng == null) {
            return "Longitude não informado";
        }
        return String.valueOf(latLng.longitude);
    }

    public static LatLng getUserLatLng() {
        // When no fix is stored, this caches the fallback Location. Later getUserLocation calls
        // then return that same object until setUserLocation replaces it.
        if (userLocation == null) {
            userLocation = getUserLocation();
        }
        return new LatLng(LocationUtil.userLocation.getLatitude(), LocationUtil.userLocation.getLongitude());
    }

    public static Location getUserLocation() {
        return LocationUtil.userLocation == null ? getGenericLocation() : LocationUtil.userLocation;
    }

    public static void setUserLocation(Location location) {
        LocationUtil.userLocation = location;
    }

    public static LatLngBounds toBounds(LatLng center, double radius) {
        // The corners of a square with half-side radius lie radius·√2 from the centre, at bearings
        // 225 (south-west) and 45 (north-east). Radius 1000 puts each corner about 1414.2 out, in
        // whatever unit destinationPoint takes.
        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        LatLng southwestCorner =
                ListingUtils.destinationPoint(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                ListingUtils.destinationPoint(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }
}
