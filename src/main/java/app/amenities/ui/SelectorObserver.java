package app.amenities.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem;
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import amenities.AmenitiesEvent;
import app.json.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Kind 0 expects a List of AmenityItem. Any other kind expects an AmenitiesEvent, and a different
 * type throws ClassCastException.
 */
public final class SelectorObserver implements Observer {
    public final int kind;
    public final AmenitiesSelectorFragment selector;

    @Override
    public final void onChanged(Object o) {
        int minimumCapacity = 16;
        switch (kind) {
            case 0:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    Iterable items = (List) o;
                    // The map and every chip are cleared before rebuilding, so no stale chip
                    // survives.
                    selector.selectedAmenities.clear();
                    ViewGroup group = selector.getBinding().getChipGroup();
                    if (group != null) {
                        group.removeAllViews();
                    }
                    int capacity = CollectionUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                    // The capacity is never below 16. LinkedHashMap keeps input order, and a
                    // repeated id replaces the earlier item while keeping its first position.
                    Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minimumCapacity);
                    for (Object item : items) {
                        map.put(((AmenityItem) item).id, item);
                    }
                    selector.selectedAmenities = MapsKt.toMutableMap(map);
                    selector.showSelectedAmenities();
                    return;
                }
            default:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    AmenitiesEvent event = (AmenitiesEvent) o;
                    // Loading shows the progress indicator. Success hides it and rebuilds both the
                    // amenities and the selection.
                    if (event instanceof AmenitiesEvent.Loading) {
                        selector.showLoading(true);
                    } else if (event instanceof AmenitiesEvent.Success) {
                        selector.showLoading(false);
                        // The list is cleared and refilled in place, so the same object that
                        // SelectorClickListener copies stays current.
                        selector.amenities.clear();
                        List amenities = selector.amenities;
                        AmenitiesEvent.Success success = (AmenitiesEvent.Success) event;
                        CollectionsKt.addAll(amenities, success.data.amenities);
                        Iterable selected = success.data.selected;
                        int capacity = CollectionUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(selected, 10));
                        Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minimumCapacity);
                        for (Object item : selected) {
                            map.put(((AmenityItem) item).id, item);
                        }
                        selector.selectedAmenities = MapsKt.toMutableMap(map);
                        selector.showSelectedAmenities();
                    } else if (event instanceof AmenitiesEvent.Error) {
                        selector.showError(true);
                    } else {
                        // Any unrecognised event shows the error, just as Error does.
                        selector.showError(true);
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
