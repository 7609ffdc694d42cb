/*
 * Map tap listener bound to one MapFragment. A tap on the map hides the fragment's mini detail
 * card and dismisses its snackbar when either exists. setPolygon writes the drawn polygon and its
 * on/off flag into fragment fields, which the marker rebuild in MapStateObserver later reads to
 * filter and draw markers.
 */
package app.map;

import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import minidetail.MiniDetailListing;

public final class MapClickHandler implements GoogleMap.OnMapClickListener {
    public final MapFragment fragment;

    /**
     * Requests more listings, then stores the polygon. The next marker rebuild reads polygonPoints
     * and polygonActive, and polygonActive turns polygon filtering on or off.
     */
    public void setPolygon(List latLngsPoligon, boolean polygonActive) {
        // All state lives on the fragment; this handler keeps none of its own.
        MapFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListingSearchViewModel listingSearchViewModel = fragment.listingSearchViewModel;
        // No request is made if the fragment has no view model yet; the polygon is still stored.
        if (listingSearchViewModel != null) {
            listingSearchViewModel.loadMoreListings();
        }
        Intrinsics.checkNotNullExpressionValue(latLngsPoligon, "latLngsPoligon");
        // Stored as given, with no copy, so later changes to the caller's list show up in the next
        // rebuild.
        fragment.latLngList = latLngsPoligon;
        fragment.polygonActive = polygonActive;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MapFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The card is only hidden if it has been created; otherwise the tap does nothing to it.
        MiniDetailListing miniDetailListing = fragment.miniDetailListing;
        if (miniDetailListing != null) {
            Intrinsics.checkNotNull(miniDetailListing);
            miniDetailListing.hide();
        }
        BaseTransientBottomBar baseTransientBottomBar = fragment.snackbar;
        // snackbar is null while no message is showing.
        if (baseTransientBottomBar != null) {
            baseTransientBottomBar.dismiss();
        }
    }

    /**
     * kind is accepted but not stored, so every instance acts the same.
     */
    public MapClickHandler(MapFragment mapFragment, int kind) {
        this.fragment = mapFragment;
    }
}
