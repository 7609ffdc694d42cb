/*
 * A singleton factory whose method builds an a_2 from the container's results for Context.class
 * and c_2.class.
 */
package firebase.heartbeat;

import android.content.Context;

import zc.f;

public final class HeartBeatRegistrar implements f {
    public static final HeartBeatRegistrar INSTANCE = new HeartBeatRegistrar();

    @Override
    public final Object a(zc.d_2 container) {
        return new com.google.firebase.heartbeatinfo.a_2(container.a(Context.class), container.d(c_2.class));
    }
}
