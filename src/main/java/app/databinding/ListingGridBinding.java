/*
 * Binds a RelativeLayout root that includes a toolbar layout and holds a grid, then passes both to
 * GridBinding. mapBindings fills three slots: 0 for the root, 1 for the included toolbar and 2 for
 * the grid. The toolbar binding, exposed as includedLayout, is registered as a contained child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so
 * this binding's own pass only clears its flags and then drives the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.jalrelix.aluguel.R;

public class ListingGridBinding extends GridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridView, 2);
    }

    public long mDirtyFlags = -1L;

    public ListingGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListingGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: the toolbar binding, registered as field 0.
        super(bindingComponent, root, 1
                , (GridView) bindings[2]
                , (AbstractToolbarBinding) bindings[1]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass; bit 0x1 is set separately, by onChangeToolbarLayout.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable ID returns true, and nothing is kept.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes the same lifecycle owner as this binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained toolbar; other IDs are not tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(AbstractToolbarBinding ToolbarLayout, int fieldId) {
        // Only field ID 0 marks bit 0x1; other IDs return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child is bound after this layout's flags are cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
