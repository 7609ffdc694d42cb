/*
 * Holds one address component that Gson parses from a geocoding response: a short name, a long
 * name and its type tags. It is carried between components as a Parcelable.
 */
package br.com.jalrelix.imoveis.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddressComponent implements Parcelable {

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("long_name")
    private String longName;

    @SerializedName("types")
    private List<String> types = new ArrayList<>();

    /**
     * Reads the fields in the same order that writeToParcel writes them: long name, short name,
     * then types. Changing one order without the other shifts every field.
     */
    public AddressComponent(Parcel in) {
        longName = in.readString();
        shortName = in.readString();
        // Fills the list created by the field initializer, so types is not left null after
        // unparceling.
        in.readStringList(this.types);
    }

    public static final Creator<AddressComponent> CREATOR = new Creator<AddressComponent>() {
        @Override
        public AddressComponent createFromParcel(Parcel in) {
            return new AddressComponent(in);
        }

        @Override
        public AddressComponent[] newArray(int size) {
            return new AddressComponent[size];
        }
    };

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longName);
        dest.writeString(shortName);
        dest.writeStringList(types);
    }
}
