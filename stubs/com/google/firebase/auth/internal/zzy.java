// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): its
// internal parcelable zzy (two strings and the phone second factors), written in the safe-parcel
// form that firebase/auth/parcel/AuthInfoCreator reads (fields 1, 2 and 3).
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.List;

public class zzy implements Parcelable {
    public final String a;
    public final String b;
    public final List<PhoneMultiFactorInfo> c;

    public zzy(String first, String second, List<PhoneMultiFactorInfo> multiFactorInfos) {
        this.a = first;
        this.b = second;
        this.c = multiFactorInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeTypedList(parcel, 3, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
