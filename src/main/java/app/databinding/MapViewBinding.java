/*
 * Data binding for the map screen layout, which also owns an included toolbar binding. mapBindings
 * fills five slots: the root, the include and three id'd views; the child binding becomes
 * bottomSheet. Invalidation, pending checks, execution and the lifecycle owner all pass on to the
 * child after this binding handles its own flags. One call on the parent therefore keeps both
 * bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

public class MapViewBinding extends MapLayoutBinding  {

    /**
     * Root slot 0 includes the toolbar layout under the tag "toolbar", and its binding goes into
     * slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root, the include, and the three views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {br.com.jalrelix.aluguel.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.mapView, 2);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.btn_street_view, 3);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.btn_route, 4);
    }
    // State variables
    public long mDirtyFlags = -1L;

    public MapViewBinding(@Nullable DataBindingComponent binding_component,
                          @NonNull View view) {
        this(binding_component, view,
                ViewDataBinding.mapBindings(binding_component, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views found under the root view, indexed as in sIncludes and sViewsWithIds.
    private MapViewBinding(@Nullable DataBindingComponent binding_component, @NonNull View view, Object[] bindings) {
        // One observable slot is reserved; onFieldChange treats local field 0 as the included
        // toolbar binding.
        super(binding_component, view, 1, (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[3], (ConstraintLayout) bindings[0], (MapView) bindings[2], (AbstractToolbarBinding) bindings[1]
        );
        this.container.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.bottomSheet);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 records a full invalidation; bit 0x1 is set only by onChangeBottomSheet.
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind refreshes the toolbar as well as this
        // layout.
        bottomSheet.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, so callers waiting on
        // hasPendingBindings also wait for the toolbar.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // No view of this layout takes bound values, so the only work left is running the child's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(bottomSheet);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSheet(AbstractToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id from the child is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The child gets the same owner as the parent, set after the parent's own call.
        bottomSheet.setLifecycleOwner(lifecycle_owner);
    }
}
