/*
 * Same layout as Bounds: two Location corners from Gson, parcelled north-east first, then
 * south-west, with the constructor reading them in that order.
 */
package br.com.jalrelix.imoveis.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The north-east and south-west corners of a geocoding result's area.
 */
public class Viewport implements Parcelable {

    @SerializedName("northeast")
    private Location northeast;

    @SerializedName("southwest")
    private Location southwest;

    public Viewport(Parcel in) {
        // readParcelable uses Location's class loader to find its CREATOR; a corner written as
        // null comes back null.
        northeast = in.readParcelable(Location.class.getClassLoader());
        southwest = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<Viewport> CREATOR = new Creator<Viewport>() {
        @Override
        public Viewport createFromParcel(Parcel in) {
            return new Viewport(in);
        }

        @Override
        public Viewport[] newArray(int size) {
            return new Viewport[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, since no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(northeast, flags);
        dest.writeParcelable(southwest, flags);
    }
}
