/*
 * Groups several callback roles in one class, with preset instances that differ only by a kind
 * number. As a database operation, kind 4 turns a Throwable into a timeout exception, and any
 * other kind joins the blobs of every cursor row into one byte array. It also reports the target
 * SDK level, parses any JSON value through JsonParsers.readValue, and forwards interpolation,
 * feature and photo callbacks. Apart from apply, only the interpolation choice depends on kind.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.share.internal.OpenGraphJSONUtility;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.model.SharePhoto;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.logging.LogTag;

import app.parsing.JsonParsers;

import java.io.IOException;
import java.util.ArrayList;

import app.storage.DatabaseHolder;

import org.json.JSONObject;

import app.keys.TagComponents;

public final class FlexibleAdapter implements Interpolator, FeatureManager.Callback, OpenGraphJSONUtility.PhotoJSONProcessor, DatabaseHolder.Operation, TagComponents.ValueResolver, JsonParsers.Parser {

    public static final FlexibleAdapter KIND_0 = new FlexibleAdapter(0);
    public static final FlexibleAdapter KIND_1 = new FlexibleAdapter(1);
    public static final FlexibleAdapter KIND_2 = new FlexibleAdapter(2);
    public static final FlexibleAdapter KIND_3 = new FlexibleAdapter(3);
    public static final FlexibleAdapter KIND_4 = new FlexibleAdapter(4);
    public static final FlexibleAdapter KIND_5 = new FlexibleAdapter(5);
    public static final FlexibleAdapter KIND_6 = new FlexibleAdapter(6);
    public static final FlexibleAdapter KIND_7 = new FlexibleAdapter(7);

    public final int kind;

    public FlexibleAdapter(final int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Only KIND_4 takes this branch, and it never returns: it always throws
            // SynchronizationException with the given error attached as the cause.
            case 4: {
                Throwable error = (Throwable) obj;
                LogTag logTag = DatabaseHolder.database;
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }
            default:
                Cursor cursor = (Cursor) obj;
                LogTag logTag = DatabaseHolder.database;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // The first pass collects the blobs and sums their lengths, so the result is
                // allocated once at its exact size. Blobs of 3 and 5 bytes give an 8-byte array,
                // with the second blob copied in at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                // An empty cursor yields a zero-length array, not null.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] blobBytes = (byte[]) arrayList.get(index);
                    System.arraycopy(blobBytes, 0, result, offset, blobBytes.length);
                    offset += blobBytes.length;
                }
                return result;
        }
    }

    @Override
    public final String resolve(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // targetSdkVersion needs no API-level check; only a null ApplicationInfo gives an empty
        // string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return JsonParsers.readValue(reader);
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.kind) {
            // Only KIND_0 uses this branch; the other seven presets take the default.
            case 0:
                return Transition.c(input);
            default:
                return Transition.e(input);
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        FacebookSdk.b(enabled);
    }

    @Override
    public final JSONObject toJSONObject(SharePhoto sharePhoto) {
        return ShareInternalUtility.b(sharePhoto);
    }
}
