/*
 * Data binding for the logo balloon layout, which has no variables. It maps the root and three
 * id'd views and hands them to AbstractLogoBalloonBinding. It keeps a dirty flag only so the
 * library's rebind cycle can start and end: the constructor's invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LogoBalloonBinding extends AbstractLogoBalloonBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.rl_balao, 1);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.iv_logo, 2);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.v_logo_triangle, 3);
    }
    // State variables
    public long mDirtyFlags = -1L;

    public LogoBalloonBinding(@Nullable DataBindingComponent binding_component,
                              @NonNull View view) {
        // Four slots cover the root plus the three ids in sViewsWithIds.
        this(binding_component, view,
                ViewDataBinding.mapBindings(binding_component, view, 4, null, sViewsWithIds));
    }

    // Receives the views found under the root view, indexed as in sViewsWithIds.
    private LogoBalloonBinding(@Nullable DataBindingComponent binding_component, @NonNull View view, Object[] bindings) {
        // Slot 2 is the logo image, slot 1 the balloon layout and slot 3 the triangle. Zero
        // observable slots are reserved because nothing is observed.
        super(binding_component, view, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (View) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
