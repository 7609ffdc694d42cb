/*
 * Lifecycle step for stage 1 that, when invoked, calls onCreate with the stored saved state on the
 * owner's current delegate. The delegate passed to invoke is not used.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

import android.os.Bundle;

public final class CreateCallback implements LifecycleCallback {
    public final DeferredLifecycleHelper<?> owner;
    public final Bundle savedState;

    public CreateCallback(DeferredLifecycleHelper<?> owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }


    @Override
    public final int getStage() {
        return 1;
    }

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        owner.getDelegate().onCreate(this.savedState);
    }
}
