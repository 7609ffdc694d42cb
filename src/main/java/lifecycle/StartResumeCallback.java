/*
 * One step type that serves two calls. Phase 0 runs onStart on the owner's current delegate at
 * stage 4, and any other phase runs onResume at stage 5.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartResumeCallback implements LifecycleCallback {
    public final int phase;
    public final DeferredLifecycleHelper<?> owner;

    public StartResumeCallback(DeferredLifecycleHelper<?> owner, int phase) {
        this.phase = phase;
        if (phase != 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }
    }

    @Override
    public final int getStage() {
        // Example: phase 1 falls to default and gives stage 5; only phase 0 maps to 4.
        switch (phase) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        switch (phase) {
            case 0:
                this.owner.getDelegate().onStart();
                return;
            default:
                this.owner.getDelegate().onResume();
                break;
        }
    }
}
