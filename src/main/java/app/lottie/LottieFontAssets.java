/*
 * Holds font state for a Lottie drawable: an asset manager from the view hosting the callback, a
 * reusable pair key, a typeface cache keyed by pairs, a by-name typeface map, and a font path that
 * starts empty.
 */
package app.lottie;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

public class LottieFontAssets {
    public final AssetManager assets;
    public final MutablePair<String> fontKeys = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public String fontPath = "";

    public LottieFontAssets(Drawable.Callback callback) {
        // With no hosting view there is no context, so only a warning is logged and assets stays
        // null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
