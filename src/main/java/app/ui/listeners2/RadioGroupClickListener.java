/*
 * Click listener that hands the touched option's view to the owning radio group's onOptionClicked.
 */
package app.ui.listeners2;

import android.view.View;

import br.com.jalrelix.imoveis.ui.view.LegacyRalviRexRadioGroup;

/** Listen to the user's touches on Radio Buttons */
public final class RadioGroupClickListener implements View.OnClickListener {
    public final int index;
    public final LegacyRalviRexRadioGroup group;

    @Override
    public final void onClick(View it) {
        group.onOptionClicked(it);
    }

    /**
     * The group receives only the clicked view, so selection is decided from that view.
     */
    public RadioGroupClickListener(LegacyRalviRexRadioGroup group, int index) {
        this.index = index;
        this.group = group;
    }
}
