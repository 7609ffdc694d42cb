/*
 * Binds a favorite row. The public constructor maps the layout's views into an array once, and the
 * private one wires three click listeners. executeBindings attaches those listeners to the share
 * button, the favorite button and an inner layout. Clicks return through onItemClick, which uses
 * the listener's id to pick the method to call on the current listener. A lock-guarded bitmask of
 * dirty flags records changes between setVariable or invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import app.ui.listeners.PositionClickListener;
import app.viewmodel5.FavoriteListener;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelFavorito;

public class FavoriteItemBindingImpl extends FavoriteItemBinding implements app.ui.listeners.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 3 belong to the
        // root frame, the inner layout and the two buttons, which are found through the tags the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_favorite_top, 4);
        sViewsWithIds.put(R.id.iv_foto_principal, 5);
        sViewsWithIds.put(R.id.tv_subtipo, 6);
        sViewsWithIds.put(R.id.tv_add_date, 7);
        sViewsWithIds.put(R.id.ll_info, 8);
        sViewsWithIds.put(R.id.tv_preco, 9);
        sViewsWithIds.put(R.id.tv_endereco, 10);
        sViewsWithIds.put(R.id.img_rating, 11);
        sViewsWithIds.put(R.id.tv_tipo_imovel, 12);
        sViewsWithIds.put(R.id.vw_separator, 13);
        sViewsWithIds.put(R.id.rl_favorite_bottom, 14);
    }

    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks the favorite, 0x2 the listener and 0x4 a full rebind. The initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so each index must match the slot
        // given to that view. For example, slot 13 holds vw_separator and is passed as separator.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[3],
                (ImageButton) bindings[2],
                (ImageView) bindings[11],
                (ImageView) bindings[5],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (View) bindings[13]);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onItemClick switches on. Id 3 goes to the share
        // button, 2 to the favorite button and 1 to the inner layout, as attached in
        // executeBindings.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. A full rebind supersedes any pending bits, since only
            // 0x4 changes views.
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Id 1 is the favorite and id 2 the listener. A value of the wrong type throws
        // ClassCastException. Any other id returns false without changing state.
        if (1 == variableId) {
            this.favorite = (ImovelFavorito) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (2 == variableId) {
            this.callbacks = (FavoriteListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes made while the views update
        // then set fresh bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listeners. Bits 0x1 and 0x2 alone leave the
        // views untouched, because onItemClick reads both fields afresh on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shareButton.setOnClickListener(mCallback2);
            this.favoriteButton.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }

    // Routes a click to the callback matching the listener's id
    @Override
    public final void onItemClick(int position, View view) {
        // favorite
        ImovelFavorito favorite = this.favorite;
        // callbacks
        FavoriteListener callbacks = this.callbacks;
        // callbacks != null
        boolean callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0 = false;


        // position is the firing listener's id. With callbacks null, a tap on any of the three
        // views does nothing, and ids other than 1, 2 or 3 are ignored.
        switch (position) {
            case 1: {
                // callbacks != null
                callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0 = (callbacks) != (null);
                if (callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0) {


                    // Id 1 comes from the inner layout, so a tap on the row body is reported as an
                    // item click.
                    callbacks.onItemClick(favorite);
                }
                break;
            }
            case 2: {
                // callbacks != null
                callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0 = (callbacks) != (null);
                if (callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0) {


                    callbacks.onRemove(favorite);
                }
                break;
            }
            case 3: {
                // callbacks != null
                callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0 = (callbacks) != (null);
                if (callbacksLambdaOnItemClickAppUiAdapterFavoritesFavoriteItemImovelFavoritoCallbacks0) {


                    // Id 3 comes from the share button and is reported as an interest change.
                    callbacks.onInterestChange(favorite);
                }
                break;
            }
        }
    }
}
