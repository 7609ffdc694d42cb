/*
 * Static helpers for screen size and orientation, price text and e-mail checks, plus one cached
 * height field.
 */
package br.com.jalrelix.imoveis.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Patterns;

import app.json.CollectionUtils;

/**
 * Screen facts and the formats that the listing screens share.
 */
public final class GlobalUtil {
    /** The portrait screen height that MainActivity caches; 0 until it does. */
    public static int sDeviceHeigh;

    private GlobalUtil() {
    }

    /** Tablets are the screens at least 600 dp wide on their shortest side. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPortrait(Context context) {
        // Only ORIENTATION_PORTRAIT counts; landscape and undefined both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A price in reais, without cents: 1250000 gives "R$ 1.250.000". */
    public static String formatarValor(double value) {
        return CollectionUtils.INSTANCE.formatAsCurrency(value, true);
    }

    public static boolean emailValido(String email) {
        // A null email gives false instead of throwing. Otherwise the whole string must match the
        // platform's e-mail pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
