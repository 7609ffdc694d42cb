/*
 * A global-layout callback that asks a DrawSearch view to restore its drawing state each time the
 * view tree lays out. The only constructor sets type 1, so every call takes the default branch.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;

import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int type;
   public final Object target;

   public LayoutListener(DrawSearch target) {
      this.type = 1;
      this.target = target;
   }

   @Override
   public final void onGlobalLayout() {
      switch(this.type) {
         default:
            DrawSearch drawSearch = (DrawSearch)this.target;
            List<LatLng> drawnPoints = DrawSearch.drawnPoints;
            drawSearch.restoreDrawingState();
      }

   }
}
