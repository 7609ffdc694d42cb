/*
 * A lifecycle step: a stage number plus an action run against a delegate.
 */
package lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleCallback {
    int getStage();

    void invoke(LifecycleDelegate delegate);
}
