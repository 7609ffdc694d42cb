/*
 * Rebuilds zzr objects from a Parcel and allocates typed zzr arrays, acting as the raw
 * Parcelable.Creator for that type.
 */
package perf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.firebase.perf.internal.zzr;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(@NonNull Parcel parcel) {
        return new zzr(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new zzr[size];
    }
}
