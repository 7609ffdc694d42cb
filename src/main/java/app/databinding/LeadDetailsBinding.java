/*
 * Binds the lead details screen to a ListingDetailViewModel and passes that view model to the
 * included PdpDetailBinding. The setter and the observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits, enables both buttons
 * from isContactable, sends the view model down and runs the included binding. Lifecycle owner,
 * invalidation and pending state are all shared with that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ListingDetailViewModel;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelBase;

import com.google.android.material.appbar.AppBarLayout;

public class LeadDetailsBinding extends LeadDetailsBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count given to mapBindings; the view in slot 1 hosts
        // activity_pdp_detail, whose binding lands in slot 4 and becomes pdpDetail.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"activity_pdp_detail"},
            new int[] {4},
            new int[] {R.layout.activity_pdp_detail});
        // Slots 0 to 3 (the root, the include host and the two buttons) have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_ldp_top, 8);
        sViewsWithIds.put(R.id.view_appbar, 5);
        sViewsWithIds.put(R.id.htab_toolbar, 6);
        sViewsWithIds.put(R.id.view_lead_actions, 9);
        sViewsWithIds.put(R.id.view_flipper_lead, 10);
        sViewsWithIds.put(R.id.container_bottom_sheet_lead_buttons, 11);
        sViewsWithIds.put(R.id.rentals_scheduler_compose_view, 12);
        sViewsWithIds.put(R.id.container_form_lead_buttons, 13);
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
    }

    public LeadDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LeadDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over by position, so each index must match the base constructor's
        // parameter order; for example slot 8 (cv_ldp_top) arrives as topComposeView. The 2 is the
        // count of observed local fields: currentImovel (0) and the included binding (1).
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (ComposeView) bindings[8]
            , (Toolbar) bindings[6]
            , (PdpDetailBinding) bindings[4]
            , (NestedScrollView) bindings[7]
            , (ComposeView) bindings[12]
            , (AppBarLayout) bindings[5]
            , (ViewFlipper) bindings[10]
            , (CardView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.pdpDetail);
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones start value
        // of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x10 lies in both masks tested in
                // executeBindings, 0x19 and 0x18, so a full pass recomputes the buttons and
                // re-sends the view model.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags and needs its own invalidation.
        pdpDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pdpDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 only stores mContentView, with no dirty bit and no rebind, since executeBindings
        // never reads it.
        if (4 == variableId) {
            this.mContentView = (View) variable;
        }
        else if (6 == variableId) {
            setViewModel((ListingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model and is set under the same lock that executeBindings
            // uses to read and clear the flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0 and returns true when it marked something dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentImovel((ObservableField<ImovelBase>) object, fieldId);
            case 1 :
                return onChangePdpDetail((PdpDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentImovel(ObservableField<ImovelBase> ViewModelCurrentImovel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is inside mask 0x19 but not 0x18, so a new value re-evaluates
                    // isContactable without re-sending the view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePdpDetail(PdpDetailBinding PdpDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside both masks; it only keeps hasPendingBindings true, while
                    // executeBindingsOn rebinds the child on every pass anyway.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pdpDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingDetailViewModel viewModel = mViewModel;
        boolean viewModelIsContactableBoolean = false;
        // Example: after setViewModel the flags are 0x8, and 0x8 & 0x19 is non-zero, so the
        // buttons are recomputed.
        long currentImovelDirty = dirtyFlags & 0x19L;

        if (currentImovelDirty != 0) {
            ImovelBase viewModelCurrentImovelGet = null;
            ObservableField<ImovelBase> viewModelCurrentImovel;
            if (viewModel != null) {
                viewModelCurrentImovel = viewModel.currentImovel;
            } else {
                viewModelCurrentImovel = null;
            }
            // Moves the local field 0 listener onto the current view model's currentImovel, so a
            // replaced view model no longer marks this binding dirty.
            updateRegistration(0, viewModelCurrentImovel);
            if (viewModelCurrentImovel != null) {
                viewModelCurrentImovelGet = viewModelCurrentImovel.get();
            }
            if (viewModel != null) {
                // With a null view model the flag stays false and both buttons end up disabled.
                viewModelIsContactableBoolean = viewModel.isContactable(viewModelCurrentImovelGet);
            }
        }
        if (currentImovelDirty != 0) {
            this.primaryButton.setEnabled(viewModelIsContactableBoolean);
            this.secondaryButton.setEnabled(viewModelIsContactableBoolean);
        }
        // A currentImovel change alone gives 0x1 & 0x18 == 0, so the view model is not re-sent.
        if ((dirtyFlags & 0x18L) != 0) {
            this.pdpDetail.setViewModel(viewModel);
        }
        executeBindingsOn(pdpDetail);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
