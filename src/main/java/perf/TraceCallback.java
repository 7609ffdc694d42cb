/*
 * Single-method callback that receives a zzr object from its caller.
 */
package perf;

import com.google.firebase.perf.internal.zzr;

public interface TraceCallback {

    void onTraceReceived(zzr tr);
}
