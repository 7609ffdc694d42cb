/*
 * Data binding for a dialog layout with a LinearLayout root and one bound TextView, txtMessage.
 * The dirty-flag methods follow ViewDataBinding's cycle: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag. There are no variables or observed
 * fields, so nothing else changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;

/**
 * Binding of dialog_onclick_lead, the one-click lead dialog whose message text the similar
 * properties screen fills. It binds no variables.
 */
public class DialogOnclickLeadBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the binding array is the txt_message view and slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.txt_message, 1);
    }

    @NonNull
    public final TextView txtMessage;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets just the bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogOnclickLeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogOnclickLeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.txtMessage = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
