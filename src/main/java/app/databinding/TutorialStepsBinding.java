/*
 * Data binding for a three-step tutorial layout with a confirm button and no variables.
 * mapBindings finds the root LinearLayout and four id'd views, and the private constructor hands
 * them to AbstractConfirmBinding in that class's parameter order. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, carries the binding through one rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TutorialStepsBinding extends AbstractConfirmBinding  {

    /**
     * Slot numbers for the id'd views; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.tv_busca_zero_1_passo, 1);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.tv_busca_zero_2_passo, 2);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.tv_busca_zero_3_passo, 3);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.btn_entendi, 4);
    }
    // State variables
    public long mDirtyFlags = -1L;

    public TutorialStepsBinding(@Nullable DataBindingComponent binding_component,
                                @NonNull View view) {
        this(binding_component, view,
                ViewDataBinding.mapBindings(binding_component, view, 5, null, sViewsWithIds));
    }

    // Receives the views found under the root view, indexed as in sViewsWithIds.
    private TutorialStepsBinding(@Nullable DataBindingComponent binding_component, @NonNull View view, Object[] bindings) {
        // Slot 4, the button, goes first to match the superclass parameters, followed by the step
        // texts in slots 1 to 3; no observable slots are reserved.
        super(binding_component, view, 0, (Button) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, although no field is set.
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
