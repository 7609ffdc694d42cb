package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Concrete data binding for a layout with one LottieAnimationView and no variables, so mDirtyFlags
 * only records whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports it, each
 * under this object's lock.
 */
public class LottieAnimationDataBinding extends LottieViewDataBinding {

    /**
     * -1 marks every bit dirty before the constructor calls invalidateAll, which narrows the value
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public LottieAnimationDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for one bound view under root; element 0 is the animation view, and 0
        // tells the superclass that no observable fields are tracked.
        super(bindingComponent, root, 0, (LottieAnimationView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.animationView.setTag(null);
        // setRootTag links root back to this binding so the binding can later be found from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variable id and value and stores nothing.
        return true;
    }
}
