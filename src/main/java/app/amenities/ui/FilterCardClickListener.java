/*
 * Toggles a filter card's container when clicked. Kind 0 passes the clicked view itself to toggle
 * along with the container; any other kind passes the card's own arrow view instead, so the arrow
 * is the view handed over whatever was clicked.
 */
package app.amenities.ui;

import android.view.View;

import com.jalderex.filter.amenities.selector.view.FilterCard;

public final class FilterCardClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterCard filterCard;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    FilterCard filterCard = this.filterCard;
                    filterCard.toggle(view, filterCard.getContainer());
                    return;
                }
            default:
                {
                    FilterCard filterCard = this.filterCard;
                    filterCard.toggle(filterCard.getArrowView(), filterCard.getContainer());
                    return;
                }
        }
    }

    public FilterCardClickListener(FilterCard filterCard, int kind) {
        this.kind = kind;
        this.filterCard = filterCard;
    }
}
