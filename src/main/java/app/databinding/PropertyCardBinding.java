/*
 * Binds the property card layout, which has no variables and no observed fields. mapBindings fills
 * eleven slots, the root CardView at 0 and ten views found by id, and the constructor hands them
 * to the base class by position. Each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import br.com.jalrelix.aluguel.R;

public class PropertyCardBinding extends PropertyCardBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each number is a slot in the bindings array; slot 8 (ib_favorite) is cast to
        // ImageButton, slots 9 (iv_location) and 1 (iv_main_photo) to ImageView, and slot 6
        // (view_separator) to View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_photo, 1);
        sViewsWithIds.put(R.id.tv_property_tag, 2);
        sViewsWithIds.put(R.id.tv_property_type_and_value, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_additional_infos, 5);
        sViewsWithIds.put(R.id.view_separator, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.ib_favorite, 8);
        sViewsWithIds.put(R.id.iv_location, 9);
        sViewsWithIds.put(R.id.tv_enterprise, 10);
    }

    public PropertyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PropertyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are out of ascending order because they must follow PropertyCardBindingBase's
        // parameter order; 0 is the local field count.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
