package app.lottie;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import c6.c_2;

import java.util.HashMap;
import java.util.Map;

import x5.h_2;

public class LottieFontAssets {
    public final AssetManager assets;
    public final h_2<String> fontKeys = new h_2<>();
    public final Map<h_2<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public String fontPath = "";

    public LottieFontAssets(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            c_2.a("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
