/*
 * Abstract ViewDataBinding that stores the counter text, photo and overlay views handed to its
 * constructor. Code can use those fields whichever subclass binds the layout. localFieldCount is
 * passed to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of gallery_picker_item: a device photo, the overlay shown while it is selected and
 * its selection number.
 */
public abstract class GalleryItemViews extends ViewDataBinding {
    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout overlay;

    public GalleryItemViews(Object bindingComponent, View root, int localFieldCount,
                            TextView counter, ImageView image, RelativeLayout overlay) {
        super(bindingComponent, root, localFieldCount);
        this.counter = counter;
        this.image = image;
        this.overlay = overlay;
    }
}
