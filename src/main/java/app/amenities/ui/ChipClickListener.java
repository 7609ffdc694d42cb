/*
 * Handles clicks on amenity chips in the selector, with kind choosing the action. Kind 1 removes
 * an amenity from the selection and rebuilds the chip row so that up to four selected amenities
 * show as chips, plus an overflow chip when more are selected. Every other kind hands the chip and
 * amenity to the fragment's selectChip. All state read and changed here lives on the fragment: the
 * selected map, the chip group and the card.
 */
package app.amenities.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem;
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment;
import com.jalderex.filter.amenities.selector.view.AdjustItemsOnRemovalTitles;
import com.jalderex.filter.amenities.selector.view.ChipType;
import com.jalderex.filter.amenities.selector.view.FilterCard;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;


public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final AmenitiesSelectorFragment selector;
    public final Chip chip;
    public final AmenityItem amenity;

    @Override
    public final void onClick(View view) {
        // Kind 0 and the default branch make the same call, so only kind 1 differs.
        switch (kind) {
            case 0:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    Chip chip = this.chip;
                    AmenityItem amenity = this.amenity;
                    selector.selectChip(chip, amenity);
                    return;
                }
            case 1:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    Chip chip = this.chip;
                    AmenityItem amenity = this.amenity;
                    // The selected map is keyed by amenity id, so removal goes by id; removing it
                    // first means every later step already sees the reduced selection.
                    selector.getSelectedAmenities().remove(amenity.getId());
                    ViewGroup group = selector.getResourceProvider().getCgSelectedAmenities();
                    // The chip group may be null, in which case neither this removal nor the
                    // hidden-chip sweep below does anything.
                    if (group != null) {
                        group.removeView(chip);
                    }
                    // Drop the chip that stands for the hidden amenities
                    ViewGroup chipGroup = selector.getResourceProvider().getCgSelectedAmenities();
                    if (chipGroup != null) {
                        Sequence<View> children = ViewGroupKt.getChildren(chipGroup);
                        if (children != null) {
                            int index = 0;
                            for (Iterator<View> iterator = children.iterator(); iterator.hasNext();) {
                                View child = iterator.next();
                                int next = index + 1;
                                // Children are matched by reference against ChipType.HIDDEN on
                                // their tag, and only matching views are removed.
                                if (child.getTag() == ChipType.HIDDEN) {
                                    chipGroup.removeViewAt(index);
                                }
                                index = next;
                            }
                        }
                    }
                    ChipGroup chips = selector.getResourceProvider().getCgSelectedAmenities();
                    Sequence titles;
                    Sequence chipViews;
                    if (chips != null && (chipViews = ViewGroupKt.getChildren(chips)) != null) {
                        // Titles are produced lazily by mapping each remaining chip through
                        // AdjustItemsOnRemovalTitles; with no chip group the sequence stays null
                        // and every selected amenity is then treated as already shown.
                        titles = SequencesKt.map(chipViews,
                                AdjustItemsOnRemovalTitles.INSTANCE);
                    } else {
                        titles = null;
                    }
                    // Collect the first selected amenities that have no chip shown any more
                    Iterable firstSelected = CollectionsKt.take(selector.getSelectedAmenities().values(),
                            Math.min(selector.getSelectedAmenities().size(), 4));
                    // Example: six amenities are selected and one shown chip is clicked, leaving
                    // five; the first four in map order are checked, and any whose name matches no
                    // chip title is collected here to get a chip of its own.
                    ArrayList missing = new ArrayList<>();
                    for (Object element : firstSelected) {
                        AmenityItem item = (AmenityItem) element;
                        boolean shown;
                        if (titles != null) {
                            String title = item.getName();
                            // The index is that of the first chip whose title matches, or -1 when
                            // no chip matches.
                            int index = SequencesKt.indexOf(titles, title);
                            // Matching is by name only, so two amenities with the same name both
                            // count as shown if one chip carries that title.
                            shown = index >= 0;
                        } else {
                            shown = true;
                        }
                        if (!shown) {
                            missing.add(element);
                        }
                    }
                    ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missing, 10));
                    for (AmenityItem item : (ArrayList<AmenityItem>) missing) {
                        selector.addSelectedChip(item);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                    // More than four selected means some amenities have no chip, so an overflow
                    // chip is added; with exactly four none is added.
                    if (selector.getSelectedAmenities().size() > 4) {
                        selector.addOverflowChip();
                    }
                    // After the chip row has changed, the card container is refreshed if a card
                    // exists, then the summary is updated and the removed amenity is passed to
                    // restoreItem.
                    FilterCard filterCard = selector.getCard();
                    if (filterCard != null) {
                        filterCard.refreshContainer();
                    }
                    selector.updateSummary();
                    selector.restoreItem(amenity);
                    return;
                }
            default:
                {
                    AmenitiesSelectorFragment selector = this.selector;
                    Chip chip = this.chip;
                    AmenityItem amenity = this.amenity;
                    selector.selectChip(chip, amenity);
                    return;
                }
        }
    }

    public ChipClickListener(AmenitiesSelectorFragment fragment,
                             Chip chip, AmenityItem item, int kind) {
        this.kind = kind;
        this.selector = fragment;
        this.amenity = item;
        this.chip = chip;
    }
}
