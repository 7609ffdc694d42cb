/*
 * Holds a rectangle given by its southwest and north-east corners, each a Pair of Doubles, and
 * parcels both corners with Java serialization, which works because Kotlin's Pair implements
 * Serializable. createFromParcel reads the corners in the order writeToParcel writes them.
 */
package com.jalderex.filter.autocomplete.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Viewport(val southwest: Pair<Double, Double>, val northEast: Pair<Double, Double>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Viewport> {
        override fun createFromParcel(parcel: Parcel): Viewport {
            return Viewport(parcel.readSerializable() as Pair<Double, Double>, parcel.readSerializable() as Pair<Double, Double>)
        }

        override fun newArray(size: Int): Array<Viewport?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(southwest)
        out.writeSerializable(northEast)
    }
}
