/*
 * Caches the display height in a static field and answers an API level check.
 */
package br.com.jalrelix.imoveis.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The screen height of the device, taken from the first activity that prepares it.
 */
public final class DeviceUtil {
    private static int height;

    private DeviceUtil() {
    }

    public static void prepare(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The height stays 0 until prepare runs. After that it is the activity's display height at
        // that moment, so a later rotation is not reflected.
        height = metrics.heightPixels;
    }

    public static int getHeight() {
        return height;
    }

    public static boolean isLollipop() {
        // True on API 21 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
