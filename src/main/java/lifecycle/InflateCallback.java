/*
 * Lifecycle step for stage 0 that keeps the activity, saved state and extras. When invoked, it
 * forwards them to onInflate on the owner's current delegate, not on the delegate passed in.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

import android.app.Activity;
import android.os.Bundle;

public final class InflateCallback implements LifecycleCallback {
    public final DeferredLifecycleHelper<?> owner;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle extras;

    public InflateCallback(DeferredLifecycleHelper<?> owner, Activity activity, Bundle savedState, Bundle extras) {
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedState;
        this.extras = extras;
    }


    @Override
    public final int getStage() {
        // 0 is the lowest stage among these callbacks, below create (1) and create view (2).
        return 0;
    }

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        owner.getDelegate().onInflate(this.activity, this.savedState, this.extras);
    }
}
