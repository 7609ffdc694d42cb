/*
 * One adapter item-click listener serving three screens, with the constructor overload fixing
 * which. In the gallery grid, a click opens the full-screen viewer at the tapped photo. In the
 * gallery picker, a click toggles a photo's selection, capped at 20, and renumbers the visible
 * selection badges. In the legacy filters list, a click stores the chosen filter rule, updates the
 * selected-type label and the static subtype, then clicks the selected-type layout.
 */
package app.filters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.HomePhoto;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.ui.activities.Galeria;
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen;
import br.com.jalrelix.imoveis.ui.activities.GalleryPicker;
import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;
import br.com.jalrelix.imoveis.util.Util;

import java.util.Iterator;
import java.util.Objects;

import filters.FilterDescriptor;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set only by the constructors: 0 for Galeria, 1 for GalleryPicker, 2 for
     * LegacyFiltersActivity. onItemClick casts target to the matching type.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Stays true except in the filters branch when the chosen name is the all-listings option.
        boolean selectable = true;
        switch (this.kind) {
            case 0:
                Galeria galeria = (Galeria) this.target;
                int i2 = Galeria.DEFAULT_INDEX;
                Objects.requireNonNull(galeria);
                Object tag = view.getTag();
                // Clicks on views without a GalleryViewHolder are ignored.
                if (tag instanceof Galeria.GalleryViewHolder) {
                    Galeria.GalleryViewHolder galleryItemTag = (Galeria.GalleryViewHolder) tag;
                    // The viewer opens at the tapped holder's position with its gallery list
                    // hidden, and the result returns to Galeria under request code 32.
                    Intent intent = new Intent(galeria, GalleryFullScreen.class);
                    intent.putExtra("GALLERY_LISTING_INFO_KEY", galeria.listingInfo);
                    intent.putExtra("CONTACT_INDEX_KEY", galeria.contactIndex);
                    intent.putExtra("REFERENCE_INDEX", galleryItemTag.position);
                    intent.putExtra("screenSource", "galleryFullScreen");
                    intent.putExtra("SHOW_GALLERY_LIST", false);
                    galeria.startActivityForResult(intent, 32);
                    return;
                }
                return;
            case 1:
                GalleryPicker galleryPicker = (GalleryPicker) this.target;
                int i3 = GalleryPicker.DEFAULT_INDEX;
                Objects.requireNonNull(galleryPicker);
                HomePhoto item = (HomePhoto) adapterView.getAdapter().getItem(position);
                GalleryPicker.GalleryPickerAdapter.PickerItemViewHolder photoTag = (GalleryPicker.GalleryPickerAdapter.PickerItemViewHolder) view.getTag();
                // Items without a picker holder are ignored, including the menu refresh at the
                // end.
                if (photoTag != null) {
                    // A visible overlay marks a selected photo, so this branch deselects it.
                    if (photoTag.overlay.getVisibility() != View.GONE) {
                        photoTag.overlay.setVisibility(View.GONE);
                        for (HomePhoto photo : galleryPicker.selectedImages) {
                            // Photos are matched by image URL, and only the first match is
                            // removed. Breaking right after remove keeps the for-each iterator
                            // from failing on the changed list.
                            if (photo.getUrlImagem().equals(item.getUrlImagem())) {
                                galleryPicker.selectedImages.remove(photo);
                                break;
                            }
                        }
                        // Renumber the visible photos after one was deselected
                        for (int i4 = 0; i4 < adapterView.getChildCount(); i4++) {
                            GalleryPicker.GalleryPickerAdapter.PickerItemViewHolder childTag = (GalleryPicker.GalleryPickerAdapter.PickerItemViewHolder) adapterView.getChildAt(i4).getTag();
                            if (childTag != null) {
                                HomePhoto childItem = (HomePhoto) adapterView.getAdapter().getItem(childTag.position);
                                // order becomes the list index of the first selected photo with
                                // the child's URL, or -1 if none matches.
                                Iterator<HomePhoto> iterator = galleryPicker.selectedImages.iterator();
                                int order;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        order = -1;
                                        break;
                                    }
                                    HomePhoto photo = iterator.next();
                                    if (photo.getUrlImagem().equals(childItem.getUrlImagem())) {
                                        order = galleryPicker.selectedImages.indexOf(photo);
                                        break;
                                    }
                                }
                                if (order >= 0) {
                                    childTag.counter.setVisibility(View.VISIBLE);
                                    TextView orderText = childTag.counter;
                                    // Badges are 1-based. For example, with A, B and C selected,
                                    // deselecting A makes B show 1 and C show 2.
                                    order++;
                                    orderText.setText(String.valueOf(order));
                                } else {
                                    childTag.counter.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (galleryPicker.selectedImages.size() < 20) {
                        galleryPicker.selectedImages.add(item);
                        photoTag.overlay.setVisibility(View.VISIBLE);
                        photoTag.counter.setVisibility(View.VISIBLE);
                        photoTag.counter.setText(String.valueOf(galleryPicker.selectedImages.size()));
                    } else {
                        // At 20 photos the click only shows the limit snackbar, and nothing is
                        // added.
                        Util.exibeSnackBar(R.string.error_over_limit_pictures, view);
                    }
                    // The options menu is refreshed whenever the selection ends with at most one
                    // photo, which covers going from none to one and back.
                    if (galleryPicker.selectedImages.size() <= 1) {
                        galleryPicker.invalidateOptionsMenu();
                    }
                }
                return;
            default:
                LegacyFiltersActivity legacyFiltersActivity = (LegacyFiltersActivity) this.target;
                int i7 = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity);
                legacyFiltersActivity.setSelectedFilterRule(((FilterDescriptor) adapterView.getItemAtPosition(position)).getFilterRule());
                String name2 = legacyFiltersActivity.getSelectedFilterRule().getName();
                // An empty rule name leaves the label and ParamsSERP.SubtipoImovel unchanged, but
                // the rule itself is still stored.
                if (!TextUtils.isEmpty(name2)) {
                    TextView selectedTypeView = legacyFiltersActivity.findTextView(R.id.txt_selected_type);
                    selectedTypeView.setText(name2);
                    // The all-listings choice is shown unselected, like the reset label in
                    // FiltersClickListener.
                    if (legacyFiltersActivity.isAllListings(name2)) {
                        selectable = false;
                    }
                    selectedTypeView.setSelected(selectable);
                    ParamsSERP.SubtipoImovel = name2;
                }
                // Runs the selected-type layout's own click listener after the choice is recorded.
                legacyFiltersActivity.secondaryBinding.selectedTypeLayout.callOnClick();
                return;
        }
    }

    public ListItemClickListener(Galeria target) {
        this.kind = 0;
        this.target = target;
    }

    public ListItemClickListener(GalleryPicker target) {
        this.kind = 1;
        this.target = target;
    }

    public ListItemClickListener(LegacyFiltersActivity target) {
        this.kind = 2;
        this.target = target;
    }
}
