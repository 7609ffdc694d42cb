/*
 * Bundles several callback roles in one class, with preset instances that differ only by a kind
 * number, and only onCompleted reads that number. As a database operation it reads a single long
 * from a cursor, and as a resolver it reports the app's minimum SDK level. As a JSON parser it
 * builds FileContents from a filename and base64 contents. As a combiner it maps a
 * favorite-listing response and a glossary into listings.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse;
import com.jalderex.core.domain.entity.glossary.Glossary;
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor;

import app.text.StringFormat;

import app.model.FileContents;

import app.parsing.JsonParsers;

import java.io.IOException;
import java.util.Objects;

import app.logging.LogTag;

import app.storage.DatabaseHolder;

import app.encoding.JsonSettings;

import app.functions.Combiner;

import app.keys.TagComponents;

public final class FileContentsAdapter implements Interpolator, FeatureManager.Callback, DatabaseHolder.Operation, TagComponents.ValueResolver, JsonParsers.Parser, Combiner {

    public static final FileContentsAdapter KIND_0 = new FileContentsAdapter(0);
    public static final FileContentsAdapter KIND_1 = new FileContentsAdapter(1);
    public static final FileContentsAdapter KIND_2 = new FileContentsAdapter(2);
    public static final FileContentsAdapter KIND_3 = new FileContentsAdapter(3);
    public static final FileContentsAdapter KIND_5 = new FileContentsAdapter(5);
    public static final FileContentsAdapter KIND_6 = new FileContentsAdapter(6);
    public static final FileContentsAdapter KIND_7 = new FileContentsAdapter(7);
    public static final FileContentsAdapter KIND_8 = new FileContentsAdapter(8);

    public final int kind;

    public FileContentsAdapter(final int i) {
        this.kind = i;
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.d(input);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Kinds 1 and 2 get their own branch; presets 0, 3, 5, 6, 7 and 8 all fall to the default
        // branch.
        switch (this.kind) {
            case 1:
                FacebookSdk.c(enabled);
                return;
            case 2:
                AppEventsManager$start$1.b(enabled);
                return;
            default:
                InstrumentManager.a(enabled);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        LogTag logTag = DatabaseHolder.database;
        // Only the first column of the first row is read. An empty cursor gives 0 instead of null,
        // so callers always get a Long; a first row holding 42 returns 42L.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }

    @Override
    public final String resolve(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists from API 24 on, so older devices, like a null
        // ApplicationInfo, yield an empty string instead of a number.
        return (applicationInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        JsonSettings settings = JsonParsers.settings;
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "filename":
                    filename = reader.nextString();
                    Objects.requireNonNull(filename, "Null filename");
                    break;
                case "contents":
                    // Flag 2 is Base64.NO_WRAP; a malformed string makes decode throw
                    // IllegalArgumentException, which ends the parse.
                    contents = Base64.decode(reader.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                    break;
                default:
                    // Unrecognised keys are skipped, so extra fields in the object do not break
                    // parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Both required fields are checked only after the object is fully read, and every missing
        // name is gathered into one IllegalStateException rather than failing at the first.
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = StringFormat.format(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringFormat.format("Missing required properties:", missing));
        }
        return new FileContents(filename, contents, null);
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        // Arguments must be a FavoriteListingResponse and then a Glossary; other types throw
        // ClassCastException.
        return GetFavoriteListingsInteractor.toListings((FavoriteListingResponse) obj , (Glossary) obj2);
    }
}
