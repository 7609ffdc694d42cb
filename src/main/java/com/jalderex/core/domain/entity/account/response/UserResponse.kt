/*
 * Carries a user account payload whose fields map to JSON keys through Gson's SerializedName, and
 * lets it be passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel form a matched pair. writeToParcel emits the fields in declaration order, and the
 * constructor reads them back in exactly that order. Any field that is added, removed or reordered
 * must change in both places together. Nullable nested objects and lists are framed with an int
 * presence flag, so null survives the round trip instead of turning into a default.
 */
package com.jalderex.core.domain.entity.account.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jalderex.core.domain.entity.account.Email
import com.jalderex.core.domain.entity.account.Extras
import com.jalderex.core.domain.entity.account.Phone
import com.jalderex.core.domain.entity.account.PrivacyTermsOptIns
import com.jalderex.core.domain.entity.account.Role
import com.jalderex.core.domain.entity.account.Social
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("devices") var devices: List<String>? = listOf(),
    @SerializedName("emails") var emails: List<Email>? = arrayListOf(),
    @SerializedName("extras") var extras: Extras? = Extras(),
    @SerializedName("name") var name: String? = "",
    @SerializedName("phones") var phones: List<Phone>? = arrayListOf(),
    @SerializedName("roles") var roles: List<Role>? = listOf(),
    @SerializedName("socials") var socials: List<Social>? = arrayListOf(),
    @SerializedName("uuid") var uuid: String? = "",
    @SerializedName("privacyTermsOptIns") var privacyTermsOptIns: PrivacyTermsOptIns? = PrivacyTermsOptIns()
) : Parcelable {
    /**
     * Reads the stream by position, and each read consumes bytes, so the argument order must match
     * writeToParcel field for field.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<Email>().apply {
                for (i in 0 until source.readInt()) {
                    add(parcelableCreator<Email>().createFromParcel(source))
                }
            }
        },
        source.readInt().takeIf { it != 0 }?.let {
            // Extras has no count, only the flag followed by its own parcel data.
            parcelableCreator<Extras>().createFromParcel(source)
        },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<Phone>().apply {
                for (i in 0 until source.readInt()) {
                    add(parcelableCreator<Phone>().createFromParcel(source))
                }
            }
        },
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<Role>().apply {
                for (i in 0 until source.readInt()) {
                    add(parcelableCreator<Role>().createFromParcel(source))
                }
            }
        },
        source.readInt().takeIf { it != 0 }?.let {
            ArrayList<Social>().apply {
                for (i in 0 until source.readInt()) {
                    add(parcelableCreator<Social>().createFromParcel(source))
                }
            }
        },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let {
            parcelableCreator<PrivacyTermsOptIns>().createFromParcel(source)
        }
    )

    /**
     * Zero means no special objects, such as file descriptors, are flagged in the contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeStringList records null itself, which matches createStringArrayList on the read
        // side.
        writeStringList(devices)
        if (emails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes after the flag and before the items, so the reader knows how many
            // elements to consume.
            writeInt(emails!!.size)
            for (i in emails!!) {
                i.writeToParcel(this, flags)
            }
        }
        if (extras == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extras!!.writeToParcel(this, flags)
        }
        writeString(name)
        if (phones == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(phones!!.size)
            for (i in phones!!) {
                i.writeToParcel(this, flags)
            }
        }
        if (roles == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(roles!!.size)
            for (i in roles!!) {
                i.writeToParcel(this, flags)
            }
        }
        if (socials == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(socials!!.size)
            for (i in socials!!) {
                i.writeToParcel(this, flags)
            }
        }
        writeString(uuid)
        if (privacyTermsOptIns == null) {
            writeInt(0)
        } else {
            writeInt(1)
            privacyTermsOptIns!!.writeToParcel(this, flags)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserResponse> = object : Parcelable.Creator<UserResponse> {
            override fun createFromParcel(source: Parcel): UserResponse = UserResponse(source)
            override fun newArray(size: Int): Array<UserResponse?> = arrayOfNulls(size)
        }
    }
}
