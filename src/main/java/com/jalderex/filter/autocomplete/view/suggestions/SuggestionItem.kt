/*
 * Holds one autocomplete suggestion row and moves it through Android parcels. writeToParcel writes
 * the eight fields in a fixed order, with an int flag before the nullable icon and viewport and a
 * count before the metadata entries. CREATOR.createFromParcel reads them back in that same order,
 * so both methods must change together. equals and hashCode cover the same eight fields, so equal
 * items get equal hashes.
 */
package com.jalderex.filter.autocomplete.view.suggestions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.jalderex.filter.autocomplete.domain.models.Viewport
import app.resources.DrawableResources

data class SuggestionItem(
    val title: String,
    val subtitle: String? = null,
    val type: SuggestionType,
    @DrawableRes val iconResId: Int? = DrawableResources.autocomplete_ic_location,
    val refId: String? = null,
    val point: Pair<Double, Double>? = null,
    val viewPort: Viewport? = null,
    val metadata: Map<String, String> = emptyMap()
) : Parcelable {
    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (type != other.type) return false
        if (iconResId != other.iconResId) return false
        if (refId != other.refId) return false
        if (point != other.point) return false
        if (viewPort != other.viewPort) return false
        if (metadata != other.metadata) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = title.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, with null fields counting as
        // 0, in the same field order that equals checks.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (iconResId?.hashCode() ?: 0)
        result = 31 * result + (refId?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + (viewPort?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The enum is written by its constant name, and createFromParcel turns it back with
        // valueOf, which throws if no constant has that name.
        parcel.writeString(type.name)
        // A flag int comes before the icon: null writes only 0, while an id of 7 writes 1 and then
        // 7.
        if (iconResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconResId)
        }
        parcel.writeString(refId)
        parcel.writeSerializable(point)
        if (viewPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewPort.writeToParcel(parcel, flags)
        }
        // The entry count goes first so the reader knows how many key and value string pairs
        // follow.
        parcel.writeInt(metadata.size)
        metadata.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuggestionItem> {
        override fun createFromParcel(parcel: Parcel): SuggestionItem {
            val title = parcel.readString()!!
            val subtitle = parcel.readString()
            val type = SuggestionType.valueOf(parcel.readString()!!)
            // The presence flag is read first, and only a nonzero flag reads a second int as the
            // icon id.
            val iconResId = if (parcel.readInt() == 0) null else parcel.readInt()
            val refId = parcel.readString()
            @Suppress("UNCHECKED_CAST")
            val point = parcel.readSerializable() as Pair<Double, Double>?
            val viewPort = if (parcel.readInt() == 0) null else Viewport.CREATOR.createFromParcel(parcel)
            val metadata = let {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written and is presized
                // to the count.
                val map = LinkedHashMap<String, String>(size)
                repeat(size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    map[k] = v
                }
                map
            }
            return SuggestionItem(title, subtitle, type, iconResId, refId, point, viewPort, metadata)
        }

        override fun newArray(size: Int): Array<SuggestionItem?> {
            return arrayOfNulls(size)
        }
    }
}
