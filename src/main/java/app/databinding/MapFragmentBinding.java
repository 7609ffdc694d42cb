/*
 * Binds the map fragment to a ListingSearchViewModel and shows the progress bar only while the
 * view model's loading flag is true. It also hosts the included map_overlays layout as a
 * ShapeFabBinding. setMapViewModel and loading changes set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-registers on the current loading field,
 * sets the bar's visibility and then runs the overlays binding, which also shares the lifecycle
 * owner, invalidation and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.map.ListingSearchViewModel;
import br.com.jalrelix.aluguel.R;

import com.google.android.gms.maps.MapView;

public class MapFragmentBinding extends MapFragmentBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 hosts map_overlays, stored in slot 2; slot 1 is the progress
        // bar and slots 3 to 5 come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"map_overlays"},
            new int[] {2},
            new int[] {R.layout.map_overlays});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.area_desenho_mapa, 4);
        sViewsWithIds.put(R.id.miniFichaContainer, 5);
    }

    public MapFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for the overlays binding and 1 for the loading field; slots go by
        // position, so slot 4 (area_desenho_mapa) fills the first FrameLayout parameter.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[4]
            , (ShapeFabBinding) bindings[2]
            , (MapView) bindings[3]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[1]
            );
        setContainedBinding(this.mapOverlays);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in mask 0xe, so a full invalidation always recomputes the bar's
                // visibility.
                mDirtyFlags = 0x8L;
        }
        mapOverlays.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapOverlays.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setMapViewModel((ListingSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable ListingSearchViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            // 0x4 marks a new view model and also falls in mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapOverlays((ShapeFabBinding) object, fieldId);
            case 1 :
                return onChangeMapViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapOverlays(ShapeFabBinding MapOverlays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside mask 0xe; the overlays are rebound by executeBindingsOn on
                    // every pass regardless.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewModelLoading(ObservableBoolean MapViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapOverlays.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingSearchViewModel mapViewModel = mMapViewModel;
        ObservableBoolean mapViewModelLoading1 = null;
        int mapViewModelLoading = 0;
        // Mask 0xe is 0x8 | 0x4 | 0x2: full invalidation, new view model or loading change.
        long loadingDirty = dirtyFlags & 0xeL;

        if (loadingDirty != 0) {
            if (mapViewModel != null) {
                mapViewModelLoading1 = mapViewModel.loading;
            }
            // Re-points local field 1 at the current view model's loading field, so a replaced
            // view model stops triggering rebinds here.
            updateRegistration(1, mapViewModelLoading1);
            boolean mapViewModelLoadingGet;
            if (mapViewModelLoading1 != null) {
                mapViewModelLoadingGet = mapViewModelLoading1.get();
            } else {
                // A null view model counts as not loading.
                mapViewModelLoadingGet = false;
            }
            if (loadingDirty != 0) {
                dirtyFlags |= mapViewModelLoadingGet ? 0x20L : 0x10L;
            }
            if (!mapViewModelLoadingGet) {
                // 8 is View.GONE and the default 0 is View.VISIBLE. Example: setMapViewModel with
                // loading false gives flags 0x4, the get returns false and the bar is hidden. When
                // loading later becomes true, flag 0x2 brings the visibility back to 0.
                mapViewModelLoading = 8;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(mapViewModelLoading);
        }
        executeBindingsOn(mapOverlays);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
