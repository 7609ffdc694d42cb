/*
 * Bundles a listing id with the list of PhotoHolder entries for it, using short JSON keys and
 * Parcelable support so the whole set can be passed between Android components.
 */
package br.com.jalrelix.imoveis.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdatePhotoHolder implements Parcelable {

    @SerializedName("id")
    private String idListing;

    /**
     * Starts as an empty list so the Parcel constructor can fill it with readTypedList, which
     * fills an existing list rather than creating one.
     */
    @SerializedName("ll")
    private List<PhotoHolder> photoHolders = new ArrayList<>();

    public UpdatePhotoHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdListing() {
        return idListing;
    }

    public List<PhotoHolder> getPhotoHolders() {
        return photoHolders;
    }

    public void setIdListing(String idListing) {
        this.idListing = idListing;
    }

    public void setPhotoHolders(List<PhotoHolder> photoHolders) {
        this.photoHolders = photoHolders;
    }

    /**
     * Writes the id before the list, the same order the Parcel constructor reads them in.
     * writeTypedList writes each photo through PhotoHolder's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idListing);
        dest.writeTypedList(photoHolders);
    }

    private UpdatePhotoHolder(Parcel in) {
        idListing = in.readString();
        in.readTypedList(photoHolders, PhotoHolder.CREATOR);
    }

    public static final Creator<UpdatePhotoHolder> CREATOR = new Creator<UpdatePhotoHolder>() {
        public UpdatePhotoHolder createFromParcel(Parcel in) {
            return new UpdatePhotoHolder(in);
        }

        public UpdatePhotoHolder[] newArray(int size) {
            return new UpdatePhotoHolder[size];
        }
    };

}
