/*
 * Represents one geocoding or place result deserialized by Gson, with helpers that pull the city,
 * neighborhood and state out of its address components by type tag. getCity and getNeighborhood
 * scan every component and keep the last match, while getState stops at the first state-level
 * component; getShortState builds on getState. Parceling carries the address components, formatted
 * address, geometry, partial-match flag and types. name, vicinity, id, typeItem and latLngBounds
 * are not written, so after a round trip they hold their initial values.
 */
package br.com.jalrelix.imoveis.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Geocode implements Parcelable {
    private static final String PLACE_TYPE_ADMINISTRATIVE_AREA_2 = "administrative_area_level_2";
    private static final String PLACE_TYPE_ADMINISTRATIVE_AREA_1 = "administrative_area_level_1";
    private static final String PLACE_TYPE_NEIGHBORMOOD = "neighborhood";
    private static final String PLACE_TYPE_SUBLOCALITY = "sublocality";
    private static final String PLACE_TYPE_LOCALITY = "locality";

    @SerializedName("formatted_address")
    private String formattedAddress = "";

    public static final Creator<Geocode> CREATOR = new Creator<Geocode>() {
        @Override
        public Geocode createFromParcel(Parcel in) {
            return new Geocode(in);
        }

        @Override
        public Geocode[] newArray(int size) {
            return new Geocode[size];
        }
    };

    @SerializedName("types")
    private List<String> types = new ArrayList<>();

    @SerializedName("name")
    private String name = "";

    @SerializedName("vicinity")
    private String vicinity = "";

    /**
     * Set only by the int constructor; Gson does not map this field.
     */
    private int typeItem;

    @SerializedName("partial_match")
    private boolean partialMatch;

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;

    private String id;

    private LatLngBounds latLngBounds;

    public Geocode (Parcel parcel) {
        this.addressComponents = parcel.readArrayList(AddressComponent.class.getClassLoader());
        this.formattedAddress = parcel.readString();
        this.geometry = parcel.readParcelable(Geometry.class.getClassLoader());
        // The flag is stored inverted: writeToParcel writes 0 for true, so reading 0 restores
        // true.
        this.partialMatch = (parcel.readInt() == 0);
        parcel.readStringList(this.types);
    }

    public Geocode(int typeItem) {
        this.typeItem = typeItem;
    }

    /**
     * Entries built this way have address text and an id but no components. For them, the city,
     * neighborhood and state helpers return empty values or null.
     */
    public Geocode(String formattedAddress, String id) {
        this.formattedAddress = formattedAddress;
        this.id = id;
    }

    /**
     * Later components overwrite earlier ones. For example, a locality "A" followed by an
     * administrative_area_level_2 "B" gives "B". Returns an empty string when the list is null or
     * nothing matches.
     */
    public String getCity() {
        String city = "";

        if (addressComponents != null) {
            for (AddressComponent component : addressComponents) {
                for (String type : component.getTypes()) {
                    switch (type) {

                        case PLACE_TYPE_LOCALITY:
                            city = component.getLongName();
                            break;

                        case PLACE_TYPE_ADMINISTRATIVE_AREA_2:
                            city = component.getLongName();
                            break;
                    }
                }
            }
        }

        return city;
    }

    public String getFormattedAddress() {
        // Strips the country suffix, so "Rua A, 10, Cidade - SP, Brasil" becomes "Rua A, 10,
        // Cidade - SP". Every occurrence of ", Brasil" is removed, not only a trailing one.
        return this.formattedAddress.replace(", Brasil","");
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return id;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the same last-match rule as getCity, here for the neighborhood and sublocality tags.
     */
    public String getNeighborhood() {
        String neighborhood = "";

        if (addressComponents != null) {
            for (AddressComponent component : addressComponents) {
                for (String type : component.getTypes()) {
                    switch (type) {
                        case PLACE_TYPE_NEIGHBORMOOD:
                            neighborhood = component.getLongName();
                            break;

                        case PLACE_TYPE_SUBLOCALITY:
                            neighborhood = component.getLongName();
                            break;
                    }
                }
            }
        }

        return neighborhood;
    }

    public String getShortState() {
        AddressComponent addressComponent = getState();

        // Returns an empty string when no state component exists, so callers never receive null
        // from this method.
        return addressComponent == null ?  "" : addressComponent.getShortName();
    }

    /**
     * The first component tagged administrative_area_level_1 wins, unlike the last-match rule in
     * getCity.
     */
    public AddressComponent getState() {
        if (addressComponents != null) {
            for (AddressComponent component : addressComponents) {
                for (String type : component.getTypes()) {
                    if (type.equals(PLACE_TYPE_ADMINISTRATIVE_AREA_1)) {
                        return component;
                    }
                }
            }
        }

        return null;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Geocode() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must mirror the read order in the Parcel constructor.
        dest.writeList(this.addressComponents);
        dest.writeString(this.formattedAddress);
        dest.writeParcelable(this.geometry, flags);
        dest.writeInt(partialMatch ? 0 : 1);
        dest.writeStringList(this.types);
    }
}
