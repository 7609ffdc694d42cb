/*
 * Lifecycle step for stage 2 that, when invoked, asks the owner's current delegate for a view
 * using the stored inflater, parent and saved state. It then places that view as the only child of
 * the stored container frame.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewCallback implements LifecycleCallback {
    public final DeferredLifecycleHelper<?> owner;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public CreateViewCallback(DeferredLifecycleHelper<?> owner, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.owner = owner;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }


    @Override
    public final int getStage() {
        return 2;
    }

    @Override
    public final void invoke(LifecycleDelegate delegate) {
        // Emptying the container first means a repeated invoke replaces the earlier delegate view
        // instead of stacking a second one beside it.
        this.container.removeAllViews();
        this.container.addView(this.owner.getDelegate().onCreateView(this.inflater, this.parent, this.savedState));
    }
}
