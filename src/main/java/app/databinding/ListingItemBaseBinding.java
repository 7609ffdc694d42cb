/*
 * Abstract data binding that keeps the row's image, address, features, price and subtype views,
 * plus a public bindable ImovelObservable called mListing. The constructor only stores the views,
 * and setListing is abstract, so subclasses decide how the listing reaches them. mListing has no
 * getter, so code that needs the current listing reads the field directly, and it is null until
 * something writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listeners.ImovelObservable;

/**
 * Listing row of item_imoveis_similares: photo, address, features, price and subtype, bound to one
 * listing; ListingItemBinding fills the views.
 */
public abstract class ListingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView features;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView subType;

    @Bindable
    public ImovelObservable mListing;

    protected ListingItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, TextView address, TextView features, TextView price, TextView subType) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.address = address;
        this.features = features;
        this.price = price;
        this.subType = subType;
    }

    public abstract void setListing(@Nullable ImovelObservable listing);
}
