/*
 * Holds the geometry block of a geocoding result (bounds, location, location type and viewport) as
 * Gson maps it. It travels through a Parcel as part of Geocode.
 */
package br.com.jalrelix.imoveis.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Geometry implements Parcelable {

    @SerializedName("bounds")
    private Bounds bounds;

    @SerializedName("location")
    private Location location;

    @SerializedName("location_type")
    private String locationType;

    @SerializedName("viewport")
    private Viewport viewport;

    /**
     * Field order must match writeToParcel: bounds, location, location type, viewport. For that
     * reason Bounds, Location and Viewport must be Parcelable themselves. A null written for any
     * of them reads back as null.
     */
    public Geometry(Parcel in) {
        bounds = in.readParcelable(Bounds.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        locationType = in.readString();
        viewport = in.readParcelable(Viewport.class.getClassLoader());
    }

    public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel in) {
            return new Geometry(in);
        }

        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };

    public Bounds getBounds() {
        return bounds;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only bounds and location can be replaced after construction. Location type and viewport come
     * only from Gson or from a Parcel.
     */
    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bounds, flags);
        dest.writeParcelable(location, flags);
        dest.writeString(locationType);
        dest.writeParcelable(viewport, flags);
    }
}
