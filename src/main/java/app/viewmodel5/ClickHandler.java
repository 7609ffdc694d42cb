/*
 * Routes clicks from three kinds of views through one listener class. Each constructor fixes kind
 * and stores a target whose type matches it, and onClick casts target back according to kind. Kind
 * 0 passes position to a gallery callback's listener, and kind 1 handles filter buttons on a
 * LegacyFiltersActivity. Kind 2 passes position to an image carousel adapter's listener when one
 * is set, and any other kind does nothing.
 */
package app.viewmodel5;

import android.view.View;
import android.widget.Button;

import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;

import com.brimeria.zap.views.imagegallery.carousel.ImageCarouselView;

import java.util.Objects;

import app.carousel.ImageCarouselAdapter;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The constructors only set 0, 1 and 2, and each value must go
     * with the matching target type or the cast in onClick fails.
     */
    public final int kind;
    public final Object target;
    /**
     * Fixed at construction. The carousel and gallery branches pass it on unchanged, while the
     * filter branch treats 0 as the type-button group.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            default: {
                break;
            }
            case 2: {
                ImageCarouselAdapter imageCarouselAdapter = (ImageCarouselAdapter)this.target;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageCarouselAdapter, "this$0");
                ImageCarouselView.OnImageSelectedListener onImageSelectedListener = imageCarouselAdapter.listener;
                // A carousel with no listener set ignores the click.
                if (onImageSelectedListener == null) break;
                onImageSelectedListener.onImageSelected(position);
                break;
            }
            case 1: {
                int index;
                LegacyFiltersActivity legacyFiltersActivity = (LegacyFiltersActivity)this.target;
                int position = this.position;
                int initialState = LegacyFiltersActivity.defaultFlag;
                Objects.requireNonNull(legacyFiltersActivity);
                // Any position other than 0 toggles only the tapped view, with no callback: a
                // selected view becomes unselected and an unselected one becomes selected.
                if (position != 0) {
                    view.setSelected(view.isSelected() ^ true);
                    break;
                }
                // Selects the tapped button, reports its index and deselects the rest. If view is
                // not in typeButtons, all end up deselected and no callback fires.
                for (index = 0; index < legacyFiltersActivity.getTypeButtons().length; ++index) {
                    Button button = legacyFiltersActivity.getTypeButtons()[index];
                    if (button == view) {
                        // Selection is set before the callback, so selectTransaction already sees
                        // the new state.
                        button.setSelected(true);
                        legacyFiltersActivity.selectTransaction(index);
                        continue;
                    }
                    button.setSelected(false);
                }
                break;
            }
            case 0: {
                PhotoGallery.GalleryCallback galleryCallback = (PhotoGallery.GalleryCallback)this.target;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryCallback, "this$0");
                galleryCallback.listener.onItemClick(position);
                break;
            }
        }
    }

    /**
     * Builds the filter-button variant, kind 1; the other two constructors give kinds 2 and 0.
     */
    public ClickHandler(LegacyFiltersActivity legacyFiltersActivity, int position) {
        this.kind = 1;
        this.target = legacyFiltersActivity;
        this.position = position;
    }

    public ClickHandler(ImageCarouselAdapter imageCarouselAdapter, int position) {
        this.kind = 2;
        this.target = imageCarouselAdapter;
        this.position = position;
    }

    public ClickHandler(PhotoGallery.GalleryCallback galleryCallback, int position) {
        this.kind = 0;
        this.target = galleryCallback;
        this.position = position;
    }
}
