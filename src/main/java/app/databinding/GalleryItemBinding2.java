/*
 * Binds a single-view layout through AbstractIconBinding by passing it the root ImageView. There
 * are no variables or observed fields, so the dirty-flag cycle only sets one bit in invalidateAll,
 * which also requests a rebind, and clears it in executeBindings. setVariable accepts every id
 * without storing anything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gallery_item, whose root is the photo ImageView itself. Galeria binds each grid
 * cell through it; it binds no variables.
 */
public class GalleryItemBinding2 extends AbstractIconBinding {

    public long mDirtyFlags = -1L;

    public GalleryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id table, mapBindings returns just the root at index 0, which the
        // private constructor casts to ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private GalleryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
