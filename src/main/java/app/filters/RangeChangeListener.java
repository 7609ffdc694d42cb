/*
 * Forwards range changes from a RangeSeekBar to the filters screen's label updaters, with the
 * action code picking the target. Codes 0 and 1 refresh the price labels, and every other code
 * refreshes the area labels.
 */
package app.filters;

import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;
import br.com.jalrelix.imoveis.ui.view.widget.RangeSeekBar;

public final class RangeChangeListener implements RangeSeekBar.OnRangeChangedListener {
    /**
     * Fixed at construction. Only 0 and 1 mean price, and all other values mean area.
     */
    public final int action;
    public final LegacyFiltersActivity activity;

    public RangeChangeListener(LegacyFiltersActivity legacyFiltersActivity, int action) {
        this.action = action;
        this.activity = legacyFiltersActivity;
    }

    public final void onRangeChanged(RangeSeekBar rangeSeekBar, Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                LegacyFiltersActivity legacyFiltersActivity = this.activity;
                // Min and max arrive as Objects and are cast to Integer, so the bar must report
                // Integer values or a ClassCastException is thrown.
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                int i = LegacyFiltersActivity.defaultFlag;
                legacyFiltersActivity.updatePriceLabels(num, num2);
                return;
            case 1:
                LegacyFiltersActivity legacyFiltersActivity2 = this.activity;
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                int i2 = LegacyFiltersActivity.defaultFlag;
                legacyFiltersActivity2.updatePriceLabels(num3, num4);
                return;
            default:
                LegacyFiltersActivity legacyFiltersActivity3 = this.activity;
                Integer num5 = (Integer) obj;
                Integer num6 = (Integer) obj2;
                int i3 = LegacyFiltersActivity.defaultFlag;
                legacyFiltersActivity3.updateAreaLabels(num5, num6);
                return;
        }
    }
}
