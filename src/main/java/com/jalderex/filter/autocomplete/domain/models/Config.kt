/*
 * Holds display settings for the autocomplete UI (string, color and style resource ids, a
 * pagination limit and optional font paths) and carries them across Android Parcels. writeToParcel
 * writes the fields in declaration order, putting a 1/0 presence flag before each nullable Int.
 * CREATOR reads them back in that same order, so both sides must change together. The font-path
 * strings go through writeString/readString, which handle null on their own.
 */
package com.jalderex.filter.autocomplete.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources.R

/**
 * Every field has a default, so callers override only the settings they need; the nullable ones
 * default to null.
 */
data class Config(
    @StringRes val hintSearchText: Int = R.string.filter_search_txt_hint,
    @StringRes val emptyStateText: Int = R.string.filter_empty_saved_locations_message,
    @ColorRes val titleTextColor: Int? = null,
    @ColorRes val captionTextColor: Int? = null,
    @ColorRes val sectionTextColor: Int? = null,
    @ColorRes val seeMoreButtonColor: Int? = null,
    @ColorRes val clearButtonColor: Int? = null,
    @StyleRes val mainButtonColor: Int? = null,
    @StringRes val mainButtonText: Int? = null,
    @StyleRes val itemListTextSize: Int? = null,
    val limitForSuggestionsPagination: Int = 4,
    val titleFontFamilyPath: String? = null,
    val captionFontFamilyPath: String? = null,
    val sectionFontFamilyPath: String? = null
) : Parcelable {
    /**
     * Named CREATOR so that Android's Parcelable mechanism finds the creator as a static field on
     * Config.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        /**
         * Reads the fields in the order written by [writeToParcel]; each nullable value is
         * preceded by a presence flag (0 = null).
         */
        override fun createFromParcel(parcel: Parcel): Config {
            // The arguments follow the constructor order. For example, a null titleTextColor was
            // written as the single int 0, so only the flag is read and the next readInt is
            // captionTextColor's flag.
            return Config(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hintSearchText)
        out.writeInt(emptyStateText)
        // A null value writes only the flag 0 and no value, so a Config whose eight optional ints
        // are all null writes eleven ints in total.
        if (titleTextColor != null) {
            out.writeInt(1)
            out.writeInt(titleTextColor)
        } else {
            out.writeInt(0)
        }

        if (captionTextColor != null) {
            out.writeInt(1)
            out.writeInt(captionTextColor)
        } else {
            out.writeInt(0)
        }

        if (sectionTextColor != null) {
            out.writeInt(1)
            out.writeInt(sectionTextColor)
        } else {
            out.writeInt(0)
        }

        if (seeMoreButtonColor != null) {
            out.writeInt(1)
            out.writeInt(seeMoreButtonColor)
        } else {
            out.writeInt(0)
        }

        if (clearButtonColor != null) {
            out.writeInt(1)
            out.writeInt(clearButtonColor)
        } else {
            out.writeInt(0)
        }

        if (mainButtonColor != null) {
            out.writeInt(1)
            out.writeInt(mainButtonColor)
        } else {
            out.writeInt(0)
        }

        if (mainButtonText != null) {
            out.writeInt(1)
            out.writeInt(mainButtonText)
        } else {
            out.writeInt(0)
        }

        if (itemListTextSize != null) {
            out.writeInt(1)
            out.writeInt(itemListTextSize)
        } else {
            out.writeInt(0)
        }

        // writeString records null strings itself, so the font paths need no presence flag.
        out.writeInt(limitForSuggestionsPagination)
        out.writeString(titleFontFamilyPath)
        out.writeString(captionFontFamilyPath)
        out.writeString(sectionFontFamilyPath)
    }
}
