/*
 * A Gson-read map point with plain getters and setters. It converts to a LatLng and compares by
 * value, so it can key hash-based collections.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A listing's map point; travels as Serializable inside ImovelBase's parcel. Both values are 0.0
 * until set.
 */
public class Coordinates implements Serializable {

    /**
     * Gson fills the field from the capitalised Latitude key; a missing key leaves 0.0.
     */
    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Valid only when neither value is still 0.0. */
    public boolean isValidLocation() {
        return latitude != 0.0 && longitude != 0.0;
    }

    /**
     * Returns a new LatLng on every call; changes made here later don't reach it.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /** Equal when both values are equal: listings at one map point share a marker. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Coordinates)) return false;
        Coordinates that = (Coordinates) other;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    /**
     * Hashes with the same bit-level comparison as equals, so 0.0 and -0.0 differ in both, and
     * equal points always hash alike.
     */
    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
