/*
 * Shows a map centred on a location passed as LAT_LOCALIZACAO and LNG_LOCALIZACAO intent extras
 * and marks that spot. onCreate reads the coordinates, initialises Maps and requests the map
 * asynchronously. onMapReady styles the map, adds the marker and jumps to zoom 15; once the map
 * has loaded, onMapLoaded animates the camera and attaches a PlaceCameraIdleListener for ESCOLA
 * places. The share button builds an ACTION_VIEW intent for the first matching installed app and
 * falls back to a geo: URI. onPause, onResume and onDestroy are forwarded to the MapView.
 */
package br.com.jalrelix.imoveis.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.MapLayoutBinding;
import listeners.PlaceCameraIdleListener;
import app.logging3.AppLog;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.enums.PlaceTypes;
import br.com.jalrelix.imoveis.util.Toaster;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import logging.ErrorLogger;

import java.util.Locale;

public class PontosInteresseActivity extends ZapActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onMapReady, and onMapLoaded is only registered there, so onMapLoaded always finds it
     * set.
     */
    public GoogleMap map;
    /**
     * Stays null unless both coordinate extras are present.
     */
    public LatLng location;

    public MapView mapView;

    public MapLayoutBinding binding;

    /**
     * uri is a format string with two %f placeholders, filled with latitude then longitude using a
     * dot as decimal separator. "geo:%f,%f" and (-23.5, -46.6) give
     * "geo:-23.500000,-46.600000".
     */
    public final Intent buildMapIntent(String uri, boolean useGoogleMaps) {
        // Reads location, which onCreate sets from the intent extras.
        double lat = location.latitude;
        double lng = location.longitude;

        Uri gmUri = Uri.parse(String.format(Locale.US, uri, lat, lng));
        Intent intent = new Intent(Intent.ACTION_VIEW, gmUri);

        // With useGoogleMaps the intent is limited to the com.google.android.apps.maps package;
        // otherwise any app that handles the URI can open it.
        if (useGoogleMaps) {
            intent.setPackage("com.google.android.apps.maps");
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.forest.info("PontosInteresseActivity:onCreate");
        super.onCreate(savedInstanceState);

        // Both extras must be present; if either is missing, location is left unset.
        boolean getIntentOk =   true;
        if(getIntent().hasExtra("LAT_LOCALIZACAO") && getIntent().hasExtra("LNG_LOCALIZACAO")) {
            getIntentOk = true;
        }else{
            getIntentOk = false;

        }

        // Initialised before the MapView below is created and asked for its map.
        MapsInitializer.initialize(getApplicationContext());

        if (getIntent() != null && getIntentOk) {
            Bundle extras = getIntent().getExtras();
            double lat = extras.getDouble("LAT_LOCALIZACAO");
            double lng = extras.getDouble("LNG_LOCALIZACAO");

            location = new LatLng(lat, lng);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pontos_interesse);

        AppLog.forest.info("PontosInteresseActivity:createMapView");
        mapView = binding.mapView;
        // The MapView has to receive onCreate with the saved state before getMapAsync; the other
        // lifecycle calls are forwarded further down.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        binding.backButton.setOnClickListener(v -> finish());

        binding.shareButton.setOnClickListener(v -> {

            try {
                Intent intent = null;
                PackageManager packageManager = getPackageManager();

                String[] gm = new String[]{"com.google.earth", "com.google.android.apps.maps"};

                // If either package has a launch intent, the street view URI for the Maps package
                // is used; the null check keeps the first match.
                for (String g : gm) {
                    if (intent == null && packageManager.getLaunchIntentForPackage(g) != null) {
                        intent = buildMapIntent("google.streetview:cbll=%f,%f", true);
                    }
                }

                // Only checked when neither package in the loop above is installed.
                if (intent == null && packageManager.getLaunchIntentForPackage("org.sgis.android") != null) {
                    intent = buildMapIntent(
                            "sgis://navigate?lat=%f&lon=%f&radius=300&speed=2&mode=auto&layout=hybrid",
                            false);
                }

                // The general geo: URI is the last fallback and is not tied to any package.
                if (intent == null) {
                    // Not available
                    intent = buildMapIntent("geo:%f,%f", false);
                }

                // The chooser lets the user pick among the apps that handle the built intent.
                startActivity(Intent.createChooser(intent, "Enviar para"));
            } catch (Exception e) {
                // Any failure while building or starting the intent shows a toast and is logged
                // instead of crashing the screen.
                Toaster.show("Ops, não foi possível compartilhar no momento");
                AppLog.forest.errorThrowable(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        AppLog.forest.info("PontosInteresseActivity:onDestroy");

        super.onDestroy();

        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onMapLoaded() {
        PlaceTypes type;

        // The place type is always ESCOLA here.
        type = PlaceTypes.ESCOLA;

        // Runs only after the map has rendered, because onMapReady registers this callback; it
        // animates to the same target and zoom that moveCamera set.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        map.setOnCameraIdleListener(new PlaceCameraIdleListener(this, type));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        AppLog.forest.info("PontosInteresseActivity:onMapReady");

        try {
            // A missing style resource is logged, and the map keeps its default style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        } catch (Resources.NotFoundException e) {
            ErrorLogger.log(e);
        }

        if (googleMap == null)  return;

        // Draws ico_localizacao into bitmap_tmp through an orange SRC_ATOP filter, which keeps the
        // icon's alpha and replaces its colours.
        int color = ContextCompat.getColor(this, R.color.orange);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ico_localizacao);
        Bitmap bitmap_tmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(bitmap_tmp);
        Paint paint = new Paint();

        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Bottom padding of 32 dp, converted to pixels, shifts the map's visual centre and
        // controls upward.
        googleMap.setPadding(0, 0, 0, Util.convertDpToPx(32));

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Enable the my-location layer when both location permissions are granted (API 23+).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        map = googleMap;
        // Registered after map is assigned so onMapLoaded can use map without a null check.
        map.setOnMapLoadedCallback(this);
        map.setBuildingsEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        MarkerOptions halo = new MarkerOptions()
                .position(location);
        map.addMarker(halo);
        // Jumps to the marker at zoom 15 with no animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.forest.info("PontosInteresseActivity:onOptionsItemSelected");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        AppLog.forest.info("PontosInteresseActivity:onPause");
        super.onPause();

        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        AppLog.forest.info("PontosInteresseActivity:onResume");
        super.onResume();

        if (mapView != null) {
            // The MapView only renders while it receives onResume, so each activity resume is
            // passed on.
            mapView.onResume();
        }
    }

}
