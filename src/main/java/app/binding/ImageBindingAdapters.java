/*
 * Wraps one listing and a Context for data-bound cards. Its getters compute the price text and the
 * favorite icon whenever a binding reads them. The static imageUrl adapter loads photos into
 * ImageViews. The price depends on the business type of the stored filter, which is fetched on
 * every call, so a changed filter shows on the next rebind without building a new holder.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;

import org.koin.java.KoinJavaComponent;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.ext.AppImageLoader;
import kotlin.Lazy;
import listing2.ListingUtils;

/**
 * Observable holder of one listing for the data-bound listing cards (similar listings, offer
 * items and launch pagers), with the image binding adapter the cards use for their photos.
 */
public class ImageBindingAdapters extends BaseObservable {
    public final ImovelBase listing;

    public final Context context;

    /** The stored filter, read on every bind so price and subtitle follow the current business. */
    public final Lazy<LoadFilterParamsInteractor> businessUseCase =
            KoinJavaComponent.inject(LoadFilterParamsInteractor.class);

    public ImageBindingAdapters(ImovelBase listing, Context context) {
        this.listing = listing;
        this.context = context;
    }

    /** The price of the listing for the business of the stored filter ("" without a filter). */
    public String getPriceText() {
        // Koin resolves the interactor on the first getValue and reuses it after that.
        FilterParams params = businessUseCase.getValue().execute();
        // Null params and a null business type both fall back to "", which is then passed to
        // ListingUtils as the business.
        String business = params != null && params.getBusinessType() != null ? params.getBusinessType() : "";
        return ListingUtils.getPriceText(listing, business);
    }

    /** The card's favorite button icon: filled while the listing is a favorite. */
    public Drawable getFavoriteIcon() {
        // Reads isFavorite on each call, so a rebind after the favorite state changes swaps the
        // icon.
        return ContextCompat.getDrawable(context,
                listing.isFavorite() ? R.drawable.ic_card_favorite_filled : R.drawable.ic_card_favorite);
    }

    /** Loads the photo at url into the view; an empty or missing url leaves the view as it is. */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            AppImageLoader loader = AppImageLoader.Companion.getInstance();
            loader.load(url);
            loader.into(view);
        }
    }
}
