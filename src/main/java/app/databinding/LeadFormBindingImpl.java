/*
 * Binds a form layout that has no variables or expressions. The public constructor maps the root
 * and thirteen id-tagged views into an array. The private one passes those thirteen views to the
 * AddressSearchBinding constructor in the order it declares. With nothing to bind, executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;

public class LeadFormBindingImpl extends AddressSearchBinding {


    /**
     * Only bit 0x1 is used. It starts at -1, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public LeadFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 for the root and 1 to 13 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private LeadFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index must match the slot assigned to that view below. Otherwise the cast throws
        // ClassCastException or the superclass receives the wrong view.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (Button) bindings[13],
                (TextView) bindings[8],
                (EditText) bindings[6],
                (EditText) bindings[4],
                (EditText) bindings[3],
                (EditText) bindings[10],
                (EditText) bindings[7],
                (FrameLayout) bindings[9],
                (ImageView) bindings[11],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that only resets the flag.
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
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Static initialization runs before any instance is built. The table is therefore ready
        // when the public constructor reads it, even though it is declared after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_lead, 1);
        sViewsWithIds.put(R.id.btn_close_dialog, 2);
        sViewsWithIds.put(R.id.et_full_name, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.linearPhone, 5);
        sViewsWithIds.put(R.id.et_DDD, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.btn_message_lead, 8);
        sViewsWithIds.put(R.id.fl_message_lead, 9);
        sViewsWithIds.put(R.id.et_message_lead, 10);
        sViewsWithIds.put(R.id.iv_close_message_lead, 11);
        sViewsWithIds.put(R.id.tv_lgdp_disclaimer, 12);
        sViewsWithIds.put(R.id.btn_contact, 13);
    }
}
