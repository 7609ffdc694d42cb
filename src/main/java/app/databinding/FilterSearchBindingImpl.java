/*
 * Wires the filter search screen at inflation time. A static table maps ids to slots in a
 * sixteen-slot array and declares four included data-binding layouts under slot 1. mapBindings
 * fills the array, and the constructor casts each slot to its parameter type, wraps two plain
 * included views in view bindings, and registers the four filter bindings as children. dirtyFlags
 * is a bit set: 0x10 marks full invalidation and 0x1 to 0x8 mark changes in the four observed
 * children, fed by onFieldChange. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding first and then on every child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.ui.view.LegacyRalviRexRadioGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView;

import java.util.Objects;

public class FilterSearchBindingImpl extends FilterSearchBinding {
    /**
     * Bit set of pending changes, guarded by the instance lock. It starts as all ones so a fresh
     * binding is dirty, and invalidateAll then narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    /**
     * Describes which slots hold included data-binding layouts. It is sized to the same sixteen
     * slots that mapBindings fills.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(16);
        String[] includedLayouts = new String[]{
                "filter_listing_type_selection",
                "filter_price_selection",
                "filter_area_selection",
                "filter_video_or_virtual_tour_container"
        };
        int[] includedLayoutResourceId = new int[]{
                R.layout.filter_listing_type_selection,
                R.layout.filter_price_selection,
                R.layout.filter_area_selection,
                R.layout.filter_video_or_virtual_tour_container
        };

        // Registers the four includes as children of the view in slot 1, bound into slots 5 to 8.
        // The two arrays must stay aligned index by index. For example, filter_area_selection is
        // third, so its binding lands in slot 7.
        sIncludes.setIncludes(1, includedLayouts, new int[]{5, 6, 7, 8}, includedLayoutResourceId);

        // Lists the slots for views found by id. Slots 0 to 2 (root, container, filtersContainer)
        // are found through their tags, which the constructor clears, and slots 5 to 8 come from
        // the includes. Slots 3 and 4 hold plain included views without data binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_transaction_buttons, 3);
        sViewsWithIds.put(R.id.filter_bathrooms_wc_parking_count_container, 4);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.autocomplete, 11);
        sViewsWithIds.put(R.id.filter_amenities, 12);
        sViewsWithIds.put(R.id.textview_other_filters, 13);
        sViewsWithIds.put(R.id.btn_apply_filter, 14);
        sViewsWithIds.put(R.id.btn_clear_filter, 15);
    }

    public FilterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 must cover the highest index used, which is 15 (btn_clear_filter).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FilterSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed fields match onFieldChange cases 0 to 3. Each cast must match the slot's
        // view type. Slots 3 and 4 are converted by static helpers, which can run before super
        // because they touch no instance state.
        super(bindingComponent, root,
              4,
              (AppBarLayout) bindings[9],
              (LegacyAutoCompleteView) bindings[11],
              (AppCompatButton) bindings[14],
              (AppCompatButton) bindings[15],
              (FragmentContainerView) bindings[12],
              (RangeFilterViews) bindings[7],
              bindRalviRex(bindings),
              (CheckBoxBinding) bindings[8],
              (ListingTypeBinding) bindings[5],
              (PriceRangeBinding) bindings[6],
              bindTransactionButtons(bindings),
              (ConstraintLayout) bindings[1],
              (TextView) bindings[13],
              (Toolbar) bindings[10],
              (LinearLayout) bindings[2]);

        // Registering each filter binding as a child ties its rebinds to this binding.
        // executeBindings later runs those rebinds through executeBindingsOn.
        setContainedBinding(areaFilter);
        setContainedBinding(videoTourFilter);
        setContainedBinding(listingTypeFilter);
        setContainedBinding(priceFilter);
        // Clears the marker tags mapBindings used on slots 1, 0 and 2. setRootTag then records
        // this binding on the root.
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        filtersContainer.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit, invalidates every child, and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Builds the view binding for the bathroom, bedroom and parking counts layout in slot 4, or
     * returns null when that slot is empty. Each required radio group is looked up in turn, and id
     * is advanced before each lookup so a failure names the first group missing. For example, if
     * the bathrooms group is found but bedrooms is not, the message names radio_group_bedrooms.
     * The included root is passed both as root and as container because they are the same view.
     */
    private static RalviRexBinding bindRalviRex(Object[] bindings) {
        if (bindings[4] != null) {
            View view = (View) bindings[4];
            ConstraintLayout layout = (ConstraintLayout) view;
            int id = R.id.radio_group_bathrooms;
            LegacyRalviRexRadioGroup radioGroupBathrooms =
                    (LegacyRalviRexRadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group_bathrooms);
            if (radioGroupBathrooms != null) {
                id = R.id.radio_group_bedrooms;
                LegacyRalviRexRadioGroup radioGroupBedrooms =
                        (LegacyRalviRexRadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group_bedrooms);
                if (radioGroupBedrooms != null) {
                    id = R.id.radio_group_parking_lots;
                    LegacyRalviRexRadioGroup radioGroupParkingLots =
                            (LegacyRalviRexRadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group_parking_lots);
                    if (radioGroupParkingLots != null) {
                        return new RalviRexBinding(layout, layout, radioGroupBathrooms, radioGroupBedrooms,
                                radioGroupParkingLots);
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the id into its
            // resource name for the exception message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    /**
     * Wraps the slot 3 view in a view binding that exposes only its root, or returns null when
     * that slot is empty.
     */
    private static ViewRootBinding bindTransactionButtons(Object[] bindings) {
        if (bindings[3] != null) {
            View view = (View) bindings[3];
            Objects.requireNonNull(view, "rootView");
            return new ViewRootBinding(view);
        }
        return null;
    }

    /**
     * Replaces any per-child bits with the single full-invalidation bit, then invalidates each
     * child before requesting a rebind. This way the next executeBindings pass finds every child
     * dirty too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        listingTypeFilter.invalidateAll();
        priceFilter.invalidateAll();
        areaFilter.invalidateAll();
        videoTourFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits under the lock, then asks each child outside the lock. The first child
     * with pending work makes the answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        if (listingTypeFilter.hasPendingBindings()) return true;
        if (priceFilter.hasPendingBindings()) return true;
        if (areaFilter.hasPendingBindings()) return true;
        if (videoTourFilter.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * localFieldId is the observed-field slot each child was registered under, and the cast in
     * each case must match that child's type. Any id other than 0 to 3 is ignored and returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangevideoTourFilter((CheckBoxBinding) object, fieldId);
            case 1:
                return onChangeareaFilter((RangeFilterViews) object, fieldId);
            case 2:
                return onChangepriceFilter((PriceRangeBinding) object, fieldId);
            case 3:
                return onChangelistingTypeFilter((ListingTypeBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets this child's bit (0x1 for the video tour filter); any other field id
     * returns false and leaves the flags alone. The three methods below follow the same pattern
     * with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangevideoTourFilter(CheckBoxBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeareaFilter(RangeFilterViews object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangepriceFilter(PriceRangeBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangelistingTypeFilter(ListingTypeBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit, including the per-child ones, before running the children. A change
     * reported during the run therefore marks the binding dirty again instead of being lost. Each
     * child is executed regardless of which bits were set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(listingTypeFilter);
        executeBindingsOn(priceFilter);
        executeBindingsOn(areaFilter);
        executeBindingsOn(videoTourFilter);
    }

    /**
     * Forwards the owner to every child, so their LiveData observation follows the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listingTypeFilter.setLifecycleOwner(lifecycleOwner);
        priceFilter.setLifecycleOwner(lifecycleOwner);
        areaFilter.setLifecycleOwner(lifecycleOwner);
        videoTourFilter.setLifecycleOwner(lifecycleOwner);
    }
}
