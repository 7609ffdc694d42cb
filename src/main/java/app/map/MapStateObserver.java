/*
 * Observer that reacts to several MapFragment LiveData streams, and kind picks which one it
 * serves. Every branch reads and writes fields on the fragment: the marker rebuild uses googleMap,
 * the listing view model, the markers map, polygonActive and latLngList. The no-data branch uses
 * canSearch and cooldownActive to limit how often its dialog and SearchCooldownTimer run.
 * setPolygon on MapClickHandler must store the polygon before a rebuild, or the previous polygon
 * is used.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment;
import br.com.jalrelix.imoveis.util.BuscaUtil;
import br.com.jalrelix.imoveis.util.LocationUtil;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.logging3.AppLog;
import app.ui.adapters.ClickDispatcher;
import app.databinding.AbstractConfirmBinding;
import app.databinding.ShapeFabBinding;
import app.util.ScriptUtils;
import map.PriceMarkerFactory;

public final class MapStateObserver implements Observer {
    /**
     * 0 shows the no-data dialog, 1 sets the search title, 2 adds a logo marker, and any other
     * value rebuilds all markers.
     */
    public final int kind;
    public final MapFragment fragment;

    @Override
    public void onChanged(Object obj) {
        // The branches below test 0 first, then 1, then 2, and the final else takes every
        // remaining kind.
        int i = this.kind;
        TextView textView = null;
        if (i != 0) {
            if (i == 1) {
                MapFragment fragment = this.fragment;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShapeFabBinding shapeFabBinding = fragment.searchBinding;
                // searchBinding is null until the search bar is bound; the title is then left as
                // it was.
                if (shapeFabBinding != null) {
                    textView = shapeFabBinding.titleText;
                }
                if (textView != null) {
                    textView.setText(it);
                }
            } else if (i == 2) {
                MapFragment fragment = this.fragment;
                Object result = obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppLog.forest.info("MapFragment:addLogoMarker");
                GoogleMap googleMap = fragment.googleMap;
                // With no map ready the logo marker step does nothing and returns.
                if (googleMap != null) {
                    Context activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Resources resources = activity.getResources();
                    WeakReference mainActivityWeakReference = new WeakReference(activity);
                    Paint normalPaint = new Paint();
                    normalPaint.setColor(-1);
                    normalPaint.setAlpha(255);
                    normalPaint.setTextAlign(Paint.Align.CENTER);
                    normalPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 3));
                    // The three paints share colour, alignment and typeface and differ only in
                    // text size, taken from the medium, small and large cluster dimensions.
                    float textHeight = resources.getDimension(R.dimen.cluster_text_size_medium);
                    normalPaint.setTextSize(textHeight);
                    Paint smallPaint = new Paint(normalPaint);
                    smallPaint.setTextSize(resources.getDimension(R.dimen.cluster_text_size_small));
                    Paint bigPaint = new Paint(normalPaint);
                    bigPaint.setTextSize(resources.getDimension(R.dimen.cluster_text_size_large));
                    Bitmap bitmap = Bitmap.createBitmap(Util.convertDpToPx(30), Util.convertDpToPx(30), Bitmap.Config.ARGB_4444);
                    Intrinsics.checkNotNull(fragment.googleMap);
                    new MarkerOptions();
                    Objects.requireNonNull(result);
                    // this path always ends in a NullPointerException
                    throw null;
                }
                return;
            } else {
                MapFragment fragment = this.fragment;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppLog.forest.info("MapFragment:addMarkers");
                // A rebuild with no map yet is a no-op; nothing is cleared or stored.
                GoogleMap googleMap2 = fragment.googleMap;
                if (googleMap2 != null) {
                    // Clearing removes every overlay, including the polygon and reference marker,
                    // which is why both are drawn again below. The clear runs even when
                    // markersPaused or markersLocked is set, and then nothing is redrawn.
                    googleMap2.clear();
                    if (!fragment.markersPaused && !fragment.markersLocked) {
                        // Marker ids die with the cleared overlays, so the id-to-listings map is
                        // emptied to match.
                        fragment.markers.clear();
                        ListingSearchViewModel listingSearchViewModel = fragment.listingSearchViewModel;
                        Intrinsics.checkNotNull(listingSearchViewModel);
                        ObservableList listings = listingSearchViewModel.listings;
                        // Working copy of listings not yet placed in a group; each listing is
                        // removed once grouped, so it ends up in exactly one marker.
                        ArrayList listings2 = new ArrayList(listings);
                        FragmentActivity markerActivity = fragment.getActivity();
                        Intrinsics.checkNotNull(markerActivity);
                        PriceMarkerFactory markerFactory = new PriceMarkerFactory(markerActivity);
                        ListingSearchViewModel listingSearchViewModel2 = fragment.listingSearchViewModel;
                        Intrinsics.checkNotNull(listingSearchViewModel2);
                        // Groups listings that share coordinates into one marker. Example:
                        // listings A, B, C with A and C at the same point: A's pass collects A and
                        // C and removes both, B gets its own marker, and C is skipped because it
                        // is no longer in the copy. Each inner pass scans the whole list, so cost
                        // grows with the square of the listing count.
                        for (ImovelBase imovelBase : listingSearchViewModel2.listings) {
                            if (listings2.contains(imovelBase)) {
                                ArrayList listingsInPoint = new ArrayList();
                                listingsInPoint.add(imovelBase);
                                // contains and remove use equals and remove only the first match,
                                // so two equal entries are both picked up, one here and the next
                                // in the inner loop.
                                listings2.remove(imovelBase);
                                ListingSearchViewModel listingSearchViewModel3 = fragment.listingSearchViewModel;
                                Intrinsics.checkNotNull(listingSearchViewModel3);
                                for (ImovelBase imovelBase2 : listingSearchViewModel3.listings) {
                                    // Intrinsics.areEqual is a null-safe equals on the coordinate
                                    // objects.
                                    if (listings2.contains(imovelBase2) && Intrinsics.areEqual(imovelBase2.getCoordinates(), imovelBase.getCoordinates())) {
                                        listingsInPoint.add(imovelBase2);
                                        listings2.remove(imovelBase2);
                                    }
                                }
                                // With polygon filtering on, a group gets a marker only when its
                                // first listing's point lies inside latLngList; with it off, every
                                // group gets one.
                                if (fragment.polygonActive) {
                                    LatLng pointFound = imovelBase.getCoordinates().getLatLng();
                                    List<LatLng> polygon = fragment.latLngList;
                                    double lat = pointFound.latitude;
                                    double lng = pointFound.longitude;
                                    boolean inside = false;
                                    // An empty polygon leaves inside false, so with polygonActive
                                    // set no marker is drawn at all.
                                    int size = polygon.size();
                                    // point-in-polygon test: a vertex hit counts as inside, otherwise an odd number of edge crossings
                                    if (size != 0) {
                                        // Angles are worked in radians; y is latitude and x
                                        // longitude throughout.
                                        double y = Math.toRadians(lat);
                                        double x = Math.toRadians(lng);
                                        // Starting from the last vertex makes the first edge
                                        // tested the closing edge from the last vertex back to the
                                        // first.
                                        LatLng point = polygon.get(size - 1);
                                        double y0 = Math.toRadians(point.latitude);
                                        double x0 = Math.toRadians(point.longitude);
                                        int crossings = 0;
                                        boolean onVertex = false;

                                        for (LatLng latLng : polygon) {
                                            // Point longitude relative to the edge's start vertex,
                                            // wrapped into -π..π by ScriptUtils.wrapToRange so
                                            // edges crossing the ±180° meridian still compare
                                            // correctly.
                                            double x2 = ScriptUtils.INSTANCE.wrapToRange(x - x0, -3.141592653589793d, 3.141592653589793d);
                                            // The point sits exactly on the current start vertex,
                                            // which counts as inside without testing more edges.
                                            if (y == y0 && x2 == 0.0d) {
                                                onVertex = true;
                                                break;
                                            }
                                            double y1 = Math.toRadians(latLng.latitude);
                                            double x1 = Math.toRadians(latLng.longitude);
                                            // End vertex longitude relative to the same start,
                                            // wrapped the same way; the edge spans 0..x3 in this
                                            // frame.
                                            double x3 = ScriptUtils.INSTANCE.wrapToRange(x1 - x0, -3.141592653589793d, 3.141592653589793d);
                                            boolean crosses = false;
                                            // An edge counts only if the point's relative
                                            // longitude lies between 0 and x3, not at the far end.
                                            // Example: x3 = 10°, x2 = 5° passes; x2 = 12° or -3°
                                            // skips the edge. Edges touching a pole (±π/2) or with
                                            // x3 at -π are skipped, and so is a point at or below
                                            // the south pole.
                                            if (!(x2 >= 0.0d && x2 >= x3 || x2 < 0.0d && x2 < x3) && !(y <= -1.5707963267948966d) && !(y0 <= -1.5707963267948966d) && !(y1 <= -1.5707963267948966d) && !(y0 >= 1.5707963267948966d) && !(y1 >= 1.5707963267948966d) && !(x3 <= -3.141592653589793d)) {
                                                double remaining = x3 - x2;
                                                // Linear interpolation of the edge's latitude at the
                                                // point's longitude. Example: y0 = 0°, y1 = 10°, x3
                                                // = 10°, x2 = 5° gives (10·5 + 0·5) / 10 = 5°.
                                                double intersectLat = (y1 * x2 + y0 * remaining) / x3;

                                                // Both ends at or north of the equator with the
                                                // point below the interpolated latitude means no
                                                // crossing.
                                                if (!(y0 >= 0.0d) || !(y1 >= 0.0d) || !(y < intersectLat)) {
                                                    // Both ends at or south of the equator with the
                                                    // point at or above it means a crossing (else
                                                    // branch). Other cases, unless the point is at the
                                                    // north pole, compare the point's Mercator y with
                                                    // the edge's Mercator y interpolated the same way.
                                                    if ((!(y0 <= 0.0d) || !(y1 <= 0.0d) || !(y >= intersectLat)) && !(y >= 1.5707963267948966d)) {
                                                        double pointMercY = ScriptUtils.INSTANCE.mercatorY(y);
                                                        double startMercPart = ScriptUtils.INSTANCE.mercatorY(y0) * remaining;
                                                        // A crossing is counted when the point lies on or
                                                        // north of the edge in Mercator terms.
                                                        if (pointMercY >= (ScriptUtils.INSTANCE.mercatorY(y1) * x2 + startMercPart) / x3) {
                                                            crosses = true;
                                                        }
                                                    } else {
                                                        crosses = true;
                                                    }
                                                }
                                            }
                                            if (crosses) {
                                                crossings++;
                                            }
                                            // The end vertex becomes the next edge's start, so
                                            // every pair of neighbouring vertices is tested once.
                                            y0 = y1;
                                            x0 = x1;
                                        }
                                        // An odd crossing count means inside. Example: a square
                                        // around the point has exactly one edge south of it,
                                        // giving 1 crossing, so inside.
                                        if (onVertex || (crossings & 1) != 0) {
                                            inside = true;
                                        }
                                    }
                                    if (inside) {
                                        GoogleMap googleMap3 = fragment.googleMap;
                                        Intrinsics.checkNotNull(googleMap3);
                                        Marker addMarker = googleMap3.addMarker(markerFactory.createMarkerOptions(listingsInPoint, imovelBase.getCoordinates().getLatLng(), R.color.primary, R.drawable.rounded_corner_dark_blue));
                                        Map map = fragment.markers;
                                        String id = addMarker.getId();
                                        Intrinsics.checkNotNullExpressionValue(id, "marker.id");
                                        // Each marker's id maps to the full list of listings at
                                        // its point.
                                        map.put(id, listingsInPoint);
                                    }
                                } else {
                                    GoogleMap googleMap4 = fragment.googleMap;
                                    Intrinsics.checkNotNull(googleMap4);
                                    Marker addMarker2 = googleMap4.addMarker(markerFactory.createMarkerOptions(listingsInPoint, imovelBase.getCoordinates().getLatLng(), R.color.primary, R.drawable.rounded_corner_dark_blue));
                                    Map map2 = fragment.markers;
                                    String id2 = addMarker2.getId();
                                    Intrinsics.checkNotNullExpressionValue(id2, "marker.id");
                                    map2.put(id2, listingsInPoint);
                                }
                            }
                        }
                        // With filtering on, the polygon outline is redrawn because
                        // googleMap.clear removed it.
                        if (fragment.polygonActive) {
                            GoogleMap googleMap5 = fragment.googleMap;
                            Intrinsics.checkNotNull(googleMap5);
                            BuscaUtil.setProjection(googleMap5.getProjection());
                            // Screen points are rebuilt from scratch on each rebuild; without the
                            // clear they would pile up across rebuilds. They use the projection at
                            // this moment, so they go stale if the camera moves.
                            BuscaUtil.points.clear();
                            for (LatLng latLng2 : fragment.latLngList) {
                                List<Point> list = BuscaUtil.points;
                                GoogleMap googleMap6 = fragment.googleMap;
                                Intrinsics.checkNotNull(googleMap6);
                                list.add(googleMap6.getProjection().toScreenLocation(latLng2));
                            }
                            // The activity is checked again before drawing, because
                            // ContextCompat.getColor needs it for the stroke and fill colours.
                            if (fragment.googleMap != null && fragment.getActivity() != null) {
                                GoogleMap googleMap7 = fragment.googleMap;
                                Intrinsics.checkNotNull(googleMap7);
                                PolygonOptions addAll = new PolygonOptions().addAll(fragment.latLngList);
                                FragmentActivity activity = fragment.getActivity();
                                Intrinsics.checkNotNull(activity);
                                int color = ContextCompat.getColor(activity, R.color.secondary);
                                PolygonOptions strokeOptions = addAll.strokeColor(color).strokeWidth(8.0f);
                                FragmentActivity activity2 = fragment.getActivity();
                                Intrinsics.checkNotNull(activity2);
                                googleMap7.addPolygon(strokeOptions.fillColor(ContextCompat.getColor(activity2, R.color.secondaryNew)));
                            }
                        }
                        AppLog.forest.info("MapFragment:addReferencePointMarker");
                        // The previous reference marker is removed before a new one is added, so
                        // at most one stays tracked.
                        Marker marker = fragment.referencePointMarker;
                        if (marker != null) {
                            marker.remove();
                        }
                        LatLng latLng3 = LocationUtil.referencePoint;
                        // A marker is added only when LocationUtil.referencePoint is set;
                        // otherwise the field keeps the removed marker.
                        if (latLng3 != null) {
                            GoogleMap googleMap8 = fragment.googleMap;
                            // The new marker is kept so the next rebuild can remove it.
                            fragment.referencePointMarker = googleMap8 == null ? null : googleMap8.addMarker(new MarkerOptions().snippet("ReferencPoint").position(latLng3));
                        }
                    }
                }
            }
        } else {
            // Kind 0, no data: shows the dialog if allowed and, either way, starts
            // SearchCooldownTimer unless cooldownActive is already set.
            MapFragment fragment = this.fragment;
            Boolean it4 = (Boolean) obj;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AppLog.forest.info("MapFragment:showNoDataAvailable");
            // canSearch gates only the dialog; the cooldown logic below runs in both branches.
            if (fragment.canSearch) {
                LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
                View inflate = layoutInflater.inflate(R.layout.dialog_busca_zero, null);
                FragmentActivity activity3 = fragment.getActivity();
                Intrinsics.checkNotNull(activity3);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity3);
                AbstractConfirmBinding bind = (AbstractConfirmBinding) DataBindingUtil.bind(inflate);
                alertBuilder.setView(inflate);
                // Not cancelable, so back and outside taps do not close it; the button's
                // ClickDispatcher is given the dialog.
                alertBuilder.setCancelable(false);
                AlertDialog alert = alertBuilder.create();
                Intrinsics.checkNotNullExpressionValue(alert, "builder.create()");
                alert.show();
                // The binding is checked only after show; if the layout could not be bound this
                // throws with the dialog already on screen.
                Intrinsics.checkNotNull(bind);
                bind.tvBuscaZero1Passo.setText(Util.fromHtml(fragment.getString(R.string.txt_busca_zero_1_passo)));
                bind.tvBuscaZero2Passo.setText(Util.fromHtml(fragment.getString(R.string.txt_busca_zero_2_passo)));
                bind.tvBuscaZero3Passo.setText(Util.fromHtml(fragment.getString(R.string.txt_busca_zero_3_passo)));
                bind.btnEntendi.setOnClickListener(new ClickDispatcher(alert));
                // cooldownActive stops a second SearchCooldownTimer from starting when no-data
                // events repeat during a cooldown. Setting canSearch to false makes later no-data
                // events skip the dialog while it stays false.
                if (!fragment.cooldownActive) {
                    fragment.cooldownActive = true;
                    fragment.canSearch = false;
                    new SearchCooldownTimer(fragment).start();
                }
            } else if (!fragment.cooldownActive) {
                fragment.cooldownActive = true;
                fragment.canSearch = false;
                new SearchCooldownTimer(fragment).start();
            }
        }
    }

    /**
     * kind selects what onChanged does; see the class comment.
     */
    public MapStateObserver(MapFragment mapFragment, int kind) {
        this.kind = kind;
        this.fragment = mapFragment;
    }
}
