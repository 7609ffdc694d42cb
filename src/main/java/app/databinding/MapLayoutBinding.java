/*
 * Abstract data-binding holder for a map screen: the MapView, the back and share buttons, the
 * container layout and the included bottom-sheet binding are final fields set once in the
 * constructor, and a concrete subclass supplies any rebinding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The bottom sheet is an included layout, so its own views are reached through this nested
     * binding rather than through fields on this class.
     */
    @NonNull
    public final AbstractToolbarBinding bottomSheet;

    public MapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, AppCompatImageButton shareButton, ConstraintLayout container, MapView mapView, AbstractToolbarBinding bottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.container = container;
        this.mapView = mapView;
        this.bottomSheet = bottomSheet;
    }

}
