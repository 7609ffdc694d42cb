/*
 * Lets the user trace a search area by finger over a Google map and drives the two floating
 * buttons and their tooltips around that drawing. initDraw hands touches to a
 * DrawSearchTouchListener built on this object, and the static drawnPoints holds the traced
 * points. onDrawingEnded draws the polygon, passes it to the MapClickHandler and fits the camera
 * to it, setting state to DONE. restoreDrawingState runs on global layout and reapplies the button
 * look and positions for the current state, using MainActivity's static mapZoomLevel and
 * lastZoomLevel as saved button Y positions.
 */
package br.com.jalrelix.imoveis.mvvmlive.map.drawsearch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import app.databinding.MapFragmentBindingBase;
import app.databinding.ShapeFabBinding;
import app.logging3.AppLog;
import app.map.MapClickHandler;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;
import br.com.jalrelix.imoveis.ui.activities.MainActivity;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;

import drawsearch.DrawSearchAnimationListener;
import drawsearch.DrawSearchCameraCallback;
import drawsearch.DrawSearchTouchListener;

import java.util.ArrayList;
import java.util.List;

public class DrawSearch implements ViewTreeObserver.OnGlobalLayoutListener {

    public MapFragmentBindingBase searchBinding;
    public ShapeFabBinding mapBinding;
    public GoogleMap googleMap;
    public MapClickHandler searchListener;
    public Activity activity;
    /**
     * Display height in pixels, refreshed by restoreDrawingState and used as the Y that pushes the
     * secondary button down to the screen's bottom edge.
     */
    public int screenHeight;
    public boolean wasActive;
    public boolean tooltipShown;
    public AnimatorSet tooltipAnimator;
    public boolean drawingFinished;

    /**
     * Static, so every instance shares one point list; clearDrawing empties it and
     * setDrawingButtonFinish turns it into the polygon.
     */
    public static List<LatLng> drawnPoints = new ArrayList<>();

    public DrawSearch(MapFragmentBindingBase searchBinding, ShapeFabBinding mapBinding, Activity active, GoogleMap googleMap, MapClickHandler searchListener) {
        this.searchBinding = searchBinding;
        this.mapBinding = mapBinding;
        this.activity = active;
        this.googleMap = googleMap;
        this.searchListener = searchListener;
    }

    /**
     * Set to DONE when a drawing finishes; restoreDrawingState reads it to pick the button
     * appearance.
     */
    public DrawState state = DrawState.IDLE;

    public enum DrawState {IDLE, ACTIVE, DONE}

    /**
     * Handed to the search listener when a drawing is cancelled or removed.
     */
    public static final List<LatLng> EMPTY_POLYGON = new ArrayList<>();

    /**
     * Starts taking the finger strokes drawn over the map.
     */
    public final void initDraw() {
        // Touches on the draw-area overlay go to a listener built on this object.
        searchBinding.drawAreaContainer.setOnTouchListener(new DrawSearchTouchListener(this));
    }

    public final void setMapGesturesEnabled(boolean enabled) {
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(enabled);
        }
    }

    /**
     * Drops the drawn points and brings the buttons back to idle.
     */
    public final void clearDrawing() {
        drawnPoints.clear();
        setDrawingButtonIdle();
        setToolbarVisible(false);
    }

    public final void setToolbarVisible(boolean active) {
        AppLog.forest.warn("MapaFragment:ativarToolbar");
        // The activity must be a MainActivity or this cast throws; without an action bar the title
        // views stay as they are, but the options menu is still invalidated.
        if(((MainActivity) activity).getSupportActionBar() != null){
            if(active) {
                mapBinding.titleText.setVisibility(View.VISIBLE);
                mapBinding.iconImage.setVisibility(View.VISIBLE);
            } else {
                mapBinding.titleText.setVisibility(View.GONE);
                mapBinding.iconImage.setVisibility(View.GONE);
            }
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * Moves the primary and secondary buttons to the given Y values together, using the animated
     * property name held in a string resource and the default duration.
     */
    public final void animateFloatingButtons(float valueTrash, float valueMap) {
        AppLog.forest.warn("DrawSerch:changeYFloatingButtons");
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator trashAnimation = ObjectAnimator.ofFloat(mapBinding.primaryFab, activity.getString(R.string.y), valueTrash);
        ObjectAnimator mapAnimation = ObjectAnimator.ofFloat(mapBinding.secondaryFab, activity.getString(R.string.y), valueMap);
        animatorSet.playTogether(trashAnimation, mapAnimation);
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();
    }

    public final void positionTooltips(float trashTopCoord, float trashHeight, float mapTopCoord, float mapHeight) {

        AppLog.Tree warnLog = AppLog.forest;
        warnLog.warn("DrawSerch:configTooltipPosition");

        // Each tooltip part is centered on its button as top plus half the button size minus half
        // its own height; for example, top 1000, button 56 and triangle 20 give 1000 + 28 - 10 =
        // 1018. View heights are ints, so an odd height such as 21 halves to 10.
        mapBinding.leftTriangle.setY((trashTopCoord + trashHeight / 2) - (mapBinding.leftTriangle.getHeight() / 2));
        mapBinding.priceText.setY((trashTopCoord + trashHeight / 2) - (mapBinding.priceText.getHeight() / 2));

        mapBinding.rightTriangle.setY((mapTopCoord + mapHeight / 2) - (mapBinding.rightTriangle.getHeight() / 2));
        mapBinding.subtitleText.setY((mapTopCoord + mapHeight / 2) - (mapBinding.subtitleText.getHeight() / 2));

        // The set is created once and reused; a pending or running set is ended before new
        // animations are added, so the two do not overlap.
        if (tooltipAnimator == null) {
            tooltipAnimator = new AnimatorSet();
        }

        if (tooltipAnimator.isStarted() || tooltipAnimator.isRunning()) {
            tooltipAnimator.end();
        }

        float zoom = MainActivity.mapZoomLevel;
        warnLog.warn("DrawSerch:showFirstStepTooltip");
        if (!tooltipShown && tooltipAnimator != null) {
            // After a 5000 ms delay, the four tooltip views fade to alpha 0 over 200 ms; this only
            // runs while tooltipShown is false.
            tooltipAnimator.playTogether(
                    ObjectAnimator.ofFloat(mapBinding.leftTriangle, View.ALPHA, 0),
                    ObjectAnimator.ofFloat(mapBinding.priceText, View.ALPHA, 0),
                    ObjectAnimator.ofFloat(mapBinding.rightTriangle, View.ALPHA, 0),
                    ObjectAnimator.ofFloat(mapBinding.subtitleText, View.ALPHA, 0));

            tooltipAnimator.setStartDelay(5000);
            tooltipAnimator.setDuration(200);

            // Failures while adding the listener or starting the set are logged instead of
            // propagating.
            try {
                tooltipAnimator.addListener(new DrawSearchAnimationListener(this));
                tooltipAnimator.start();
            } catch (Exception ex) {
                AppLog.forest.errorThrowable(ex);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        restoreDrawingState();
    }

    /**
     * Restores the drawing buttons and tooltips for the current drawing state
     */
    public final void restoreDrawingState() {
        AppLog.forest.warn("DrawSerch:filtroGlobalLayout");
        try {
            Util.removeGlobalLayout(mapBinding.secondaryFab.getViewTreeObserver(), this);

            // The buttons' Y positions are captured only while both saved values are still 0:
            // mapZoomLevel from the secondary button and lastZoomLevel from the primary. For
            // example, with the primary at 1500 and the secondary at 1650, idle targets are 1500
            // and 1650, while drawing moves the primary to 1650 and the secondary to screenHeight.
            if (MainActivity.lastZoomLevel == 0 && MainActivity.mapZoomLevel == 0) {
                MainActivity.mapZoomLevel = mapBinding.secondaryFab.getY();
                MainActivity.lastZoomLevel = mapBinding.primaryFab.getY();
            }

            // The height comes from the default display through the application context, not from
            // this view's size.
            final WindowManager wm = (WindowManager) ZapApplicationLegacy.Companion.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;

            if (mapBinding.primaryFab != null) {
                // A finished drawing gets the red background and remove icon; the primary button
                // is snapped to the saved Y, then both buttons animate, with the secondary going
                // to screenHeight.
                if (state == DrawState.DONE) {
                    if (mapBinding.primaryFab != null) {
                        mapBinding.primaryFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(ZapApplicationLegacy.Companion.getAppContext(), R.color.red)));
                        mapBinding.primaryFab.setColorFilter(Color.WHITE);
                        mapBinding.primaryFab.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_desenho_mapa_remove));
                        mapBinding.primaryFab.setY(MainActivity.mapZoomLevel);
                        animateFloatingButtons(MainActivity.mapZoomLevel, screenHeight);
                    }
                } else {
                    // In any other state the background is left alone and only the icon is tinted
                    // orange.
                    mapBinding.primaryFab.setColorFilter(Color.rgb(0xFF, 0x5A, 0));
                }

                if (tooltipShown && wasActive) {

                }

                // Tooltips are placed from each button's Y at this moment.
                positionTooltips(mapBinding.primaryFab.getY(), mapBinding.primaryFab.getWidth(), mapBinding.secondaryFab.getY(), mapBinding.secondaryFab.getWidth());

            }
            AppLog.forest.warn("DrawSerch:keepDrawingState");
            try {
                // An active drawing moves the buttons to their drawing positions without
                // animation; failures here are logged apart from the outer block.
                if (state == DrawState.ACTIVE) {
                    setDrawingButtonActive(false);
                }

            } catch (Exception ex) {
                AppLog.forest.errorThrowable(ex);
            }
        } catch (Exception ex) {
            AppLog.forest.errorThrowable(ex);
        }
    }

    /**
     * drawingFinished is set only after the button and map work returns without throwing.
     */
    public final void onDrawingEnded() {
        AppLog.forest.warn("DrawSerch:onDrawingEnded");
        setDrawingButtonFinish();
        drawingFinished = true;
    }

    /**
     * Reset UI Elements and draw the polygon after the user has drawn it
     * <p>
     * This also positions the map and HUD on the polygon
     */
    private void setDrawingButtonFinish() {
        AppLog.forest.warn("DrawSerch:setDrawingButtonFinish");
        mapBinding.primaryFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red)));
        mapBinding.primaryFab.setColorFilter(Color.WHITE);
        mapBinding.primaryFab.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_desenho_mapa_remove));

        animateFloatingButtons(MainActivity.mapZoomLevel, screenHeight);

        // Removes everything already on the map, including any earlier polygon, before the new one
        // is added.
        if (googleMap != null)
            googleMap.clear();

        setToolbarVisible(true);

        PolygonOptions options = new PolygonOptions().addAll(drawnPoints).
                strokeColor(ContextCompat.getColor(activity, R.color.secondary)).strokeWidth(8).
                fillColor(ContextCompat.getColor(activity, R.color.secondaryNew));

        googleMap.addPolygon(options);

        // State becomes DONE before the listener is told, so a later layout pass restores the
        // finished look.
        state = DrawState.DONE;

        // The static list instance itself is passed, and clearDrawing later clears that same
        // instance.
        searchListener.setPolygon(drawnPoints, true);

        AppLog.forest.warn("DrawSerch:ajustarZoomDesenho");
        // The bounds span every polygon point; LatLngBounds.Builder.build throws when no point was
        // included, so this needs a non-empty drawing.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : options.getPoints()) {
            builder.include(point);
        }
        final LatLngBounds bounds = builder.build();

        // Zero padding fits the polygon edge to edge; DrawSearchCameraCallback receives the end of
        // the camera move.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0), new DrawSearchCameraCallback(this));
    }

    /**
     * Greys the primary button; with startDrawing the buttons animate to their drawing positions,
     * otherwise they jump there, which is what restoreDrawingState uses after layout.
     */
    public final void setDrawingButtonActive(boolean startDrawing) {
        AppLog.forest.warn("DrawSerch:setDrawingButtonActive");
        if (mapBinding.primaryFab != null) {
            mapBinding.primaryFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray_47)));
            mapBinding.primaryFab.setColorFilter(Color.WHITE);
        }
        if (startDrawing) {
            animateFloatingButtons(MainActivity.mapZoomLevel, screenHeight);
        } else {
            if (mapBinding.primaryFab != null) {
                mapBinding.primaryFab.setY(MainActivity.mapZoomLevel);
            }
            mapBinding.secondaryFab.setY(screenHeight);
        }

    }

    public final void setDrawingButtonIdle() {
        AppLog.forest.warn("DrawSerch:setDrawingButtonIdle");

        // A pending or running tooltip fade is ended before the idle look is applied.
        if (tooltipAnimator != null && (tooltipAnimator.isStarted() || tooltipAnimator.isRunning())) {
            tooltipAnimator.end();
        }

        mapBinding.primaryFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.branco)));
        mapBinding.primaryFab.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_desenho_mapa));
        mapBinding.primaryFab.setColorFilter(Color.rgb(0xFF, 0x5A, 0));
        // Returns both buttons to the Y positions captured in restoreDrawingState.
        animateFloatingButtons(MainActivity.lastZoomLevel, MainActivity.mapZoomLevel);
    }

}
