/*
 * Frame callback whose behaviour is fixed by the constructor that ran. Variant 0 passes the
 * wrapped Runnable and the frame time to ProfileInstallerInitializer.Choreographer16Impl.a.
 * Variant 1 resumes a FrameContinuation on the main dispatcher with the frame time. Each
 * constructor pairs its variant with its target type, so the casts in doFrame match.
 */
package profile2;

import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.continuations.DispatcherRegistry;
import app.continuations.FrameContinuation;
import app.coroutines.FrameDispatcher;
import app.coroutines2.MainDispatcherHolder;

public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final int variant;

    public final Object target;

    public ChoreographerCallback(Runnable target) {
        this.variant = 0;
        this.target = target;
    }

    public ChoreographerCallback(FrameContinuation target) {
        this.variant = 1;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Any variant other than 0 takes the continuation path. Only the two constructors set
        // variant, so in practice that means 1.
        switch (variant) {
            case 0:
                {
                    ProfileInstallerInitializer.Choreographer16Impl.a((Runnable) target, frameTimeNanos);
                    return;
                }
            default:
                {
                    FrameContinuation continuation = (FrameContinuation) this.target;
                    // static reads that force class initialization
                    int i = FrameDispatcher.defaultIndex;
                    DispatcherRegistry registry = DispatcherRegistry.INSTANCE;
                    continuation.resumeOn(MainDispatcherHolder.dispatcher, frameTimeNanos);
                    return;
                }
        }
    }
}
