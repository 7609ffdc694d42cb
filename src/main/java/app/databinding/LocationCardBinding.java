/*
 * Binds a listing card to an ImageBindingAdapters object held in the location variable.
 * setLocation registers that object for change callbacks and marks the binding dirty, and
 * onFieldChange marks it dirty again when the object reports a change. executeBindings then reads
 * the listing through ListingUtils and the object's own getters, and pushes icons, photo, texts
 * and a highlight background into the views. A dirtyFlags bitmask guarded by synchronized(this)
 * records what needs rebinding; executeBindings copies and clears it under the lock, so a change
 * that arrives mid-bind schedules another pass instead of being lost.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ImageBindingAdapters;
import listing2.ListingUtils;

import br.com.jalrelix.aluguel.R;

public class LocationCardBinding extends ItemListingBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 0x1 means the location object or one of its fields changed, and bit 0x2 means
     * invalidateAll ran; the starting value of -1 sets every bit, so the first executeBindings
     * binds all views.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view_separator, 8);
    }

    public LocationCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree into a 9-slot array, indices 0 to 8, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private LocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must line up with the argument order of ItemListingBinding's
        // constructor; slot 0 is the CardView root.
        super(bindingComponent, root, 1, (ImageButton) bindings[6], (ImageView) bindings[7], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[8]);
        // Clears the tags the layout used to mark bound views, once those views have been found.
        this.actionButton.setTag(null);
        this.leftImage.setTag(null);
        this.photoImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.characteristicsText.setTag(null);
        this.addressText.setTag(null);
        this.priceText.setTag(null);
        this.highlightText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which still falls inside the 0x3 mask tested in executeBindings, so
            // every view is rebound on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int field) {
        // Only slot 0, the registered location object, is watched; field id 0 sets bit 0x1 and
        // returns true so a rebind is requested, while any other id returns false.
        switch (index) {
            case 0:
                ImageBindingAdapters local = (ImageBindingAdapters) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear the flags under the lock, then do all the view work on the local copy
        // outside it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable androidxDatabindingAdaptersImageViewBindingAdaptersBindDrawableValue = null,
                backgroundDrawable = null;
        ImageBindingAdapters dataLocation = location;
        Drawable icLocationBlue = null;
        String dataLocationImovelFotoPrincipal = null,
                addressSubtitle = null,
                characteristics = null,
                highlightLabel = null,
                price = null;

        // When location is null every value stays null, so the views receive null images, texts
        // and background on that pass.
        if ((dirtyFlags & 0x3) != 0) {
            if (dataLocation != null) {
                icLocationBlue = ContextCompat.getDrawable(dataLocation.context,
                        R.drawable.ic_location_blue);
                backgroundDrawable = ListingUtils.getBackgroundDrawable(dataLocation.listing);
                dataLocationImovelFotoPrincipal = dataLocation.listing.getFotoPrincipal();
                addressSubtitle = ListingUtils.buildAddressSubtitle(dataLocation.listing);
                androidxDatabindingAdaptersImageViewBindingAdaptersBindDrawableValue =
                        dataLocation.getFavoriteIcon();
                highlightLabel = ListingUtils.getHighlightLabel(dataLocation.listing);
                price = dataLocation.getPriceText();
                characteristics = ListingUtils.buildCharacteristicsText(dataLocation.listing);
            }
        }

        // This block tests the same mask as the one above, so values computed there always reach
        // the views in the same pass.
        if ((dirtyFlags & 0x3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.actionButton,
                    androidxDatabindingAdaptersImageViewBindingAdaptersBindDrawableValue);
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, icLocationBlue);
            ImageBindingAdapters.loadImage(this.photoImage, dataLocationImovelFotoPrincipal);
            TextViewBindingAdapter.setText(this.characteristicsText, characteristics);
            TextViewBindingAdapter.setText(this.addressText, addressSubtitle);
            TextViewBindingAdapter.setText(this.priceText, price);
            ViewBindingAdapter.setBackground(this.highlightText, backgroundDrawable);
            TextViewBindingAdapter.setText(this.highlightText, highlightLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other id returns false so the caller knows
        // it was not handled here.
        if (5 == variableId) {
            setLocation((ImageBindingAdapters) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocation(@Nullable ImageBindingAdapters Location) {
        // updateRegistration(0, ...) swaps the object watched in slot 0, so later changes on the
        // new object arrive in onFieldChange with index 0.
        updateRegistration(0, Location);
        this.location = Location;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Notifies listeners of property 5, then asks for a rebind that runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
