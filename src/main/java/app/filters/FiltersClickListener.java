/*
 * Routes clicks on the legacy filters screen to an action picked by an integer code fixed at
 * construction. Code 0 resets the filter controls to their defaults. Codes 1 to 4, 6 and any other
 * value expand or collapse the area, price and listing-type sections, and code 5 applies the
 * filters. Each case logs a warning tag through AppLog before acting. Every action works on the
 * LegacyFiltersActivity in the activity field, reading and writing its bindings and seek bars, and
 * the reset also writes the static ParamsSERP.SubtipoImovel.
 */
package app.filters;

import android.view.View;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;
import br.com.jalrelix.imoveis.util.Util;

import java.util.Objects;

import app.logging3.AppLog;

public final class FiltersClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 6 have their own case, and every other value falls
     * to the listing-type toggle.
     */
    public final int action;
    public final LegacyFiltersActivity activity;

    /**
     * The switch has only a default branch, so activity is assigned whatever action code is
     * passed.
     */
    public FiltersClickListener(LegacyFiltersActivity legacyFiltersActivity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = legacyFiltersActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LegacyFiltersActivity legacyFiltersActivity = this.activity;
                int i = LegacyFiltersActivity.defaultFlag;
                // A null activity throws here, before anything is logged or changed.
                Objects.requireNonNull(legacyFiltersActivity);
                AppLog.forest.warn("Filtros:btnClearFilter:setOnClickListener", new Object[0]);
                AppLog.forest.warn("Filtros:clearFilter");
                // Any exception during the reset is logged below and ends the reset at that step,
                // so controls already reset stay reset and the later ones keep their old values.
                try {
                    legacyFiltersActivity.activityBinding.autoCompleteView.clearHistory();
                    // Price goes back to 0..105, area to 0..50 and rent price to 0..40. The price
                    // and area labels are refreshed from the values read back from each bar after
                    // setting them.
                    legacyFiltersActivity.priceSeekBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.priceSeekBar.setSelectedMaxValue(Integer.valueOf(105));
                    legacyFiltersActivity.updatePriceLabels(legacyFiltersActivity.priceSeekBar.getSelectedMinValue(), legacyFiltersActivity.priceSeekBar.getSelectedMaxValue());
                    legacyFiltersActivity.areaSeekBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.areaSeekBar.setSelectedMaxValue(Integer.valueOf(50));
                    legacyFiltersActivity.updateAreaLabels(legacyFiltersActivity.areaSeekBar.getSelectedMinValue(), legacyFiltersActivity.areaSeekBar.getSelectedMaxValue());
                    legacyFiltersActivity.rentPriceSeekBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.rentPriceSeekBar.setSelectedMaxValue(Integer.valueOf(40));
                    // Reselects the rent-price option in the rental radio group.
                    legacyFiltersActivity.priceBinding.rentalRadioGroup.check(R.id.rb_preco_aluguel);
                    legacyFiltersActivity.bedroomsRadioGroup.clearSelection();
                    legacyFiltersActivity.bathroomsRadioGroup.clearSelection();
                    legacyFiltersActivity.parkingLotsRadioGroup.clearSelection();
                    // Type buttons are reset only in the isZapFull variant: the first becomes
                    // selected and all the others are cleared.
                    if (Util.isZapFull()) {
                        legacyFiltersActivity.typeButtons[0].setSelected(true);
                        for (int i2 = 1; i2 < legacyFiltersActivity.typeButtons.length; i2++) {
                            legacyFiltersActivity.typeButtons[i2].setSelected(false);
                        }
                    }
                    legacyFiltersActivity.activityBinding.autoCompleteView.clearHistory();
                    legacyFiltersActivity.setSearchQuery("");
                    // The default transaction is 1 in the isZapAluguel variant and 0 otherwise.
                    if (Util.isZapAluguel()) {
                        legacyFiltersActivity.selectTransaction(1);
                    } else {
                        legacyFiltersActivity.selectTransaction(0);
                    }
                    // Restores the generic offer-type label and shows it unselected, matching the
                    // cleared subtype below.
                    legacyFiltersActivity.secondaryBinding.selectedTypeText.setText(legacyFiltersActivity.getString(R.string.lbl_offer_type));
                    legacyFiltersActivity.secondaryBinding.selectedTypeText.setSelected(false);
                    // Clears the static subtype, so later searches built from ParamsSERP no longer
                    // carry the chosen listing subtype.
                    ParamsSERP.SubtipoImovel = "";
                    // The selected filter rule is taken from the view model's current selectedRule
                    // value instead of being set to a fixed default.
                    legacyFiltersActivity.setSelectedFilterRule(legacyFiltersActivity.filterViewModel.selectedRule.getValue());
                    legacyFiltersActivity.videosBinding.checkBox.setChecked(false);
                    // The amenities are cleared last, so their summary sees the fully reset state.
                    legacyFiltersActivity.amenitiesFragment.clear();
                    return;
                } catch (Exception e) {
                    // The error is only logged. The click gives no further feedback and the method
                    // returns.
                    AppLog.forest.errorThrowable(e);
                    return;
                }
            case 1:
                LegacyFiltersActivity legacyFiltersActivity2 = this.activity;
                int i3 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity2);
                AppLog.forest.warn("Filtros:rlArea:setOnClickListener", new Object[0]);
                // Animates the area container over the short animation time and flips the expand
                // icon. Area, price and type sections all follow this pattern.
                Util.animateViewHeight(legacyFiltersActivity2.getAreaLayoutHeight(), legacyFiltersActivity2.areaBinding.areaSeekBarContainer, legacyFiltersActivity2.getShortAnimDuration(), true, legacyFiltersActivity2.areaBinding.areaExpandIcon);
                return;
            case 2:
                LegacyFiltersActivity legacyFiltersActivity3 = this.activity;
                int i4 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity3);
                AppLog.forest.warn("Filtros:rlTouchareaArea:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity3.getAreaLayoutHeight(), legacyFiltersActivity3.areaBinding.areaSeekBarContainer, legacyFiltersActivity3.getShortAnimDuration(), true, legacyFiltersActivity3.areaBinding.areaExpandIcon);
                return;
            case 3:
                LegacyFiltersActivity legacyFiltersActivity4 = this.activity;
                int i5 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity4);
                AppLog.forest.warn("Filtros:rlPrice:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity4.getPriceLayoutHeight(), legacyFiltersActivity4.priceBinding.priceContainer, legacyFiltersActivity4.getShortAnimDuration(), true, legacyFiltersActivity4.priceBinding.expandIcon);
                return;
            case 4:
                LegacyFiltersActivity legacyFiltersActivity5 = this.activity;
                int i6 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity5);
                AppLog.forest.warn("Filtros:rlTouchareaPrice:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity5.getPriceLayoutHeight(), legacyFiltersActivity5.priceBinding.priceContainer, legacyFiltersActivity5.getShortAnimDuration(), true, legacyFiltersActivity5.priceBinding.expandIcon);
                return;
            case 5:
                LegacyFiltersActivity legacyFiltersActivity6 = this.activity;
                int i7 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity6);
                AppLog.forest.warn("Filtros:btnApplyFilter:setOnClickListener", new Object[0]);
                // Applying is delegated entirely to the activity. This listener only logs the
                // click.
                legacyFiltersActivity6.applyFilters();
                return;
            case 6:
                LegacyFiltersActivity legacyFiltersActivity7 = this.activity;
                int i8 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity7);
                AppLog.forest.warn("Filtros:llType:setOnClickListener", new Object[0]);
                // Cases 6 and default run the same toggle on the listing-type list, with
                // getListHeight as the expanded height.
                Util.animateViewHeight(legacyFiltersActivity7.getListHeight(), legacyFiltersActivity7.secondaryBinding.listingTypeList, legacyFiltersActivity7.getShortAnimDuration(), true, legacyFiltersActivity7.secondaryBinding.expandIcon);
                return;
            default:
                LegacyFiltersActivity legacyFiltersActivity8 = this.activity;
                int i9 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity8);
                AppLog.forest.warn("Filtros:llTouchableType:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity8.getListHeight(), legacyFiltersActivity8.secondaryBinding.listingTypeList, legacyFiltersActivity8.getShortAnimDuration(), true, legacyFiltersActivity8.secondaryBinding.expandIcon);
                return;
        }
    }
}
