/*
 * Turns finger touches on a view into a drawn map path while the shared DrawSearch is ACTIVE. Each
 * event's screen position is converted to a LatLng through the map projection and appended to two
 * static lists, BuscaUtil.points and DrawSearch.drawnPoints. ACTION_DOWN clears both lists,
 * ACTION_MOVE draws a polyline through all collected points, and ACTION_UP hands off to
 * onDrawingEnded.
 */
package drawsearch;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch;
import br.com.jalrelix.imoveis.util.BuscaUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Objects;
import timber.log.Timber;

public final class DrawSearchTouchListener implements View.OnTouchListener {
    public final DrawSearch drawSearch;

    public DrawSearchTouchListener(DrawSearch drawSearch) {
        this.drawSearch = drawSearch;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Objects.requireNonNull(this.drawSearch);
        boolean eventConsumed = false;
        Object[] args = new Object[0];
        Timber.i("MapaFragment:drawing", args);
        try {
            // When drawing is not ACTIVE the event is returned unconsumed (false), so the view
            // handles it normally; every other path, including a caught exception, returns true.
            if (this.drawSearch.state != DrawSearch.DrawState.ACTIVE) {
                return eventConsumed;
            }
            int x = Math.round(event.getX());
            int y = Math.round(event.getY());
            BuscaUtil.setProjection(this.drawSearch.googleMap.getProjection());
            Point point = new Point(x, y);
            LatLng latLng = this.drawSearch.googleMap.getProjection().fromScreenLocation(point);
            double lat = latLng.latitude;
            double lon = latLng.longitude;
            // Every touch position is recorded before the action is handled
            BuscaUtil.points.add(point);
            DrawSearch.drawnPoints.add(new LatLng(lat, lon));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Timber.i("DrawSerch:onDrawingStarted");
                    // Clearing here also drops the point just appended for this DOWN event, so a
                    // new path starts with the first MOVE position.
                    BuscaUtil.points.clear();
                    DrawSearch.drawnPoints.clear();
                    break;
                case MotionEvent.ACTION_UP:
                    this.drawSearch.onDrawingEnded();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each MOVE adds a new polyline over the whole list rather than extending an
                    // earlier one, so the map gains one overlay per move event.
                    this.drawSearch.googleMap.addPolyline(new PolylineOptions().width(4f).addAll(DrawSearch.drawnPoints).color(ContextCompat.getColor(this.drawSearch.activity, R.color.secondary)));
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return true;
    }
}
