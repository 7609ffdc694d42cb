/*
 * Data binding for the pager layout with one bindable variable, a view model of type
 * ImageBindingAdapters. Setting the variable or invalidating sets dirty bits and requests a
 * rebind. executeBindings then inflates a layout with the view model's context, reads the
 * visibility of its root, and applies it to both overlay text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.ImageBindingAdapters;

public class PagerBinding extends AbstractPagerBinding  {

    /**
     * Only the ViewPager has an id entry, at slot 3; slots 0 to 2 hold the root and the two
     * overlays.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.jalrelix.aluguel.R.id.viewPager, 3);
    }
    // State variables
    public long mDirtyFlags = -1L;

    public PagerBinding(@Nullable DataBindingComponent binding_component,
                        @NonNull View view) {
        this(binding_component, view,
                ViewDataBinding.mapBindings(binding_component, view, 4, null, sViewsWithIds));
    }

    // Receives the views found under the root view, indexed as in sViewsWithIds.
    private PagerBinding(@Nullable DataBindingComponent binding_component, @NonNull View view, Object[] bindings) {
        super(binding_component, view, 1, (TextView) bindings[2], (TextView) bindings[1], (ViewPager) bindings[3], (LinearLayout) bindings[0]
        );
        this.pagerInfoOverlay.setTag(null);
        this.pagerTypeOverlay.setTag(null);
        this.vpLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Variable id 5 is the view model; any other id changes nothing and returns false.
        if (5 == variableId) {
            ImageBindingAdapters ViewModel = (ImageBindingAdapters) variable;
            // Registers the new view model in observable slot 0, so its change notices reach
            // onFieldChange with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full invalidation and bit 0x1 a new or changed view model; both fall
            // under the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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
            dirty_flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageBindingAdapters viewModel = mViewModel;
        // Stays 0, which is View.VISIBLE, when the view model is null, so both overlays are then
        // shown.
        int layoutPagerLancamentosVisibility = 0;

        // Example: right after construction the flags are 0x2 and mViewModel is null, so nothing
        // is inflated and both overlays get visibility 0. After setVariable(5, vm) the flags are
        // 0x1, and the layout is inflated from vm.context.
        if ((dirty_flags & 0x3L) != 0 && viewModel != null) {
            // read LayoutInflater.from(viewModel.context).inflate(layout.pager_lancamentos, null, false).getVisibility()
            layoutPagerLancamentosVisibility = ((LinearLayout) LayoutInflater.from(viewModel.context).inflate(br.com.jalrelix.aluguel.R.layout.pager_lancamentos, null, false)).getVisibility();
        }

        if ((dirty_flags & 0x3L) != 0) {
            this.pagerInfoOverlay.setVisibility(layoutPagerLancamentosVisibility);
            this.pagerTypeOverlay.setVisibility(layoutPagerLancamentosVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ImageBindingAdapters) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ImageBindingAdapters viewModel, int fieldId) {
        // Only field id 0 from the view model marks it dirty; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
