/*
 * Rebuilds a zzy from a SafeParcel. It reads the object header to find the end, then reads tagged
 * fields up to that position. Fields 1 and 2 are kept as strings and field 3 as a list of
 * PhoneMultiFactorInfo. Fields not present stay null, unknown field ids are skipped, and
 * ensureAtEnd checks that reading stopped exactly at the end.
 */
package firebase.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzy;

import java.util.ArrayList;

public final class AuthInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        ArrayList multiFactorInfos = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 3: {
                    multiFactorInfos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    continue;
                }
                case 2: {
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 1: 
            }
            // Field 1. If a field id repeats, the last value read wins.
            firstString = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzy(firstString, secondString, multiFactorInfos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzy[size];
    }
}
