/*
 * Clears the shared DrawSearch's drawingFinished flag when a map camera move ends, whether it
 * completes or is cancelled, so both outcomes leave the same state.
 */
package drawsearch;

import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch;

import com.google.android.gms.maps.GoogleMap;

public class DrawSearchCameraCallback implements GoogleMap.CancelableCallback {
    public final DrawSearch drawSearch;

    public DrawSearchCameraCallback(DrawSearch drawSearch) {
        this.drawSearch = drawSearch;
    }

    @Override
    public void onCancel() {
        drawSearch.drawingFinished = false;
    }

    @Override
    public void onFinish() {
        drawSearch.drawingFinished = false;
    }
}
