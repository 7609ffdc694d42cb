/*
 * Abstract data binding that keeps the card's favorite button, location icon, main photo, six
 * texts and separator, plus one bindable ImageBindingAdapters variable called item. The
 * constructor only stores the views it receives and passes localFieldCount to ViewDataBinding.
 * setItem is abstract, so each subclass decides how the holder reaches the views. getItem returns
 * the protected field, which is null until something outside this class stores a holder there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapters;

/**
 * Base binding of item_oferta, the listing card of the offer lists, bound to one listing holder
 * (item).
 */
public abstract class PropertyListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView mainPhoto;

    @NonNull
    public final TextView additionalInfoText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView priceDetailsText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeAndPriceText;

    @NonNull
    public final View separator;

    @Bindable
    protected ImageBindingAdapters item;

    public PropertyListItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       ImageButton favoriteButton, ImageView locationIcon,
                                       ImageView mainPhoto, TextView additionalInfoText,
                                       TextView addressText, TextView priceDetailsText,
                                       TextView tagText, TextView titleText,
                                       TextView typeAndPriceText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.locationIcon = locationIcon;
        this.mainPhoto = mainPhoto;
        this.additionalInfoText = additionalInfoText;
        this.addressText = addressText;
        this.priceDetailsText = priceDetailsText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.typeAndPriceText = typeAndPriceText;
        this.separator = separator;
    }

    public abstract void setItem(@Nullable ImageBindingAdapters item);

    /**
     * Only reads the field, so calling it never triggers a rebind.
     */
    @Nullable
    public ImageBindingAdapters getItem() {
        return item;
    }
}
