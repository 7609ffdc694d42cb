/*
 * Holds the map fragment's views, the included overlays binding and the bindable mMapViewModel.
 * The subclass's setMapViewModel fills that field, and getMapViewModel returns it, null until a
 * view model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.map.ListingSearchViewModel;

import com.google.android.gms.maps.MapView;

public abstract class MapFragmentBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FrameLayout drawAreaContainer;
    @NonNull
    public final ShapeFabBinding mapOverlays;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout miniFichaContainer;
    @NonNull
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are positional; areaDesenhoMapa is stored as drawAreaContainer, and
     * _localFieldCount goes straight to ViewDataBinding, where MapFragmentBinding passes 2.
     */
    public MapFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout areaDesenhoMapa, ShapeFabBinding mapOverlays, MapView mapView, FrameLayout miniFichaContainer
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawAreaContainer = areaDesenhoMapa;
        this.mapOverlays = mapOverlays;
        this.mapView = mapView;
        this.miniFichaContainer = miniFichaContainer;
        this.progressBar = progressBar;
    }
    public abstract void setMapViewModel(@Nullable ListingSearchViewModel MapViewModel);

    @Nullable
    public ListingSearchViewModel getMapViewModel() {
        return mMapViewModel;
    }

        @Bindable
        public ListingSearchViewModel mMapViewModel;
}
