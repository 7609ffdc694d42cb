package lifecycle;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.a_2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // Binder interface descriptor this proxy presents to the remote object.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
