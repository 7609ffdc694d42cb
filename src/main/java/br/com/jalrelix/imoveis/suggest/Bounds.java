/*
 * A Parcelable pair of Location corners read by Gson. writeToParcel and the Parcel constructor
 * move north-east, then south-west, and that order must stay the same in both.
 */
package br.com.jalrelix.imoveis.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The north-east and south-west corners of a geocoding result's area.
 */
public class Bounds implements Parcelable {

    @SerializedName("northeast")
    private Location northeast;

    @SerializedName("southwest")
    private Location southwest;

    public Bounds(Parcel in) {
        // A null corner is written as null and read back as null.
        northeast = in.readParcelable(Location.class.getClassLoader());
        southwest = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<Bounds> CREATOR = new Creator<Bounds>() {
        @Override
        public Bounds createFromParcel(Parcel in) {
            return new Bounds(in);
        }

        @Override
        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(northeast, flags);
        dest.writeParcelable(southwest, flags);
    }
}
