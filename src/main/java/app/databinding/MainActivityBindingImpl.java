/*
 * Concrete binding for the main screen layout, with no variables. The public constructor maps the
 * root and four id-tagged views into a five-slot array, and the private one passes them to the
 * superclass. invalidateAll and executeBindings only set and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import br.com.jalrelix.aluguel.R;

public class MainActivityBindingImpl extends MainActivityBinding {


    /**
     * Starts with every bit set, so a pass is pending before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout. Index 3, the id container_form_lead_buttons, is
        // passed to the superclass but not kept there.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[1],
                (ViewPager) bindings[2]);
        // Clears the root's layout tag after mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change requests a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so resetting the flag completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.container_form_lead_buttons, 3);
        sViewsWithIds.put(R.id.btn_contact, 4);
    }
}
