/*
 * Data binding for a tooltip with floating action buttons that takes two variables. A
 * MapStateCallback receives clicks, and a ListingSearchViewModel supplies an observable message
 * for the title text. Five click listeners, each built with this binding and an id, route into
 * onItemClick, which calls one MapStateCallback method per id. Setters and field changes set dirty
 * bits and request a rebind. executeBindings then attaches the listeners on a full invalidation
 * and rereads the message when the message, the second view model or everything has changed. The
 * first view model is read at click time, not during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.map.ListingSearchViewModel;
import app.map.MapStateCallback;
import app.ui.listeners.PositionClickListener;

import br.com.jalrelix.imoveis.ui.shapes.Triangle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ShareLocationTooltipBinding extends ShapeFabBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slots 7 to 11 hold these id'd views; slots 0 to 6 hold the root and the other bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.shareLocationText, 7);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.triangleTooltipDrawOrRef, 8);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.triangleTooltip, 9);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.txtDrawTooltip, 10);
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.txtDrawOrRefTooltip, 11);
    }
    // State variables
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ShareLocationTooltipBinding(@Nullable DataBindingComponent binding_component,
                                       @NonNull View view) {
        // Twelve slots: 0 to 6 for the root and bound views, 7 to 11 for the ids in sViewsWithIds.
        this(binding_component, view,
                ViewDataBinding.mapBindings(binding_component, view, 12, null, sViewsWithIds));
    }

    // Receives the views found under the root view, indexed as in sViewsWithIds.
    private ShareLocationTooltipBinding(@Nullable DataBindingComponent binding_component, @NonNull View view, Object[] bindings) {
        // One observable slot is used, for the message field that executeBindings registers.
        super(binding_component, view, 1, (FloatingActionButton) bindings[6], (FloatingActionButton) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[7], (Triangle) bindings[9], (Triangle) bindings[8], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[10]
        );
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        this.iconImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.bottomBar.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback2 = new PositionClickListener(this, 5);
        mCallback5 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 4);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // invalidateAll runs after the listeners exist, because the 0x8 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    // Forwards a click on one of the listener ids to the first view model, if one is set.
    @Override
    public final void onItemClick(int id, View view) {
        // With a null first view model every click does nothing, and ids outside 1 to 5 are
        // ignored.
        MapStateCallback firstViewModel = this.mFirstViewModel;
        switch (id) {
            case 1:
                if (firstViewModel != null) {
                    firstViewModel.onCleared();
                }
                break;
            case 2:
                if (firstViewModel != null) {
                    firstViewModel.onRetry();
                }
                break;
            case 3:
                if (firstViewModel != null) {
                    firstViewModel.onLoadFinished();
                }
                break;
            case 4:
                if (firstViewModel != null) {
                    firstViewModel.onLoadStarted();
                }
                break;
            case 5:
                if (firstViewModel != null) {
                    firstViewModel.onDismiss();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 7 sets the second view model and id 2 the first; any other id returns false
        // and changes nothing.
        if (7 == variableId) {
            setSecondViewModel((ListingSearchViewModel) variable);
        } else {
            if (2 != variableId) {
                return false;
            }
            setFirstViewModel((MapStateCallback) variable);
        }
        return true;
    }

    @Override
    public void setFirstViewModel(@Nullable MapStateCallback FirstViewModel) {
        this.mFirstViewModel = FirstViewModel;
        synchronized (this) {
            // Bit 0x4 lies outside the 0xb mask, so a new first view model requests a rebind that
            // changes no view; clicks pick up the new value directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSecondViewModel(@Nullable ListingSearchViewModel SecondViewModel) {
        this.mSecondViewModel = SecondViewModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0xb mask, so the next executeBindings rereads the message from
            // the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full invalidation. It is the only bit that attaches the click
            // listeners, and it also refreshes the message.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty_flags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so bits set while binding runs are
            // kept for the next pass.
            dirty_flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingSearchViewModel secondViewModel = this.mSecondViewModel;
        String messageGet = null;

        // 0xb is 0x8 | 0x2 | 0x1. Example: after setSecondViewModel the flags are 0x2, and 0x2 &
        // 0xb is 2, so the message is reread. After setFirstViewModel alone the flags are 0x4, and
        // this block is skipped.
        if ((dirty_flags & 0xbL) != 0) {
            ObservableField<String> messageField = null;
            if (secondViewModel != null) {
                // read secondViewModel.message
                messageField = secondViewModel.message;
            }
            // Registers the current message field in observable slot 0, replacing any earlier one.
            // With no second view model the field is null, and the title gets a null text.
            updateRegistration(0, messageField);

            if (messageField != null) {
                // read secondViewModel.message.get()
                messageGet = messageField.get();
            }
        }
        if ((dirty_flags & 0x8L) != 0) {
            this.primaryFab.setOnClickListener(mCallback2);
            this.secondaryFab.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback4);
            this.bottomBar.setOnClickListener(mCallback3);
            this.arrowImage.setOnClickListener(mCallback5);
        }
        if ((dirty_flags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageGet);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondViewModelMessage(ObservableField<String> message, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
