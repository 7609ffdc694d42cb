/*
 * Wraps an IBinder as an IObjectWrapper, passing the IObjectWrapper interface descriptor string to
 * its base class.
 */
package lifecycle;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
