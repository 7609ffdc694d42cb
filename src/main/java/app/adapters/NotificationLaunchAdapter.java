/*
 * Packs many callback roles into one class, with preset instances that differ only by a kind
 * number, which onCompleted and combine read. Its database operation always rethrows a Throwable
 * as a lock-timeout SynchronizationException. Its resolver names the device form factor, and its
 * JSON parser builds a ThreadEntry from name, importance and frames. It also builds the pending
 * intent that opens SplashScreenActivity for a notification message, maps listing or
 * location-suggestion data with a glossary, and forwards Graph post-request creation.
 */
package app.adapters;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse;
import com.jalderex.core.domain.entity.glossary.Glossary;
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor;
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import kotlin.jvm.internal.Intrinsics;

import app.model.FrameList;
import app.model.ThreadEntry;

import app.parsing.JsonParsers;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import app.logging.LogTag;

import app.storage.DatabaseHolder;

import app.encoding.JsonSettings;

import app.framing.FrameTypes;

import app.deferred.DeferredCallbacks;
import app.deferred.Supplier;

import app.providers.DeferredProvider;

import app.functions.Combiner;

import app.text.StringFormat;

import org.json.JSONObject;

import app.keys.TagComponents;

public final class NotificationLaunchAdapter implements Interpolator, NotificationManager.NotificationLaunchIntentProvider, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, DatabaseHolder.Operation, TagComponents.ValueResolver, DeferredCallbacks.Callback, JsonParsers.Parser, Combiner {
    public static final NotificationLaunchAdapter KIND_0 = new NotificationLaunchAdapter(0);
    public static final NotificationLaunchAdapter KIND_1 = new NotificationLaunchAdapter(1);
    public static final NotificationLaunchAdapter KIND_2 = new NotificationLaunchAdapter(2);
    public static final NotificationLaunchAdapter KIND_3 = new NotificationLaunchAdapter(3);
    public static final NotificationLaunchAdapter KIND_4 = new NotificationLaunchAdapter(4);
    public static final NotificationLaunchAdapter KIND_5 = new NotificationLaunchAdapter(5);
    public static final NotificationLaunchAdapter KIND_7 = new NotificationLaunchAdapter(7);
    public static final NotificationLaunchAdapter KIND_8 = new NotificationLaunchAdapter(8);
    public static final NotificationLaunchAdapter KIND_9 = new NotificationLaunchAdapter(9);
    public static final NotificationLaunchAdapter KIND_10 = new NotificationLaunchAdapter(10);
    public static final NotificationLaunchAdapter KIND_11 = new NotificationLaunchAdapter(11);

    public final int kind;

    public NotificationLaunchAdapter(final int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        LogTag logTag = DatabaseHolder.database;
        // Never returns normally: the incoming Throwable becomes the cause of the thrown
        // SynchronizationException.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
    }

    @Override
    public final String resolve(Object context) {
        Context context2 = (Context) context;
        // Features are checked in a fixed order and the first match wins, so a device reporting
        // both television and watch gives "tv". The automotive and embedded checks are skipped
        // below API 23 and 26, the levels where those feature names were added. No match gives an
        // empty string.
        return context2.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context2.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (Build.VERSION.SDK_INT >= 23 && context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? "auto" : (Build.VERSION.SDK_INT >= 26 && context2.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        JsonSettings settings = JsonParsers.settings;
        reader.beginObject();
        String name = null;
        Integer importance = null;
        FrameList frames = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "frames":
                    // Frames are read as a list, with FrameTypes.FRAME_PARSER used for each
                    // element.
                    frames = JsonParsers.readList(reader, FrameTypes.FRAME_PARSER);
                    break;
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = Integer.valueOf(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // All three fields are required and are checked in the order name, importance, frames
        // after the object is consumed; every missing name goes into one IllegalStateException.
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = StringFormat.format(missing, " importance");
        }
        if (frames == null) {
            missing = StringFormat.format(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringFormat.format("Missing required properties:", missing));
        }
        return new ThreadEntry(name, importance, frames, null);
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.a(input);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.kind) {
            // Kinds 3 and 4 have their own branch; every other preset takes the default.
            case 3:
                AppEventsManager$start$1.e(enabled);
                return;
            case 4:
                ActivityLifecycleTracker.d(enabled);
                return;
            default:
                InstrumentManager.c(enabled);
                return;
        }
    }

    @Override
    public final android.app.PendingIntent getNotificationPendingIntent(final Context context, final NotificationMessage notificationMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");
        // A fresh random request code on each call keeps PendingIntent.getActivity from matching
        // an earlier pending intent for the same Intent, so each notification keeps its own
        // target.
        int random = new SecureRandom().nextInt();
        String notificationMessageUrl = notificationMessage.url();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // A null or empty url leaves a plain launch of the splash screen; otherwise the url
        // becomes the intent data with the VIEW action.
        if (notificationMessageUrl != null && notificationMessageUrl.length() != 0) {
            intent.setData(Uri.parse(notificationMessageUrl));
            intent.setAction("android.intent.action.VIEW");
        }
        // FLAG_IMMUTABLE is required when targeting API 31 or later. FLAG_UPDATE_CURRENT only
        // applies if an existing pending intent matches, which the random request code makes
        // unlikely.
        return PendingIntent.getActivity(context, random, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            // Only KIND_10 maps a ListingResponse to a listing; every other preset attaches the
            // glossary to a location-suggestion list.
            case 10:
                return GetListingByIdInteractor.toListing((ListingResponse) obj, (Glossary) obj2);
            default:
                return GetLocationSuggestionsInteractor.attachGlossary((List) obj, (Glossary) obj2);
        }
    }

    @Override
    public final GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject jsonObject, GraphRequest.Callback callback) {
        return FacebookSdk.i(accessToken, graphPath, jsonObject, callback);
    }

    @Override
    public final void accept(Supplier supplier) {
        DeferredCallbacks.Callback<Object> oDeferredCallbacks = DeferredProvider.DEFAULT;
    }
}
