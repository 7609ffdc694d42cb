/*
 * Abstract data binding that keeps the card's action button, two images, four texts and separator,
 * plus one bindable ImageBindingAdapters variable called location. The constructor only stores the
 * views handed to it. setLocation is left to subclasses, which decide how the holder reaches the
 * views. getLocation returns the protected field, so it is null until something outside this class
 * writes it.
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
 * Base binding of item_oferta_mini, the small listing card of the similar listings row, bound to
 * one listing holder (location).
 */
public abstract class ItemListingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView characteristicsText;

    @NonNull
    public final TextView highlightText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View separator;

    @Bindable
    protected ImageBindingAdapters location;

    public ItemListingBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageButton actionButton, ImageView leftImage, ImageView photoImage,
                              TextView addressText, TextView characteristicsText,
                              TextView highlightText, TextView priceText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.photoImage = photoImage;
        this.addressText = addressText;
        this.characteristicsText = characteristicsText;
        this.highlightText = highlightText;
        this.priceText = priceText;
        this.separator = separator;
    }

    public abstract void setLocation(@Nullable ImageBindingAdapters location);

    @Nullable
    public ImageBindingAdapters getLocation() {
        return location;
    }
}
