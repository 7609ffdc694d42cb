/*
 * Obtains the device's current position through Google Play services and reports it, or a fixed
 * fallback point, to a LocationSelectListener. obter stores the listener, builds a GoogleApiClient
 * and a LocationRequest, and connects. onConnected then checks the device's location settings
 * against that request, and only a successful check leads to obterLocalizacao, which checks
 * permissions and requests updates. Every failure branch that notifies the listener passes
 * LocationUtil's generic point with accuracy 0 and false, while a real fix passes its coordinates,
 * accuracy and true. The listener and request live in fields, so obter must run before any
 * callback fires.
 */
package br.com.jalrelix.imoveis.util;

import android.Manifest;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.jalrelix.aluguel.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;

import app.callbacks.LocationSelectListener;
import app.holders.MapState;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import app.logging3.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocalizacaoDispositivo implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startIntentSenderForResult when the settings dialog is shown. The
     * dialog's outcome reaches the activity's own result handling under this code, not this class.
     */
    public static final int REQUEST_CHECK_SETTINGS = 10;
    private GoogleApiClient googleApiClient;
    private Activity activity;
    /**
     * Set by obter and dereferenced by every reporting path below.
     */
    private LocationSelectListener caller;
    private LocationRequest locationRequest;

    public LocalizacaoDispositivo(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("MissingPermission")
    private void obterLocalizacao() {
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                caller.onLocationSelected(LocationUtil.getGenericLatLng(), 0f, false);
            } else {
                // On a fix, the listener closes the progress dialog and stores the location in
                // LocationUtil for later getUserLocation calls. It then disconnects the client and
                // reports the real coordinates with their accuracy.
                LocationListener listener = location -> {
                    try {
                        DialogUtil.dismiss();
                        LocationUtil.setUserLocation(location);
                        googleApiClient.disconnect();
                        MapState.northEast = new LatLng(location.getLatitude(), location.getLongitude());
                        caller.onLocationSelected(new LatLng(location.getLatitude(), location.getLongitude()), location.getAccuracy(), true);
                    } catch (Exception exception) {
                        AppLog.forest.errorThrowable(exception);
                    }
                };
                // requestLocationUpdates without a Looper argument delivers on the calling
                // thread's Looper. This check therefore throws on a thread without one, and the
                // exception ends up in the outer catch.
                Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, listener);
            }
        } catch (Exception exception) {
            AppLog.forest.errorThrowable(exception);
        }
    }

    /**
     * Each call builds a new client and request, replacing the earlier ones in the fields. connect
     * is asynchronous, and the outcome arrives in onConnected or onConnectionFailed.
     */
    public void obter(LocationSelectListener caller) {
        this.caller = caller;
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setSmallestDisplacement(1000f);
            locationRequest.setInterval(10);
            locationRequest.setPriority(100);
            this.locationRequest = locationRequest;
            this.googleApiClient.connect();
        } catch (Exception exception) {
            AppLog.forest.errorThrowable(exception);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        ArrayList<LocationRequest> requests = new ArrayList<>();

        // The null check keeps a null entry out of the settings request builder.
        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(requests)
                .build();

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);

        // SUCCESS goes on to fetch the position. Every other status except RESOLUTION_REQUIRED
        // reports the fallback and disconnects.
        ResultCallback<LocationSettingsResult> callback = locationSettingsResult -> {
            Status status = locationSettingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    AppLog.forest.debug("LocationSettingsStatusCodes.SUCCESS", new Object[0]);
                    obterLocalizacao();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    AppLog.forest.debug("LocationSettingsStatusCodes.RESOLUTION_REQUIRED", new Object[0]);
                    // Shows the system dialog that lets the user change the settings. The listener
                    // is notified here only if sending the intent fails, and the client is
                    // disconnected in either case.
                    try {
                        Activity activityLocation = getActivity();
                        if (status.getResolution() != null) {
                            Objects.requireNonNull(status.getResolution(), "null reference");
                            activityLocation.startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException intentSenderException) {
                        AppLog.forest.errorThrowable(intentSenderException);
                        setCallerOnLocationSelected();
                    }
                    googleApiClient.disconnect();
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    AppLog.forest.debug("LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE", new Object[0]);
                    googleApiClient.disconnect();
                    setCallerOnLocationSelected();
                    break;
                case LocationSettingsStatusCodes.TIMEOUT:
                    AppLog.forest.debug("LocationSettingsStatusCodes.TIMEOUT", new Object[0]);
                    setCallerOnLocationSelected();
                    googleApiClient.disconnect();
                    break;
                case LocationSettingsStatusCodes.ERROR:
                    AppLog.forest.debug("LocationSettingsStatusCodes.ERROR", new Object[0]);
                    setCallerOnLocationSelected();
                    googleApiClient.disconnect();
                    break;
                case LocationSettingsStatusCodes.NETWORK_ERROR:
                    setCallerOnLocationSelected();
                    googleApiClient.disconnect();
                    break;
                default:
                    setCallerOnLocationSelected();
                    googleApiClient.disconnect();
                    AppLog.forest.warn("LocationSettingsResult: " + status.getStatusCode(), new Object[0]);
                    break;
            }
        };

        // Registra o callback; se o resultado já estiver pronto, ele é entregue pelo handler
        result.setResultCallback(callback);
    }

    /**
     * Shared fallback report: generic point, zero accuracy and false to mark the position as not a
     * real fix.
     */
    private void setCallerOnLocationSelected() {
        caller.onLocationSelected(LocationUtil.getGenericLatLng(), 0f, false);
    }

    private Activity getActivity() {
        return activity;
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            DialogUtil.dismiss();
            Toast.makeText(activity, R.string.error_no_location_services, Toast.LENGTH_LONG).show();
            caller.onLocationSelected(LocationUtil.getGenericLatLng(), 0f, false);
        } catch (Resources.NotFoundException exception) {
            AppLog.forest.errorThrowable(exception);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Closes the dialog, shows a toast, logs the error code and reports the fallback. Codes
        // other than ERROR and TIMEOUT reach the warning log, NETWORK_ERROR after its own debug
        // line.
        try {
            DialogUtil.dismiss();
            Toast.makeText(activity, R.string.error_no_location_services, Toast.LENGTH_LONG).show();
            switch (connectionResult.getErrorCode()) {
                case LocationSettingsStatusCodes.ERROR:
                    AppLog.forest.debug("LocationSettingsStatusCodes.ERROR", new Object[0]);
                    break;
                case LocationSettingsStatusCodes.TIMEOUT:
                    AppLog.forest.debug("LocationSettingsStatusCodes.TIMEOUT", new Object[0]);
                    break;
                case LocationSettingsStatusCodes.NETWORK_ERROR:
                    AppLog.forest.debug("LocationSettingsStatusCodes.NETWORK_ERROR", new Object[0]);
                    // segue para o log genérico
                default:
                    AppLog.forest.warn("LocationSettingsResult: " + connectionResult.getErrorCode(), new Object[0]);
            }
            caller.onLocationSelected(LocationUtil.getGenericLatLng(), 0f, false);
        } catch (Exception exception) {
            AppLog.forest.errorThrowable(exception);
        }
    }
}
