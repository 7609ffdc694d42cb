package com.jalderex.core.domain.entity.social

import android.os.Parcel
import android.os.Parcelable
import json.FieldAlias

data class SocialProfile(
    var accessToken: String? = "",
    @FieldAlias("id") var idFacebook: String? = "",
    var idGoogle: String? = "",
    var avatar: String? = "",
    @FieldAlias("first_name") var firstName: String? = "",
    @FieldAlias("last_name") var lastName: String? = "",
    @FieldAlias("email") var email: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the argument order read in createFromParcel; append any new field in
     * both places.
     */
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
            // Every argument is passed explicitly, so a null that was written reads back as null,
            // not the empty-string default.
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
