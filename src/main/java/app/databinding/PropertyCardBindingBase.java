/*
 * Keeps the location icon, main photo and separator out of the ten views its constructor receives
 * by position. The favorite button and all seven text views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ImageView mainPhoto;
    @NonNull
    public final View separator;
    public PropertyCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton favoriteButton, ImageView locationIcon, ImageView mainPhoto, TextView additionalInfosText
        , TextView addressText, TextView enterpriseText, TextView priceText, TextView propertyTagText
        , TextView propertyTypeAndValueText, View separator
        ) {
        // _localFieldCount goes straight to ViewDataBinding; PropertyCardBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.locationIcon = locationIcon;
        this.mainPhoto = mainPhoto;
        this.separator = separator;
    }
}
