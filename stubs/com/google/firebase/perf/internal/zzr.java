// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): its internal parcelable zzr, a performance session (id and whether gauges and events are
// collected for it). Nothing is sent anywhere.
package com.google.firebase.perf.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzr implements Parcelable {
    /** Session id. */
    public final String a;
    /** Whether gauges and events are collected in this session. */
    public boolean b;

    public zzr(String sessionId) {
        this.a = sessionId;
    }

    /** Reads a session that writeToParcel wrote; the second argument is not used. */
    public zzr(Parcel parcel, Object unused) {
        this.a = parcel.readString();
        this.b = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
        parcel.writeByte((byte) (b ? 1 : 0));
    }
}
