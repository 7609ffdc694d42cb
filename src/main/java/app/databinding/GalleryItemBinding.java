/*
 * Binds a gallery item layout with an image, a selector overlay and counter text under a
 * RelativeLayout root, without variables or observed fields. The constructor maps three id-tagged
 * views into a four-slot array, passes them to GalleryItemViews in that class's parameter order,
 * and links the root to this binding. A single dirty bit drives rebinding: invalidateAll sets it
 * and requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.jalrelix.aluguel.R;

public class GalleryItemBinding extends GalleryItemViews {

    /**
     * Slot numbers for the three views found by id; slot 0 is the root.
     */
    public static final @Nullable SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.galleryItemImage, 1);
        viewIds.put(R.id.galleryItemSelector, 2);
        viewIds.put(R.id.galleryCounter, 3);
    }

    public GalleryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the counter in slot 3 first, then the image (slot 1) and the selector (slot 2).
        // This follows the GalleryItemViews parameter order, not the slot order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1],
              (RelativeLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);

        // The root's marker tag was cleared just before; this stores the binding as the root's
        // tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is no data to bind, so clearing the bit is all a rebind does here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
