/*
 * A singleton thread factory that wraps each runnable in a new thread named
 * heartbeat-information-executor.
 */
package firebase.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        int ignored = com.google.firebase.heartbeatinfo.a_2.c;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
