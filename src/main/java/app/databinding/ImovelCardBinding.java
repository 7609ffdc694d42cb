/*
 * Abstract data-binding base for a card layout. The constructor fixes the card's button, two
 * images, title and separator view once, and the class holds a ListingDetailViewModel variable. A
 * concrete subclass such as PhotoGalleryBinding implements setViewModel, stores the model in
 * mViewModel and turns it into view state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listeners.ListingDetailViewModel;

public abstract class ImovelCardBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separatorView;

    /**
     * Written by the subclass's setViewModel; getViewModel reads it back and returns null until a
     * model has been set.
     */
    @Bindable
    public ListingDetailViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve;
     * PhotoGalleryBinding passes 1 for its observed current-listing field.
     */
    public ImovelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RelativeLayout parentView, ImageView leftImage, ImageView rightImage, TextView titleText, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(@Nullable ListingDetailViewModel viewModel);

    @Nullable
    public ListingDetailViewModel getViewModel() {
        return mViewModel;
    }

}
