/*
 * Shows long-duration toasts from either a string resource or plain text, on a given context or on
 * the application context.
 */
package br.com.jalrelix.imoveis.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;

public class Toaster {

    /**
     * The overloads without a context use ZapApplicationLegacy's application context, so they can
     * be called without an activity.
     */
    public static void show(@StringRes int abc) {
        Context context = ZapApplicationLegacy.Companion.getAppContext();
        Toast.makeText(context, abc, Toast.LENGTH_LONG).show();
    }

    public static void show(String str) {
        Context context = ZapApplicationLegacy.Companion.getAppContext();
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, @StringRes int abc) {
        Toast.makeText(context, abc, Toast.LENGTH_LONG).show();
    }
}
