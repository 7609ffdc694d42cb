/*
 * Binds the area range filter layout, which has no variables and no observed fields. The
 * constructor maps nine id-tagged views plus the root into a ten-slot array and passes them to
 * RangeFilterViews in that class's parameter order. A single dirty bit tracks rebinding:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.jalrelix.aluguel.R;

public class AreaFilterBinding extends RangeFilterViews {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the ids take slots 1 to 9.
     */
    public static final @Nullable SparseIntArray viewIds;

    /**
     * A nonzero value means a rebind is pending. Every method here reads or writes it under the
     * instance lock.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_area, 1);
        viewIds.put(R.id.txt_selected_area, 2);
        viewIds.put(R.id.tvMinArea, 3);
        viewIds.put(R.id.tvMinValueArea, 4);
        viewIds.put(R.id.tvToArea, 5);
        viewIds.put(R.id.tvToValueArea, 6);
        viewIds.put(R.id.tvMetersArea, 7);
        viewIds.put(R.id.img_expand_area_range, 8);
        viewIds.put(R.id.areaSeekHolder, 9);
    }

    public AreaFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns ten slots: the root at 0 and each
        // view in viewIds at its mapped index. The includes argument is null because this layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private AreaFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the types RangeFilterViews expects, in its parameter order rather than
        // slot order. For example, slot 9 (areaSeekHolder) goes first as a LinearLayout and the
        // root in slot 0 goes fourth. A wrong cast fails with ClassCastException at inflation. The
        // 0 means no fields are observed.
        super(bindingComponent, root, 0,
              (LinearLayout) bindings[9],
              (ImageView) bindings[8],
              (RelativeLayout) bindings[1],
              (LinearLayout) bindings[0],
              (TextView) bindings[7],
              (TextView) bindings[3],
              (TextView) bindings[4],
              (TextView) bindings[5],
              (TextView) bindings[6],
              (RelativeLayout) bindings[2]);
        // Starts with all bits set, so the binding counts as dirty even before invalidateAll runs.
        this.dirtyFlags = -1L;
        // Clears the marker tag that mapBindings read from this view. setRootTag then stores this
        // binding as the root's tag so it can be looked up from the view.
        areaLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them, so the single bit 1 stands for
     * everything. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id and stores nothing, so every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor registered no observed fields (count 0), so no change ever marks this
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data. This only clears the dirty bits so that hasPendingBindings turns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
