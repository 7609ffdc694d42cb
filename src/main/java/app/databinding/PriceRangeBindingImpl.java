/*
 * Concrete binding for the price range layout, with no variables. The public constructor maps the
 * root and twelve id-tagged views into a thirteen-slot array. The private one casts them and
 * passes them to the superclass, which keeps five. The rebind cycle only sets and clears one dirty
 * bit, since no view depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalrelix.aluguel.R;

public class PriceRangeBindingImpl extends PriceRangeBinding {


    /**
     * Only bit 0x1 is used. The initial -1 keeps a pass pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public PriceRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 for the root and 1 to 12 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private PriceRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0, the root LinearLayout, becomes seekHolderLayout, and index 9, the id
        // priceSeekHolder, becomes priceContainer. Every index must match the slot given to its id
        // below, or a ClassCastException or a wrong view results.
        super(bindingComponent, root, 0,
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (AppCompatRadioButton) bindings[11],
                (AppCompatRadioButton) bindings[12],
                (RadioGroup) bindings[10],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[2]);
        // Clears the root's layout tag after mapping.
        this.seekHolderLayout.setTag(null);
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
        // Filled during class initialization, before any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_price, 1);
        sViewsWithIds.put(R.id.txt_selected_price, 2);
        sViewsWithIds.put(R.id.tvMin, 3);
        sViewsWithIds.put(R.id.tvMinValue, 4);
        sViewsWithIds.put(R.id.tvTo, 5);
        sViewsWithIds.put(R.id.tvToValue, 6);
        sViewsWithIds.put(R.id.tvReaisToValue, 7);
        sViewsWithIds.put(R.id.img_expand_price_range, 8);
        sViewsWithIds.put(R.id.priceSeekHolder, 9);
        sViewsWithIds.put(R.id.rg_valor_aluguel, 10);
        sViewsWithIds.put(R.id.rb_preco_aluguel, 11);
        sViewsWithIds.put(R.id.rb_preco_aluguel_condominio, 12);
    }
}
