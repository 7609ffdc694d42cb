/*
 * Holds image assets for a Lottie drawable, along with a base folder path that is made to end in a
 * slash, the host view's context and an optional delegate. putBitmap stores a bitmap on the named
 * asset under one lock that all instances share.
 */
package app.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.LottieImageAsset;

/**
 * 定义动画资源，这里只定义了Image 。即指定图片的存放文件夹的路径。
 */
public class LottieImageAssets {
    public static final Object lock = new Object();
    public final Map<String, LottieImageAsset> imageAssets;
    public final Context context;
    @Nullable
    public com.airbnb.lottie.ImageAssetDelegate delegate;
    // 图片文件夹的路径
    public String imageBaseUrl;

    public LottieImageAssets(
            Drawable.Callback callback,
            String imageBaseUrl,
            com.airbnb.lottie.ImageAssetDelegate delegate,
            Map<String, LottieImageAsset> imageAssets) {
        this.imageBaseUrl = imageBaseUrl;
        // An empty or null path is left unchanged; otherwise "images" becomes "images/" and
        // "images/" stays as it is.
        if (!TextUtils.isEmpty(this.imageBaseUrl)) {
            char lastChar = this.imageBaseUrl.charAt(this.imageBaseUrl.length() - 1);
            if (lastChar != '/') {
                this.imageBaseUrl += '/';
            }
        }
        // With no hosting view, an empty map replaces the given one and the delegate is never
        // stored.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }

    public final Bitmap putBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            // The id must already be a key of the map for its entry to take the bitmap; the bitmap
            // passed in, which may be null, is returned unchanged.
            imageAssets.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }


}
