/*
 * Holds the profile returned by a social sign-in and passes it between Android components as a
 * Parcelable. writeToParcel writes the seven strings in constructor order, and CREATOR reads them
 * back by position, so the two sequences must change together.
 */
package com.jalderex.core.domain.entity.social

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocialProfile(
    var accessToken: String? = "",
    @SerializedName("id") var idFacebook: String? = "",
    var idGoogle: String? = "",
    var avatar: String? = "",
    @SerializedName("first_name") var firstName: String? = "",
    @SerializedName("last_name") var lastName: String? = "",
    @SerializedName("email") var email: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(idFacebook)
        out.writeString(idGoogle)
        out.writeString(avatar)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<SocialProfile> {
        override fun createFromParcel(parcel: Parcel): SocialProfile {
            // Arguments map by position, so this order must match writeToParcel exactly; a string
            // written as null is read back as null.
            return SocialProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialProfile?> {
            return arrayOfNulls(size)
        }
    }

}
