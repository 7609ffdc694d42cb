/*
 * Collects several callback roles in one class, with preset instances that differ only by a kind
 * number, which onCompleted and combine read. As a database operation it turns each cursor row
 * into a Frame, and as a resolver it reports the installing package. As a JSON parser it builds a
 * Mapping from baseAddress, size, name and an optional base64 uuid. Its combiner either merges
 * recommenders with the user's favorites into DiscoverRecommender items (kind 1) or maps a
 * listings response and a glossary into a paginated search.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.npv.ListingMapper;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse;
import com.jalderex.core.domain.entity.favorite.FavoriteInterest;
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;
import com.jalderex.core.domain.entity.glossary.Glossary;
import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.entity.recommendations.Recommender;
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor;

import kotlin.jvm.internal.Intrinsics;

import app.model.Mapping;
import app.model.CellRenderable;

import app.transport.Frame;
import app.transport.Frames;

import app.priority.Kinds;

import app.parsing.JsonParsers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.LogTag;

import app.storage.DatabaseHolder;

import app.encoding.JsonSettings;

import app.collections.CollectionSizeKt;

import app.search.DiscoverRecommender;

import app.functions.Combiner;

import app.text.StringFormat;

import app.keys.TagComponents;

public final class ListingsMappingAdapter implements Interpolator, Combiner, FeatureManager.Callback, DatabaseHolder.Operation, TagComponents.ValueResolver, JsonParsers.Parser {
    public static final ListingsMappingAdapter KIND_0 = new ListingsMappingAdapter(0);
    public static final ListingsMappingAdapter KIND_1 = new ListingsMappingAdapter(1);
    public static final ListingsMappingAdapter KIND_2 = new ListingsMappingAdapter(2);
    public static final ListingsMappingAdapter KIND_3 = new ListingsMappingAdapter(3);
    public static final ListingsMappingAdapter KIND_4 = new ListingsMappingAdapter(4);
    public static final ListingsMappingAdapter KIND_6 = new ListingsMappingAdapter(6);
    public static final ListingsMappingAdapter KIND_7 = new ListingsMappingAdapter(7);
    public static final ListingsMappingAdapter KIND_8 = new ListingsMappingAdapter(8);

    public final int kind;

    public ListingsMappingAdapter(final int i) {
        this.kind = i;
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.b(input);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Kinds 2 and 3 have their own branch; presets 0, 1, 4, 6, 7 and 8 go to the default.
        switch (this.kind) {
            case 2:
                FacebookSdk.a(enabled);
                return;
            case 3:
                AppEventsManager$start$1.a(enabled);
                return;
            default:
                InstrumentManager.b(enabled);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        LogTag logTag = DatabaseHolder.database;
        ArrayList arrayList = new ArrayList();
        // Column 0 is not read; columns 1, 2 and 3 supply the name, the type code passed to
        // Kinds.fromCode and the base64 bytes. Each row adds one Frame, so an empty cursor returns
        // an empty list.
        while (cursor.moveToNext()) {
            Frames.Builder builder = Frames.builder();
            builder.setName(cursor.getString(1));
            builder.setType(Kinds.fromCode(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A NULL column 3 leaves the bytes null instead of decoding them; flag 0 is
            // Base64.DEFAULT.
            byte[] bytes = string == null ? null : Base64.decode(string, 0);
            // The bytes field is set through a cast, so Frames.builder() must return a
            // Frame.Builder or this line throws ClassCastException.
            Frame.Builder frameBuilder = (Frame.Builder) builder;
            frameBuilder.bytes = bytes;
            arrayList.add(frameBuilder.build());
        }
        return arrayList;
    }

    @Override
    public final String resolve(Object context) {
        Context context2 = (Context) context;
        String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
        // getInstallerPackageName gives null when no installer is recorded, and that case returns
        // an empty string.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        JsonSettings settings = JsonParsers.settings;
        String name = null;
        String uuid = null;
        reader.beginObject();
        Long size = null;
        Long baseAddress = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "size":
                    size = Long.valueOf(reader.nextLong());
                    break;
                case "baseAddress":
                    baseAddress = Long.valueOf(reader.nextLong());
                    break;
                case "name":
                    String nextString = reader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    name = nextString;
                    break;
                case "uuid":
                    // uuid is optional: it is decoded from base64 (flag 2, NO_WRAP), turned into
                    // text with CellRenderable.CHARSET, and stays null when absent.
                    uuid = new String(Base64.decode(reader.nextString(), 2), CellRenderable.CHARSET);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // baseAddress, size and name are required and are checked in that order after the whole
        // object is read; all missing names end up in one IllegalStateException.
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = StringFormat.format(missing, " size");
        }
        if (name == null) {
            missing = StringFormat.format(missing, " name");
        }
        if (missing.isEmpty()) {
            // Unboxing is safe here because an empty missing string means baseAddress, size and
            // name were all set.
            return new Mapping(baseAddress.longValue(), size.longValue(), name, uuid, null);
        }
        throw new IllegalStateException(StringFormat.format("Missing required properties:", missing));
    }

    @Override
    public Object combine(Object listings, Object recommendations) {
        switch (this.kind) {
            // The first argument is a List of Recommender and the second a FavoriteResponse; if
            // either is null, the Kotlin null checks fail at once.
            case 1:
                Intrinsics.checkNotNullParameter(listings, "recommendations");
                Intrinsics.checkNotNullParameter(recommendations, "favorites");
                List items = ((FavoriteResponse) recommendations).getItems();
                ArrayList arrayList = new ArrayList(CollectionSizeKt.sizeOrDefault(items, 10));
                // Favorite listing ids are collected first so each recommended listing can be
                // tested against them.
                for (FavoriteInterest favoriteInterest : (Iterable<FavoriteInterest>) items) {
                    arrayList.add(favoriteInterest.getListing().getId());
                }
                Iterable<Recommender> iterable = (List) listings;
                ArrayList arrayList2 = new ArrayList(CollectionSizeKt.sizeOrDefault(iterable, 10));
                for (Recommender recommender : iterable) {
                    String type = recommender.getType();
                    String version = recommender.getVersion();
                    String description = recommender.getDescription();
                    Iterable properties = recommender.getProperties();
                    ArrayList arrayList3 = new ArrayList(CollectionSizeKt.sizeOrDefault(properties, 10));
                    for (Listing listing : (Iterable<Listing>) properties) {
                        ImovelBase imovelBase = ListingMapper.INSTANCE.toImovelBase(listing);
                        // The test uses ArrayList.contains, a linear scan per listing. With
                        // favorites holding ids 7 and 9, a recommender listing ids 7 and 8 yields
                        // ImovelBase items marked favorite and not favorite respectively.
                        imovelBase.setFavorite(arrayList.contains(listing.getId()));
                        arrayList3.add(imovelBase);
                    }
                    // Type, version and description are copied unchanged; only the property
                    // listings are replaced by mapped ImovelBase items.
                    arrayList2.add(new DiscoverRecommender(type, version, description, arrayList3));
                }
                return arrayList2;
            // Every preset other than KIND_1 lands here, and it expects a ListingsResponse and a
            // Glossary.
            default:
                return GetListingsInteractor.toPaginatedSearch((ListingsResponse) listings, (Glossary) recommendations);
        }
    }
}
