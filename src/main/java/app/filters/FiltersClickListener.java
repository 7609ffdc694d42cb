package app.filters;

import android.view.View;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;
import br.com.jalrelix.imoveis.util.Util;

import java.util.Objects;

import app.logging3.AppLog;

public final class FiltersClickListener implements View.OnClickListener {
    public final int action;
    public final LegacyFiltersActivity activity;

    public FiltersClickListener(LegacyFiltersActivity legacyFiltersActivity, int i) {
        this.action = i;
        switch (i) {
            default:
                this.activity = legacyFiltersActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 2, 3 and 4, and 6 and default are pairs of a row and its touch area, and
        // each pair performs the same animation. 0 clears the filters and 5 applies them.
        switch (this.action) {
            case 0:
                LegacyFiltersActivity legacyFiltersActivity = this.activity;
                int i = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity);
                AppLog.forest.warn("Filtros:btnClearFilter:setOnClickListener", new Object[0]);
                AppLog.forest.warn("Filtros:clearFilter");
                // Any exception is logged and skips the remaining steps, so the filters can be
                // left partly cleared.
                try {
                    legacyFiltersActivity.locationFilter.selector.reset();
                    legacyFiltersActivity.priceRangeBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.priceRangeBar.setSelectedMaxValue(Integer.valueOf(105));
                    // Reads the values back from the bar so the price label matches what the bar
                    // actually holds.
                    legacyFiltersActivity.updatePriceRange(legacyFiltersActivity.priceRangeBar.getSelectedMinValue(), legacyFiltersActivity.priceRangeBar.getSelectedMaxValue());
                    legacyFiltersActivity.areaRangeBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.areaRangeBar.setSelectedMaxValue(Integer.valueOf(50));
                    legacyFiltersActivity.updateAreaRange(legacyFiltersActivity.areaRangeBar.getSelectedMinValue(), legacyFiltersActivity.areaRangeBar.getSelectedMaxValue());
                    // The secondary bar is reset without a matching update call.
                    legacyFiltersActivity.secondaryRangeBar.setSelectedMinValue(Integer.valueOf(0));
                    legacyFiltersActivity.secondaryRangeBar.setSelectedMaxValue(Integer.valueOf(40));
                    legacyFiltersActivity.priceBinding.rentalRadioGroup.check(R.id.rb_preco_aluguel);
                    legacyFiltersActivity.bedroomsSelector.clearSelection();
                    legacyFiltersActivity.bathroomsSelector.clearSelection();
                    legacyFiltersActivity.parkingSelector.clearSelection();
                    // Only the isZapFull branch touches the type buttons. The first is selected
                    // and all others are cleared.
                    if (Util.isZapFull()) {
                        legacyFiltersActivity.typeButtons[0].setSelected(true);
                        for (int i2 = 1; i2 < legacyFiltersActivity.typeButtons.length; i2++) {
                            legacyFiltersActivity.typeButtons[i2].setSelected(false);
                        }
                    }
                    legacyFiltersActivity.locationFilter.selector.reset();
                    legacyFiltersActivity.locationText = "";
                    // The rental app resets to business type 1, any other app to 0.
                    if (Util.isZapAluguel()) {
                        legacyFiltersActivity.selectBusinessType(1);
                    } else {
                        legacyFiltersActivity.selectBusinessType(0);
                    }
                    legacyFiltersActivity.typeBinding.selectedTypeText.setText(legacyFiltersActivity.getString(R.string.lbl_offer_type));
                    legacyFiltersActivity.typeBinding.selectedTypeText.setSelected(false);
                    // The static subtype is cleared together with its label, so the next search
                    // does not keep the old subtype.
                    ParamsSERP.SubtipoImovel = "";
                    legacyFiltersActivity.selectedType = legacyFiltersActivity.filtersViewModel.defaultType.getValue();
                    legacyFiltersActivity.extrasBinding.toggleCheckBox.setChecked(false);
                    legacyFiltersActivity.selectedItems.clear();
                    // The refresh runs last so it sees the fully reset state.
                    legacyFiltersActivity.refreshFilters();
                    return;
                } catch (Exception e) {
                    AppLog.forest.errorThrowable(e);
                    return;
                }
            case 1:
                LegacyFiltersActivity legacyFiltersActivity2 = this.activity;
                int i3 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity2);
                AppLog.forest.warn("Filtros:rlArea:setOnClickListener", new Object[0]);
                // Animates the area container against the scroll container and flips the expand
                // icon. Area, price and type sections all follow this pattern.
                Util.animateViewHeight(legacyFiltersActivity2.areaExpandedHeight, legacyFiltersActivity2.areaBinding.areaContainer, legacyFiltersActivity2.scrollContainer, true, legacyFiltersActivity2.areaBinding.expandIcon);
                return;
            case 2:
                LegacyFiltersActivity legacyFiltersActivity3 = this.activity;
                int i4 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity3);
                AppLog.forest.warn("Filtros:rlTouchareaArea:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity3.areaExpandedHeight, legacyFiltersActivity3.areaBinding.areaContainer, legacyFiltersActivity3.scrollContainer, true, legacyFiltersActivity3.areaBinding.expandIcon);
                return;
            case 3:
                LegacyFiltersActivity legacyFiltersActivity4 = this.activity;
                int i5 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity4);
                AppLog.forest.warn("Filtros:rlPrice:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity4.priceExpandedHeight, legacyFiltersActivity4.priceBinding.priceContainer, legacyFiltersActivity4.scrollContainer, true, legacyFiltersActivity4.priceBinding.expandIcon);
                return;
            case 4:
                LegacyFiltersActivity legacyFiltersActivity5 = this.activity;
                int i6 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity5);
                AppLog.forest.warn("Filtros:rlTouchareaPrice:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity5.priceExpandedHeight, legacyFiltersActivity5.priceBinding.priceContainer, legacyFiltersActivity5.scrollContainer, true, legacyFiltersActivity5.priceBinding.expandIcon);
                return;
            case 5:
                LegacyFiltersActivity legacyFiltersActivity6 = this.activity;
                int i7 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity6);
                AppLog.forest.warn("Filtros:btnApplyFilter:setOnClickListener", new Object[0]);
                legacyFiltersActivity6.applyFilters();
                return;
            case 6:
                LegacyFiltersActivity legacyFiltersActivity7 = this.activity;
                int i8 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity7);
                AppLog.forest.warn("Filtros:llType:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity7.typeExpandedHeight, legacyFiltersActivity7.typeBinding.listingTypeList, legacyFiltersActivity7.scrollContainer, true, legacyFiltersActivity7.typeBinding.expandIcon);
                return;
            default:
                LegacyFiltersActivity legacyFiltersActivity8 = this.activity;
                int i9 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity8);
                AppLog.forest.warn("Filtros:llTouchableType:setOnClickListener", new Object[0]);
                Util.animateViewHeight(legacyFiltersActivity8.typeExpandedHeight, legacyFiltersActivity8.typeBinding.listingTypeList, legacyFiltersActivity8.scrollContainer, true, legacyFiltersActivity8.typeBinding.expandIcon);
                return;
        }
    }
}
