/*
 * Binds a LinearLayout root that includes a toolbar layout plus a message text and a grid.
 * mapBindings fills four slots, using sIncludes for the toolbar and sViewsWithIds for the other
 * views. The constructor registers the toolbar binding as a contained child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the toolbar binding,
 * so the child is rebuilt and observed together with this one, while this layout's own pass binds
 * no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.jalrelix.aluguel.R;

public class GridTopMessageBinding extends GridListingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include on the root (slot 0) named toolbar goes into slot 1 and is inflated from
        // R.layout.toolbar.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTopMessage, 2);
        sViewsWithIds.put(R.id.gridView, 3);
    }

    public long mDirtyFlags = -1L;

    public GridTopMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GridTopMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: the contained toolbar binding, watched as field 0.
        super(bindingComponent, root, 1
                , (GridView) bindings[3]
                , (AbstractToolbarBinding) bindings[1]
                , (TextView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(AbstractToolbarBinding ToolbarLayout, int fieldId) {
        // Only field ID 0 sets bit 0x1 and returns true; other IDs leave the flags unchanged.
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
        // The child's pending bindings run right after this layout's flags are cleared, in the
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
