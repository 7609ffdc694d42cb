/*
 * Abstract data-binding holder for a map overlay with two floating action buttons, an icon, a
 * bottom bar with an arrow and two Triangle shapes, and title, subtitle and price texts. It also
 * carries two bindable variables, a MapStateCallback and a ListingSearchViewModel, whose setters a
 * concrete subclass implements to push their state into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.map.ListingSearchViewModel;
import app.map.MapStateCallback;

import br.com.jalrelix.imoveis.ui.shapes.Triangle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ShapeFabBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton primaryFab;

    @NonNull
    public final FloatingActionButton secondaryFab;

    @NonNull
    public final ImageView iconImage;

    /**
     * Named bottomBar here, although the constructor receives it as parentView.
     */
    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final Triangle leftTriangle;

    @NonNull
    public final Triangle rightTriangle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * Set by the subclass's setFirstViewModel; getFirstViewModel returns null until then.
     */
    @Bindable
    public MapStateCallback mFirstViewModel;

    /**
     * Set by the subclass's setSecondViewModel; getSecondViewModel returns null until then.
     */
    @Bindable
    public ListingSearchViewModel mSecondViewModel;

    /**
     * Each view is assigned once to a final field, so the binding never points at different views
     * after construction.
     */
    public ShapeFabBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton primaryFab, FloatingActionButton secondaryFab, ImageView iconImage, RelativeLayout parentView, ImageView arrowImage, TextView labelText, Triangle leftTriangle, Triangle rightTriangle, TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.iconImage = iconImage;
        this.bottomBar = parentView;
        this.arrowImage = arrowImage;
        this.leftTriangle = leftTriangle;
        this.rightTriangle = rightTriangle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setFirstViewModel(@Nullable MapStateCallback firstViewModel);

    public abstract void setSecondViewModel(@Nullable ListingSearchViewModel secondViewModel);

    @Nullable
    public MapStateCallback getFirstViewModel() {
        return mFirstViewModel;
    }

    @Nullable
    public ListingSearchViewModel getSecondViewModel() {
        return mSecondViewModel;
    }

}
