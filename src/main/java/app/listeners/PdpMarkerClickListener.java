/*
 * Handles a marker tap on the listing detail map by posting the current listing to the view
 * model's email event, when one is loaded.
 */
package app.listeners;

import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class PdpMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final PdpActivity activity;
    @Override
    public final boolean onMarkerClick(Marker marker) {
        PdpActivity pdpActivity = activity;
        int i = PdpActivity.DEFAULT_FLAG;
        ListingDetailViewModel vm = pdpActivity.getViewModel();
        if (vm.currentImovel.get() != null) {
            vm.openEmailEvent.postValue(vm.currentImovel.get());
            // Returning true on both paths consumes the tap, so the map skips its default marker
            // behavior.
            return true;
        }
        return true;
    }
    public PdpMarkerClickListener(PdpActivity pdpActivity) {
        this.activity = pdpActivity;
    }
}
