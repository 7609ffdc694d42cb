/*
 * View binding for the layout that holds the bathroom, bedroom and parking-lot radio groups.
 * FilterSearchBindingImpl constructs it only after confirming that each group exists. getRoot
 * returns the root ConstraintLayout passed to the constructor, as the ViewBinding interface
 * requires.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.imoveis.ui.view.LegacyRalviRexRadioGroup;

public final class RalviRexBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by FilterSearchBindingImpl, root and filterBathroomsWcParkingCountContainer
     * receive the same view, because the layout's root is that container.
     */
    public RalviRexBinding(@NonNull ConstraintLayout root,
                               @NonNull ConstraintLayout filterBathroomsWcParkingCountContainer,
                               @NonNull LegacyRalviRexRadioGroup radioGroupBathrooms,
                               @NonNull LegacyRalviRexRadioGroup radioGroupBedrooms,
                               @NonNull LegacyRalviRexRadioGroup radioGroupParkingLots) {
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
