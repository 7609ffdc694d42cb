/*
 * Routes three click actions to the amenities selector fragment by kind. Kind 0 opens the amenity
 * list as a new fragment over the activity's content area, passing the known amenities and the
 * current selection as arguments. Kind 1 calls getAmenities on the fragment's view model, and any
 * other kind clears the selector.
 */
package app.amenities.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalderex.filter.amenities.list.AmenitiesListFragment;
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem;
import com.jalderex.filter.amenities.list.view.adapters.AmenityType;
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.resources.R;

public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final AmenitiesSelectorFragment selector;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    // The list screen opens only when the fragment is attached and every step from
                    // activity to transaction yields an object; otherwise the click does nothing.
                    if (selector.isAdded()) {
                        FragmentActivity activity = selector.getActivity();
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                if (transaction != null) {
                                    transaction.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);
                                    List amenities = selector.getAmenityItems();
                                    List selected = CollectionsKt.toList(selector.getSelectedAmenities().values());
                                    // Both lists are copies, so adding query items below changes
                                    // neither the fragment's amenity list nor its selection.
                                    ArrayList allAmenities = new ArrayList<>(amenities);
                                    ArrayList selectedAmenities = new ArrayList<>(selected);
                                    // Amenities typed in as a query are offered in the list as well
                                    ArrayList queries = new ArrayList<>();
                                    // Example: with amenities [A, B] and a selection of [B, Q]
                                    // where Q has type QUERY, the list fragment receives [A, B, Q]
                                    // as all amenities and [B, Q] as selected.
                                    for (Object item : selected) {
                                        if (((AmenityItem) item).getType() == AmenityType.QUERY) {
                                            queries.add(item);
                                        }
                                    }
                                    if (!queries.isEmpty()) {
                                        allAmenities.addAll(queries);
                                    }
                                    Fragment fragment = new AmenitiesListFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("EXTRA_AMENITIES", allAmenities);
                                    bundle.putParcelableArrayList("EXTRA_SELECTED_AMENITIES", selectedAmenities);
                                    bundle.putParcelable("EXTRA_AMENITIES_CONFIG", null);
                                    fragment.setArguments(bundle);
                                    // The fragment is added on top of android.R.id.content rather
                                    // than replacing it, and the back stack entry lets the back
                                    // button remove it again.
                                    transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // The value returned by getAmenities is not kept here.
                    this.selector.getViewModel().getAmenities();
                    return;
                }
            default:
                {
                    this.selector.clear();
                    return;
                }
        }
    }

    public SelectorClickListener(AmenitiesSelectorFragment fragment, int kind) {
        this.kind = kind;
        this.selector = fragment;
    }
}
