/*
 * Receives observed values for the amenities selector fragment, with kind deciding what the value
 * is. Kind 0 expects a list of amenity items and makes it the new selection. Any other kind
 * expects an AmenitiesEvent that drives the loading and empty states and, on a successful load,
 * replaces both the amenity list and the selection.
 */
package app.amenities.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem;
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import amenities.AmenitiesEvent;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SelectorObserver implements Observer {
    public final int kind;
    public final AmenitiesSelectorFragment selector;

    @Override
    public final void onChanged(Object o) {
        // Maps are never created with a capacity below 16; a larger value from mapCapacity is used
        // as is.
        int minimumCapacity = 16;
        switch (kind) {
            case 0:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    Iterable items = (List) o;
                    // The old selection and all chips are removed before the new map is installed,
                    // so nothing from the previous selection survives.
                    selector.getSelectedAmenities().clear();
                    ViewGroup group = selector.getResourceProvider().getCgSelectedAmenities();
                    if (group != null) {
                        group.removeAllViews();
                    }
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minimumCapacity);
                    for (Object item : items) {
                        // LinkedHashMap keeps insertion order; if two items share an id, the later
                        // item replaces the earlier one but keeps its position.
                        map.put(((AmenityItem) item).getId(), item);
                    }
                    selector.setSelectedAmenities(MapsKt.toMutableMap(map));
                    selector.refreshLayout();
                    return;
                }
            default:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    AmenitiesEvent event = (AmenitiesEvent) o;
                    if (event instanceof AmenitiesEvent.Loading) {
                        selector.setLoadingState(true);
                    } else if (event instanceof AmenitiesEvent.OnAmenitiesLoaded) {
                        selector.setLoadingState(false);
                        // The fragment's own list is cleared and refilled in place rather than
                        // replaced.
                        selector.getAmenityItems().clear();
                        List amenities = selector.getAmenityItems();
                        AmenitiesEvent.OnAmenitiesLoaded success = (AmenitiesEvent.OnAmenitiesLoaded) event;
                        CollectionsKt.addAll(amenities, success.getResponse().getAmenities());
                        Iterable selected = success.getResponse().getSelectedAmenities();
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(selected, 10));
                        Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minimumCapacity);
                        for (Object item : selected) {
                            map.put(((AmenityItem) item).getId(), item);
                        }
                        selector.setSelectedAmenities(MapsKt.toMutableMap(map));
                        selector.refreshLayout();
                    } else if (event instanceof AmenitiesEvent.OnGetTopAmenitiesError) {
                        selector.setEmptyState(true);
                    } else {
                        selector.setEmptyState(true);
                    }
                    return;
                }
        }
    }

    public SelectorObserver(AmenitiesSelectorFragment fragment, int kind) {
        this.kind = kind;
        this.selector = fragment;
    }
}
