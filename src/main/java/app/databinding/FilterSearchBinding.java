/*
 * Declares the binding for the filter search screen. It exposes an autocomplete view, apply and
 * clear buttons, an amenities fragment container, and nested bindings for the area, video tour,
 * listing type and price filters, plus a toolbar and the layouts holding them.
 * FilterSearchBindingImpl builds the views and nested bindings and passes them here. The
 * constructor initialises ViewDataBinding first and then stores eleven of them in final fields.
 * The nested bindings are themselves data bindings, so the subclass must also forward
 * invalidation, pending checks and the lifecycle owner to them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView;

public abstract class FilterSearchBinding extends ViewDataBinding {

    @NonNull
    public final LegacyAutoCompleteView autoCompleteView;
    @NonNull
    public final AppCompatButton applyFilterButton;
    @NonNull
    public final AppCompatButton clearFilterButton;
    @NonNull
    public final FragmentContainerView amenitiesContainer;
    /**
     * Typed as the RangeFilterViews base rather than AreaFilterBinding, so any subclass of
     * RangeFilterViews fits here.
     */
    @NonNull
    public final RangeFilterViews areaFilter;
    @NonNull
    public final CheckBoxBinding videoTourFilter;
    @NonNull
    public final ListingTypeBinding listingTypeFilter;
    @NonNull
    public final PriceRangeBinding priceFilter;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout filtersContainer;

    /**
     * Callers must pass views in exactly this order. appbar, ralviRexFilter,
     * transactionButtons and textviewOtherFilters are accepted but not stored.
     */
    public FilterSearchBinding(Object bindingComponent, View root, int localFieldCount,
                               AppBarLayout appbar,
                               LegacyAutoCompleteView autoCompleteView,
                               AppCompatButton applyFilterButton,
                               AppCompatButton clearFilterButton,
                               FragmentContainerView amenitiesContainer,
                               RangeFilterViews areaFilter,
                               RalviRexBinding ralviRexFilter,
                               CheckBoxBinding videoTourFilter,
                               ListingTypeBinding listingTypeFilter,
                               PriceRangeBinding priceFilter,
                               ViewRootBinding transactionButtons,
                               ConstraintLayout container,
                               TextView textviewOtherFilters,
                               Toolbar toolbar,
                               LinearLayout filtersContainer) {
        // ViewDataBinding must be initialised before any field is assigned. localFieldCount sets
        // how many observed fields it tracks; FilterSearchBindingImpl passes 4, one for each
        // nested filter binding it watches.
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteView = autoCompleteView;
        this.applyFilterButton = applyFilterButton;
        this.clearFilterButton = clearFilterButton;
        this.amenitiesContainer = amenitiesContainer;
        this.areaFilter = areaFilter;
        this.videoTourFilter = videoTourFilter;
        this.listingTypeFilter = listingTypeFilter;
        this.priceFilter = priceFilter;
        this.container = container;
        this.toolbar = toolbar;
        this.filtersContainer = filtersContainer;
    }
}
