/*
 * Handles a choice in the sort popup menu. The item's order indexes ordinationOptions, and the
 * second value of that Pair is the OrderType. The handler stores the order in ParamsSERP, reports
 * it to analytics and resets the page to 1. It then rebuilds the saved FilterParams with that
 * ordering and first-page settings and starts an initial load on the shared listings view model.
 */
package app.filters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.ui.activities.MainActivity;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jallelin.resultpage.SharedListingsViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import config.Constants;
import kotlin.jvm.internal.Intrinsics;

public final class OrderMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List ordinationOptions;
    public final MainActivity mainActivity;

    public OrderMenuItemClickListener(List ordinationOptions, MainActivity mainActivity) {
        this.ordinationOptions = ordinationOptions;
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        float f = MainActivity.mapZoomLevel;
        Intrinsics.checkNotNullParameter(this.ordinationOptions, "$ordinationOptions");
        Intrinsics.checkNotNullParameter(this.mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The menu item's order must be a valid index into ordinationOptions, or get throws before
        // anything changes.
        ParamsSERP.setOrderType((FilterParams.OrderType) ((Pair) this.ordinationOptions.get(menuItem.getOrder())).getSecond());
        this.mainActivity.getAnalyticsTracking().userVisitSortApplied(ParamsSERP.Ordenacao);
        // Paging restarts at 1 because the new ordering invalidates earlier pages. buildFromPage
        // below reads this value.
        ParamsSERP.Pagina = 1;
        FilterViewModel mainViewModel = this.mainActivity.getMainViewModel();
        FilterParams.OrderType orderType = (FilterParams.OrderType) ((Pair) this.ordinationOptions.get(menuItem.getOrder())).getSecond();
        Objects.requireNonNull(mainViewModel);
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        FilterParams filterParams = mainViewModel.getLoadFilterParamsInteractor().execute();
        // Without saved filter params nothing is saved, but the initial load still runs below.
        if (filterParams != null) {
            FilterParams.Builder builder = new FilterParams.Builder(filterParams);
            // Sorting is always ascending. The result page asks for 3 developments and 3
            // super-premium items alongside the listed fields.
            FilterParams.Builder configured = builder.orderBy(orderType, FilterParams.OrderMethod.ASC).withPage(1)
                    .withCategoryPage("RESULT").withIncludeFields("search,fullUriFragments,developments,superPremium")
                    .withDevelopmentsSize(3).withSuperPremiumSize(3).withCityWiseStreet();
            Number listingsPerPage = Constants.LISTINGS_PER_PAGE;
            Intrinsics.checkNotNullExpressionValue(listingsPerPage, "LISTINGS_PER_PAGE");
            // The offset comes from ParamsSERP.buildFromPage with LISTINGS_PER_PAGE, and the page
            // size uses the same constant.
            FilterParams.Builder paged = configured.withFrom(ParamsSERP.buildFromPage(listingsPerPage.intValue()));
            Intrinsics.checkNotNullExpressionValue(listingsPerPage, "LISTINGS_PER_PAGE");
            paged.withSize(listingsPerPage.intValue());
            FilterParams newFilterParams = builder.build();
            mainViewModel.getSaveFilterParamsInteractor().execute(newFilterParams);
        }
        // The load passes null and relies on the params saved just above.
        this.mainActivity.getSharedListingsViewModel().initialLoad(null);
        // Returning false reports the menu click as not consumed to PopupMenu.
        return false;
    }
}
