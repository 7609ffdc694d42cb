/*
 * Registers on the map for camera-idle events, tied to one activity and one place type. Both
 * fields are public and final, set once by the constructor. onCameraIdle reads neither field and
 * changes no state.
 */
package listeners;

import br.com.jalrelix.imoveis.enums.PlaceTypes;
import br.com.jalrelix.imoveis.ui.activities.PontosInteresseActivity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera-idle listener of {@link PontosInteresseActivity}'s map, set once the map has loaded,
 * for the places of one type around the camera. The tree holds no places lookup to run when the
 * camera stops, so it keeps only the screen and the type.
 */
public final class PlaceCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final PontosInteresseActivity activity;
    public final PlaceTypes type;

    public PlaceCameraIdleListener(PontosInteresseActivity activity, PlaceTypes type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCameraIdle() {
    }
}
