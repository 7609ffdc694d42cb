/*
 * Represents one photo of a listing, identified by user code, listing code and file path, with
 * short JSON keys and Parcel support for passing between Android components. loadPhotos converts a
 * list of HomePhoto into holders, and UpdatePhotoHolder carries a list of them.
 */
package br.com.jalrelix.imoveis.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoHolder implements Parcelable {

    @SerializedName("uc")
    private int userCode;

    @SerializedName("il")
    private String internalListingCode;

    @SerializedName("fp")
    private String filePath;

    @SerializedName("dp")
    private String description;

    @SerializedName("or")
    private int order;

    @SerializedName("id")
    private int id;

    public PhotoHolder() {
    }

    /**
     * Builds one holder per HomePhoto, copying its URL and image code and using the list index as
     * order, so the first photo gets 0. Returns null, not an empty list, when the input is null or
     * empty.
     */
    public static ArrayList<PhotoHolder> loadPhotos(List<HomePhoto> homePhotos, int userCode, String internalListingCode) {
        ArrayList<PhotoHolder> listPhotos = null;
        if (homePhotos != null && homePhotos.size() > 0) {
            listPhotos = new ArrayList<>();
            for (int i = 0; i < homePhotos.size(); i++) {
                PhotoHolder photoHolder = new PhotoHolder();
                photoHolder.filePath = homePhotos.get(i).getUrlImagem();
                photoHolder.id = homePhotos.get(i).getCodImagem();
                photoHolder.order = i;
                photoHolder.description = "";
                photoHolder.internalListingCode = internalListingCode;
                photoHolder.userCode = userCode;
                listPhotos.add(photoHolder);
            }
        }
        return listPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two holders are equal when user code, listing code and file path match. id, order and
     * description are ignored, so the same photo moved to another position still compares equal.
     * The argument's listing code and file path must be non-null, since equals is called on them.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoHolder) {
            PhotoHolder photo = (PhotoHolder) o;

            return (photo.getUserCode() == this.getUserCode()
                    && photo.getInternalListingCode().equals(this.getInternalListingCode())
                    && photo.getFilePath().equals(this.getFilePath())
            );
        }

        return false;
    }

    public String getDescription() {
        return description;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getInternalListingCode() {
        return internalListingCode;
    }

    public int getOrder() {
        return order;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes the six fields in a fixed order that the private Parcel constructor reads back in the
     * same order, so adding or moving a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userCode);
        dest.writeString(internalListingCode);
        dest.writeString(filePath);
        dest.writeString(description);
        dest.writeInt(order);
        dest.writeInt(id);
    }

    private PhotoHolder(Parcel in) {
        userCode = in.readInt();
        internalListingCode = in.readString();
        filePath = in.readString();
        description = in.readString();
        order = in.readInt();
        id = in.readInt();
    }

    public static final Creator<PhotoHolder> CREATOR = new Creator<PhotoHolder>() {
        public PhotoHolder createFromParcel(Parcel in) {
            return new PhotoHolder(in);
        }

        public PhotoHolder[] newArray(int size) {
            return new PhotoHolder[size];
        }
    };

}
