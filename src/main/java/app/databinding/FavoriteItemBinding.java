/*
 * Abstract binding for one favorite row. A subclass constructor hands over every view, and only
 * the two image buttons, two image views and the separator are kept. Two bindable fields carry the
 * row's data: the favorite shown and the listener for its clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel5.FavoriteListener;
import br.com.jalrelix.imoveis.domain.ImovelFavorito;

public abstract class FavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton favoriteButton;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final ImageView ratingIcon;
    @NonNull
    public final View separator;
    /**
     * Set through the subclass's setVariable with id 1. It is read only when a click arrives, so
     * it may still be null then.
     */
    @Bindable
    public ImovelFavorito favorite;
    /**
     * Set through setVariable with id 2. While it is null, the subclass ignores clicks on the row
     * and its buttons.
     */
    @Bindable
    public FavoriteListener callbacks;

    public FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton shareButton, ImageButton favoriteButton, ImageView photoImage,
                               ImageView ratingIcon, LinearLayout infoLayout, RelativeLayout favoriteBottomLayout,
                               RelativeLayout favoriteTopLayout, TextView addDateText, TextView addressText,
                               TextView priceText, TextView subtypeText, TextView propertyTypeText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.photoImage = photoImage;
        this.ratingIcon = ratingIcon;
        this.separator = separator;
    }
}
