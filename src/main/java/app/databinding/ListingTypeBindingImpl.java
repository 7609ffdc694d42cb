/*
 * Concrete binding for the type-listing layout, with no variables. The public constructor maps the
 * root and four id-tagged views into a five-slot array, and the private one casts them and passes
 * them to the superclass. The rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;

public class ListingTypeBindingImpl extends ListingTypeBinding {


    /**
     * Only bit 0x1 is used. The initial -1 keeps hasPendingBindings true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ListingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ListingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0 is the root LinearLayout and becomes typeContainer. Indexes 1 to 4 follow
        // sViewsWithIds; for example, slot 3 holds img_expand_listing_type and becomes expandIcon.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (ListView) bindings[4],
                (TextView) bindings[2]);
        // Clears the root's layout tag once mapping is done.
        this.typeContainer.setTag(null);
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
        // No views depend on data, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_type, 1);
        sViewsWithIds.put(R.id.txt_selected_type, 2);
        sViewsWithIds.put(R.id.img_expand_listing_type, 3);
        sViewsWithIds.put(R.id.lv_listingtype, 4);
    }
}
