/*
 * Static helpers for an Android property-listing app. They cover text formatting (prices, phone
 * numbers, accents, relative dates, capitalisation), view animation and visibility, connectivity
 * and permission checks, reading assets and cache files, geocoding an address to the nearest
 * match, and building share intents for listings. Most helpers reach the application through
 * ZapApplicationLegacy.Companion.getAppContext(), so they only work once that instance is
 * available. The class has no instance state. A few static fields act as lazily filled caches, and
 * connectivityManager is written by isConnected and read right after by isConnectionType.
 */
package br.com.jalrelix.imoveis.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.enums.AnalyticsEnum;
import br.com.jalrelix.imoveis.enums.TipoDispositivo;
import br.com.jalrelix.imoveis.ext.AppImageLoader;
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;

import org.koin.java.KoinJavaComponent;
import br.com.jalrelix.imoveis.receivers.SharePropertyBroadcastReceiver;
import br.com.jalrelix.imoveis.suggest.Geometry;
import br.com.jalrelix.imoveis.util.events.EventosUtil;
import br.com.jalrelix.imoveis.util.mask.MaskFormatter;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.logging3.AppLog;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the private constructor below keeps the class from being
 * instantiated.
 */
public final class Util {
    /**
     * Request code used by the Fragment overload of solicitarPermissaoCamera, so
     * onRequestPermissionsResult can tell the camera answer apart from the gallery one (333).
     */
    public static final int PERMISSAO_CAMERA = 222;
    /**
     * Request code used by both solicitarPermissaoGaleria overloads for the storage read/write
     * permission pair.
     */
    public static final int PERMISSAO_GALERIA = 333;
    /**
     * Cache returned by getPrefs; it stays null until the first getPrefs call fills it.
     */
    private static SharedPreferences defaultSharedPreferences;
    /**
     * Overwritten by every isConnected call. isConnectionType calls isConnected first and then
     * reads this field, so the two must keep that order.
     */
    private static ConnectivityManager connectivityManager;
    /**
     * File name that readFromFile looks up inside the application's cache directory.
     */
    private static final String fileName = "dataServidor.log";
    /**
     * Cache for getLocalIpAddress. Once it holds a value, the interface scan is never run again
     * for the life of the process.
     */
    private static String localIp;
    /**
     * Fine and coarse location, requested together as one array by solicitarPermissaoLocalidade.
     */
    private static String[] PERMISSOES_LOCALIDADE = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    private Util() {

    }

    /**
     * Replaces each listed accented Latin letter and the double quote with its named HTML entity,
     * one chained replace per character; for example "São José" becomes "S&atilde;o Jos&eacute;".
     * Characters not in the chain pass through unchanged. A null input throws on the first
     * replace.
     */
    public static String acentosHtml(String input) {
        return input.replace("\u00c1", "&Aacute;").replace("\u00e1", "&aacute;")
                .replace("\u00c2", "&Acirc;").replace("\u00e2", "&acirc;")
                .replace("\u00c0", "&Agrave;").replace("\u00e0", "&agrave;")
                .replace("\u00c5", "&Aring;").replace("\u00e5", "&aring;")
                .replace("\u00c3", "&Atilde;").replace("\u00e3", "&atilde;")
                .replace("\u00c4", "&Auml;").replace("\u00e4", "&auml;")
                .replace("\u00c6", "&AElig;").replace("\u00e6", "&aelig;")
                .replace("\u00c9", "&Eacute;").replace("\u00e9", "&eacute;")
                .replace("\u00ca", "&Ecirc;").replace("\u00ea", "&ecirc;")
                .replace("\u00c8", "&Egrave;").replace("\u00e8", "&egrave;")
                .replace("\u00cb", "&Euml;").replace("\u00eb", "&euml;")
                .replace("\u00d0", "&ETH;").replace("\u00f0", "&eth;")
                .replace("\u00cd", "&Iacute;").replace("\u00ed", "&iacute;")
                .replace("\u00ce", "&Icirc;").replace("\u00ee", "&icirc;")
                .replace("\u00cc", "&Igrave;").replace("\u00ec", "&igrave;")
                .replace("\u00cf", "&Iuml;").replace("\u00ef", "&iuml;")
                .replace("\u00d3", "&Oacute;").replace("\u00f3", "&oacute;")
                .replace("\u00d4", "&Ocirc;").replace("\u00f4", "&ocirc;")
                .replace("\u00d2", "&Ograve;").replace("\u00f2", "&ograve;")
                .replace("\u00d8", "&Oslash;").replace("\u00f8", "&oslash;")
                .replace("\u00d5", "&Otilde;").replace("\u00f5", "&otilde;")
                .replace("\u00d6", "&Ouml;").replace("\u00f6", "&ouml;")
                .replace("\u00da", "&Uacute;").replace("\u00fa", "&uacute;")
                .replace("\u00db", "&Ucirc;").replace("\u00fb", "&ucirc;")
                .replace("\u00d9", "&Ugrave;").replace("\u00f9", "&ugrave;")
                .replace("\u00dc", "&Uuml;").replace("\u00fc", "&uuml;")
                .replace("\u00c7", "&Ccedil;").replace("\u00e7", "&ccedil;")
                .replace("\u00d1", "&Ntilde;").replace("\u00f1", "&ntilde;")
                .replace("\"", "&quot;")
                .replace("\u00ae", "&reg;").replace("\u00a9", "&copy;");
    }

    /**
     * Opens the system "app details" settings screen for this app, where the user can grant
     * permissions that were denied.
     */
    public static void abrirConfiguracoes() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The "package:" URI scheme tells the settings screen which app to show, here the running
        // app's own package.
        intent.setData(Uri.parse("package:" + ZapApplicationLegacy.Companion.getAppContext().getPackageName()));
        // The activity is started from the application context rather than an Activity, and
        // Android requires a new task for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no history and exclusion from recents, the settings screen is not left in the back
        // stack or the recents list after the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ZapApplicationLegacy.Companion.getAppContext().startActivity(intent);
    }

    /**
     * Expands or collapses viewById between height 0 and value, and can rotate iv_rotated as an
     * arrow. The open/closed state lives in the view's tag as the string "true" or "false" and is
     * flipped on each call, so calls must alternate on the same view. When doRotation is true,
     * iv_rotated must be non-null.
     */
    private static void animateViewHeight(int value, View viewById, int duration, boolean doRotation, View iv_rotated, Animator.AnimatorListener listener) {
        // Boolean.valueOf returns false for a null tag or any text other than "true", so a view
        // with no tag is treated as closed and the first call expands it.
        boolean open = Boolean.valueOf((String) viewById.getTag()).booleanValue();
        if (doRotation) {
            int i;
            ViewPropertyAnimator animate = iv_rotated.animate();
            // A closing view turns the arrow back to 0 degrees, and an opening view turns it to
            // 180, so the arrow's direction follows the state.
            if (open) {
                i = 0;
            } else {
                i = 180;
            }
            animate.rotation((float) i);
        }
        final boolean bl = open;
        final int n = value;
        final View view = viewById;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the animation's timing is used. The update listener works from getAnimatedFraction
        // and n, not from the animator's animated value.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{value});
        animator.setDuration((long) duration);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Closing counts down from n to 0 and opening counts up from 0 to n. With value
                // 300 at fraction 0.25, a closing view gets 300 - 75 = 225 and an opening view
                // gets 75.
                int val = bl ? n - Math.round(((float) n) * animation.getAnimatedFraction()) : Math.round(((float) n) * animation.getAnimatedFraction());
                if (layoutParams != null) {
                    layoutParams.height = val;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        animator.start();
        // The tag is flipped as soon as the animation starts, not when it ends, so a second call
        // during the animation already sees the new state.
        viewById.setTag(String.valueOf(!open));
    }

    /**
     * Plain height toggle with no arrow rotation and no end listener.
     */
    public static void animateViewHeight(int value, View viewById, int duration) {
        animateViewHeight(value, viewById, duration, false, null, null);
    }

    /**
     * Height toggle that also rotates iv_rotated when doRotation is true, without an end listener.
     */
    public static void animateViewHeight(int value, View viewById, int duration, boolean doRotation, View iv_rotated) {
        animateViewHeight(value, viewById, duration, doRotation, iv_rotated, null);
    }

    /**
     * Turns the time elapsed since dataFinal into a Portuguese phrase using the largest unit that
     * fits, such as "3 dias" or "1 hora". A date in the future gives "0 segundo".
     */
    public static String calculateDateDifference(Date dataFinal) {
        Date date = new Date(System.currentTimeMillis());
        // The elapsed time is counted in whole seconds and is negative when dataFinal lies in the
        // future.
        long diff = (date.getTime() - dataFinal.getTime()) / 1000;
        // The thresholds are 365 days (31536000 s), 30 days, 7 days, 1 day, 1 hour and 1 minute.
        // For example, 90000 s is at least 86400, so it divides to 1 and reads "1 dia", while
        // 200000 s gives 2 and reads "2 dias".
        if (diff >= 31536000) {
            diff = calculateDif(diff, 31536000);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "anos" : "ano"});
        } else if (diff >= 2592000) {
            diff = calculateDif(diff, 2592000);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "meses" : "mês"});
        } else if (diff >= 604800) {
            diff = calculateDif(diff, 604800);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "semanas" : "semana"});
        } else if (diff >= 86400) {
            diff = calculateDif(diff, 86400);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "dias" : "dia"});
        } else if (diff >= 3600) {
            diff = calculateDif(diff, 3600);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "horas" : "hora"});
        } else if (diff >= 60) {
            diff = calculateDif(diff, 60);
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "minutos" : "minuto"});
        } else {
            // A negative difference can only reach this branch, and it is clamped so the result
            // never shows a negative count.
            if (diff < 0) {
                diff = 0;
            }
            // The plural form is chosen only when the count is greater than 1, so both 0 and 1 use
            // the singular word.
            return String.format(Locale.getDefault(), "%d %s", new Object[]{Long.valueOf(diff), Long.valueOf(diff) > 1 ? "segundos" : "segundo"});
        }
    }

    /**
     * Integer division that truncates toward zero and floors any negative quotient at 0. For
     * example, 7199 s divided by 3600 gives 1.
     */
    private static long calculateDif(long diff, int multiplicador) {
        return diff / ((long) multiplicador) < 0 ? 0 : diff / ((long) multiplicador);
    }

    /**
     * Lowercases each word and capitalises its first letter, then lowercases the Portuguese
     * connectives de/da/das/dos/do when they stand between spaces. For example, "RUA DAS FLORES"
     * becomes "Rua das Flores", but "Da Silva" at the start keeps its capital. Null gives "".
     */
    public static String capitalize(String str) {
        if (str == null) {
            return "";
        }
        return WordUtils.capitalizeFully(str).replace(" De ", " de ").replace(" Da ", " da ").replace(" Das ", " das ").replace(" Dos ", " dos ").replace(" Do ", " do ");
    }

    /**
     * Capitalises the first character of the text and every lowercase ASCII letter that follows
     * '?', '!' or '.' and optional whitespace. For example, "ok. tudo bem? sim" becomes "Ok. Tudo
     * bem? Sim". Null or empty gives "".
     */
    public static String capitalizeSentence(String phrase) {
        if (phrase == null || phrase.length() == 0) {
            return "";
        }
        // Group 1 keeps the punctuation and spacing, and group 2 is the single lowercase letter to
        // be raised.
        Pattern pattern = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
        Matcher matcher = pattern.matcher(phrase);
        while (matcher.find()) {
            // replaceFirst rewrites the match just found, because it is the first one in the
            // string. The matcher is then rebuilt on the new string. The raised letter no longer
            // matches [a-z], so the loop moves on and ends.
            phrase = matcher.replaceFirst(matcher.group(1) + matcher.group(2).toUpperCase(Locale.getDefault()));
            matcher = pattern.matcher(phrase);
        }
        // The first character is raised separately, because the pattern only covers letters that
        // come after punctuation.
        return String.format("%s%s", new Object[]{Character.valueOf(Character.toUpperCase(phrase.charAt(0))), phrase.substring(1)});
    }

    /**
     * Replaces every input filter on the field with a single maximum-length filter, so any other
     * filter set before is dropped.
     */
    public static void changeLenghtId(EditText editTextIdImovelCall, int lenght) {
        editTextIdImovelCall.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenght)});
    }

    /**
     * Sets the window's status bar colour directly. The color argument is a resolved colour value,
     * not a resource id.
     */
    public static void changeStatusBar(int color, Activity activity) {
        activity.getWindow().setStatusBarColor(color);
    }

    // Validates the two check digits of a CPF number
    public static boolean checkCPF(String cpf) {
        // Default answer returned if an exception occurs while the check digits are computed.
        boolean result = false;
        AppLog.forest.info("PagamentoFragment:checkCPF", new Object[0]);
        // Rejects anything that is not exactly 11 characters, and all-equal strings such as
        // "11111111111", which pass the digit arithmetic but are refused. A null cpf throws here,
        // outside the try.
        if (cpf.length() != 11 || checkStringForEqualChars(cpf)) {
            return false;
        }
        int d1;
        int d2;
        int n;
        try {
            n = 10;
            d1 = 0;
            // First check digit: the first nine digits are weighted 10 down to 2. For example,
            // "11144477735" sums to 10+9+8+28+24+20+28+21+14 = 162.
            for (int i = 0; i < 9; i++) {
                d1 += (cpf.charAt(i) - 48) * n;
                n--;
            }
            // The digit is 11 minus the remainder mod 11, and results of 10 or 11 become '0'. For
            // the example, 162 % 11 = 8 and 11 - 8 = 3, so p1 = '3'.
            d1 = 11 - (d1 % 11);
            char p1 = d1 == 10 || d1 == 11 ? '0' : (char) (d1 + 48);
            n = 11;
            d2 = 0;
            // Second check digit: the first ten characters of the input, including its own first
            // check digit, are weighted 11 down to 2. For the example the sum is 204, 204 % 11 = 6
            // and 11 - 6 = 5, so p2 = '5'.
            for (int i = 0; i < 10; i++) {
                d2 += (cpf.charAt(i) - 48) * n;
                n--;
            }
            d1 = 11 - (d2 % 11);
            char p2 = d1 == 10 || d1 == 11 ? '0' : (char) (d1 + 48);
            // Both computed digits must equal positions 9 and 10 of the input. The example
            // "11144477735" therefore passes.
            if (p1 == cpf.charAt(9) && p2 == cpf.charAt(10)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Returns true when the User resolved from Koin has a non-zero legacy code. Otherwise it opens
     * the login screen through the URI in R.string.route_login and returns false, so the caller
     * should stop its action.
     */
    public static boolean checkRequestLogin(Activity activity, int idRoute) {
        if (((User) KoinJavaComponent.get(User.class)).getUserCodeLegacy() != 0) {
            return true;
        }
        String route = activity.getString(R.string.route_login);
        Intent intent = new Intent();
        intent.setData(Uri.parse(route));
        intent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(intent);
        return false;
    }

    /**
     * Returns true when every character equals the first one. The input must be non-empty, because
     * chars[0] throws on an empty string. checkCPF only calls it after checking that the length is
     * 11.
     */
    public static boolean checkStringForEqualChars(String str) {
        AppLog.forest.info("PagamentoFragment:checkStringForEqualChars", new Object[0]);
        char[] chars = str.toCharArray();
        char chFirst = chars[0];
        for (int i = 1; i < chars.length; i++) {
            if (chars[i] != chFirst) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the non-null values of one string column across all rows, in cursor order. A null
     * or empty cursor gives an empty list. The caller keeps ownership of the cursor and must close
     * it.
     */
    private static List<String> convertCursor(Cursor cursor, String column) {
        String image;
        ArrayList<String> images = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    image = cursor.getString(cursor.getColumnIndex(column));
                    if (image != null) {
                        images.add(image);
                    }
                } while (cursor.moveToNext());
            }
        }

        return images;
    }

    /**
     * Multiplies by the density bucket ratio using integer division. For example, 480 dpi gives
     * 480 / 160 = 3, so 10 dp becomes 30 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160);
    }

    /**
     * Converts through TypedValue.applyDimension with unit code 1 and the application's display
     * metrics, truncating the float result to int.
     */
    public static int convertDpToPx(int dp) {
        return (int) TypedValue.applyDimension(1, (float) dp, ZapApplicationLegacy.Companion.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows a Snackbar with only the first line of msg. Failures such as a null message or a view
     * without a suitable parent are logged, not thrown.
     */
    public static void exibeSnackBar(String msg, View contentView) {
        try {
            // The tail starting at the first CRLF is removed. For example, "Erro ao
            // salvar\r\ndetalhes" shows as "Erro ao salvar".
            if (msg.contains("\r\n")) {
                msg = msg.replace(msg.substring(msg.indexOf("\r\n")), "");
            }
            final Snackbar snackbar = Snackbar.make(contentView, msg, 0);
            snackbar.setAction("Action", null);
            snackbar.show();
        } catch (Exception ex) {
            AppLog.forest.errorThrowable(ex);
        }
    }

    /**
     * Same as exibeSnackBar with the arguments in the other order.
     */
    public static void exibirSnackBar(View contentView, String msg) {
        try {
            Util.exibeSnackBar(msg, contentView);
        } catch (Exception ex) {
            AppLog.forest.errorThrowable(ex);
        }
    }

    /**
     * 200 ms fade from transparent to opaque. The view is made visible when the animation starts,
     * so a GONE view appears while it fades in.
     */
    public static void fadeIn(final View view) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(200);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
                //NOOP
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });

        view.startAnimation(fadeIn);
    }

    /**
     * 200 ms fade to transparent that sets the view GONE when it ends, so it stops taking layout
     * space only after the fade.
     */
    public static void fadeOut(final View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                //NOOP
            }

            public void onAnimationRepeat(Animation animation) {
                //NOOP
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });

        view.startAnimation(fadeOut);
    }

    /**
     * Like fadeOut, but the final visibility is chosen by the caller. For example, INVISIBLE keeps
     * the layout space.
     */
    public static void fadeOut(final View view, final int visibility) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
            }
        });

        view.startAnimation(fadeOut);
    }

    /**
     * Applies a MaskFormatter pattern to the value's string form. The pattern syntax is whatever
     * MaskFormatter accepts.
     */
    public static String format(String mask, Object object) {
        return new MaskFormatter(mask).valueToString(object);
    }

    /**
     * Formats a price in Brazilian Real without the currency symbol. Zero gives "Sob consulta".
     * Values of one million or more are shown in millions with an " mi" suffix, and adicionaMais
     * appends " +".
     */
    public static String formatPriceValue(double valor, boolean adicionaMais) {
        String ret;

        if (valor == 0.0) {
            ret = "Sob consulta";
        } else {
            boolean formatado = false;
            // Fixed pt-BR locale, so thousands use '.' and decimals use ',' whatever the device
            // locale is.
            NumberFormat fmt = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
            // Below one million: 2500.0 formats as 2.500,00, and the trailing-zero rule below cuts
            // it to 2.500, while 2500.5 stays 2.500,50.
            if (valor < 1000000) {
                fmt.setMinimumFractionDigits(2);
                fmt.setMaximumFractionDigits(2);
                ret = fmt.format(valor);
            } else {
                // From one million up, the value is divided by 1,000,000. For example, 2,000,000
                // gives 2,00, which is cut to "2 mi", and 1,500,000 gives "1,50 mi".
                fmt.setMaximumFractionDigits(3);
                ret = fmt.format((double) (valor / 1000000));
                formatado = true;
            }
            ret = ret.replace("R$", "");
            // Strips a decimal comma that is followed only by zeros at the end, so whole amounts
            // lose their ",00" but non-zero cents are kept.
            ret = ret.replaceAll(",+[0]+$", "");
            ret = ret.trim();
            ret = formatado ? ret.concat(" mi") : ret;
            ret = adicionaMais ? ret.concat(" +") : ret;
        }

        return ret;
    }

    /**
     * Normalises a Brazilian phone number to a display form. Spaces, dashes and parentheses are
     * removed first. Null, empty or any remaining non-digit gives "".
     */
    public static String formatarTelefone(String numero) {
        if (numero == null) {
            return "";
        }
        String numero_formatado = numero.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");

        if (!numero_formatado.matches("[0-9]*")) {
            return "";
        } else if (!numero_formatado.isEmpty()) {
            // Toll-free numbers are split 4-3-rest. For example, "08001234567" becomes "0800 123
            // 4567". At least 7 digits are needed here, or substring throws.
            if (numero_formatado.startsWith("0800")) {
                return String.format("%s %s %s", numero_formatado.substring(0, 4), numero_formatado.substring(4, 7), numero_formatado.substring(7));
            } else if (numero_formatado.length() >= 10) {
                return String.format("(%s) %s-%s", numero_formatado.substring(0, 2), numero_formatado.substring(2, 6), numero_formatado.substring(6));
            } else {
                // Shorter numbers are split after four digits, as in "12345678" to "1234-5678".
                // Fewer than 4 digits make substring throw.
                return String.format("%s-%s", numero_formatado.substring(0, 4), numero_formatado.substring(4));
            }
        }

        return "";
    }

    /**
     * From API 24 the flags overload is used with flag 0, and older versions fall back to the
     * single-argument form.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, 0);
        }
        return Html.fromHtml(html);
    }

    /**
     * Resolves a theme attribute through the application theme and converts its dimension to
     * pixels. It returns 0 when the theme does not define the attribute.
     */
    public static float getActionBarSize() {
        TypedValue tv = new TypedValue();
        if (ZapApplicationLegacy.Companion.getAppContext().getTheme().resolveAttribute(16843499, tv, true)) {
            return (float) TypedValue.complexToDimensionPixelSize(tv.data, ZapApplicationLegacy.Companion.getAppContext().getResources().getDisplayMetrics());
        }
        return 0.0f;
    }

    public static int getColor(int color) {
        return ContextCompat.getColor(ZapApplicationLegacy.Companion.getAppContext(), color);
    }

    /**
     * Phones use 30% of the screen height, taken from GlobalUtil.sDeviceHeigh when that is
     * non-zero and from DeviceUtil otherwise. Tablets use 40% of DeviceUtil's height. For example,
     * a 2000 px phone screen gives 600.
     */
    public static int getDefaultHeight() {
        return !isTablet() ? GlobalUtil.sDeviceHeigh != 0 ? Math.round(((float) GlobalUtil.sDeviceHeigh) * 0.3f) : Math.round(((float) DeviceUtil.getHeight()) * 0.3f) : Math.round(((float) DeviceUtil.getHeight()) * 0.4f);
    }

    /**
     * Returns a new map on each call, holding the device type under two keys with the same value.
     */
    public static HashMap<String, String> getDefaultPostParams() {
        HashMap<String, String> mParams = new HashMap();
        mParams.put("TipoDispositivo", obterTipoDispositivo().toString());
        mParams.put("TipoDeDispositivo", obterTipoDispositivo().toString());
        return mParams;
    }

    /**
     * Puts the share message resource, a newline and the URL together as the text to share.
     */
    private static String getFinalUrl(String url) {
        return ZapApplicationLegacy.Companion.getAppContext().getString(R.string.message_share_message) + "\n" + url;
    }

    /**
     * Lists image file paths from external storage first (only when it is mounted, read-write or
     * read-only) and then from internal storage. Within each source the newest media id comes
     * first. Each cursor is closed after it is converted.
     */
    public static List<String> getImagesOnDevice(Context activity) {
        Cursor cursor;
        final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        final String orderBy = MediaStore.Images.Media._ID;

        List<String> imagesOnDevice = new ArrayList<>();

        if (isExternalStorageReadable()) {
            cursor = activity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns,
                    null,
                    null,
                    orderBy + " DESC"
            );
            imagesOnDevice.addAll(convertCursor(cursor, MediaStore.Images.Media.DATA));
            if (cursor != null) {
                cursor.close();
            }
        }

        cursor = activity.getContentResolver().query(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                orderBy + " DESC"
        );

        imagesOnDevice.addAll(convertCursor(cursor, MediaStore.Images.Media.DATA));

        if (cursor != null) {
            cursor.close();
        }

        return imagesOnDevice;
    }

    /**
     * Returns the measured height of the adapter's first row only, since the loop runs once. The
     * adapter must be a BaseAdapter with at least one item. The row is inflated fresh and measured
     * with zero-size specs.
     */
    public static int getItemHeightofListView(ListView lv) {
        BaseAdapter listAdapter = (BaseAdapter) lv.getAdapter();
        int totalItemsHeight = 0;
        for (int i = 0; i < 1; i++) {
            View listItem = listAdapter.getView(i, null, lv);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            totalItemsHeight += listItem.getMeasuredHeight();
        }
        return totalItemsHeight;
    }

    public static com.firebase.jobdispatcher.h_2 getJob(c_2 dispatcher, String tag, int start, int finish, Class<? extends JobService> service) {
        Objects.requireNonNull(dispatcher);
        throw null;
    }

    /**
     * Copies latitude and longitude from the geometry's location into a maps LatLng.
     */
    public static LatLng getLatLng(Geometry geometry) {
        return new LatLng(geometry.getLocation().getLatitude(), geometry.getLocation().getLongitude());
    }

    /**
     * Looks up each package name in order and keeps only installed, enabled apps. Missing packages
     * have their stack trace printed and are skipped, so the result may be shorter than the input.
     */
    public static List<ApplicationInfo> getListaInformacoesAplicativoPorPacote(Context context, String... pacotes) {
        List<ApplicationInfo> listaInfoApps = new ArrayList();

        for (String pacote : pacotes) {
            try {
                ApplicationInfo mApplicationInfo = context.getPackageManager().getApplicationInfo(pacote, 0);
                if (mApplicationInfo.enabled) {
                    listaInfoApps.add(mApplicationInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return listaInfoApps;
    }

    /**
     * Returns the first cached IPv4 address of this device. On the first call it scans every
     * interface and address and keeps the last non-loopback IPv4 one found.
     */
    public static String getLocalIpAddress() {
        Application application = ZapApplicationLegacy.Companion.getAppContext();
        if (localIp == null) {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    Enumeration<InetAddress> enumIpAddr = ((NetworkInterface) en.nextElement()).getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                        String ip = inetAddress.getHostAddress();
                        // The condition keeps an address only when it is not loopback and is an
                        // Inet4Address. IPv6 and 127.x addresses are skipped.
                        if (!(inetAddress.isLoopbackAddress() || !(inetAddress instanceof Inet4Address))) {
                            localIp = ip;
                        }
                    }
                }
            } catch (SocketException e) {
                // A SocketException during the scan stores the fixed fallback literal, which is
                // then cached like a real result.
                localIp = "10.15.15.20";
            }
        }
        // Also covers the case where the scan finds no suitable address, so the method never
        // returns null.
        if (localIp == null) {
            localIp = "10.15.15.20";
        }
        return localIp;
    }

    /**
     * Keeps only the ASCII digits. For example, "(11) 9876-5432" gives "1198765432". Null or empty
     * gives "".
     */
    public static String getNumbers(CharSequence text) {
        try {
            if (text != null) {
                if (text.length() != 0) {
                    return text.toString().replaceAll("[^0-9]", "");
                }
            }
        } catch (NumberFormatException e) {
            AppLog.forest.errorThrowable(e);
        }
        return "";
    }

    /**
     * Same digit extraction with "+55" in front. For example, "(11) 9876-5432" gives
     * "+551198765432". Null or empty gives "" without the prefix.
     */
    public static String getNumbersForCall(CharSequence text) {
        try {
            if (text != null) {
                if (text.length() != 0) {
                    return "+55".concat(text.toString().replaceAll("[^0-9]", ""));
                }
            }
        } catch (NumberFormatException e) {
            AppLog.forest.errorThrowable(e);
        }
        return "";
    }

    /**
     * Joins the codes with commas and no spaces. For example, [3, 7, 9] gives "3,7,9". Null or
     * empty gives "".
     */
    public static String getParamStringForList(List<Integer> codigos) {
        if (codigos == null || codigos.size() <= 0) {
            return "";
        }
        StringBuilder sbCodigos = new StringBuilder();
        sbCodigos.append(codigos.get(0));
        for (int i = 1; i < codigos.size(); i++) {
            sbCodigos.append(",").append(codigos.get(i));
        }
        return sbCodigos.toString();
    }

    @Deprecated
    public static SharedPreferences getPrefs() {
        // Created lazily from ZapApplicationLegacy.Companion.getAppContext(), so the first call must come after the
        // application instance is set.
        if (defaultSharedPreferences == null) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ZapApplicationLegacy.Companion.getAppContext());
        }
        return defaultSharedPreferences;
    }

    /**
     * Fixed answer. logarErroRede checks it, so network errors are only logged when this returns
     * true.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }

    /**
     * Fixed flavour answer, and isZapFull returns its opposite.
     */
    public static boolean isZapAluguel() {
        return true;
    }

    public static boolean isZapFull() {
        return !isZapAluguel();
    }

    /**
     * Reads the platform "status_bar_height" dimension by name. It returns 0 when the identifier
     * is not found.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        Application application = ZapApplicationLegacy.Companion.getAppContext();
        int resourceId = application.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = application.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resolves a string resource through the application context, so the application's
     * configuration is used rather than an activity's.
     */
    public static String getString(@StringRes int id) {
        return ZapApplicationLegacy.Companion.getAppContext().getString(id);
    }

    public static LayoutInflater getSystemInflater() {
        return (LayoutInflater) ZapApplicationLegacy.Companion.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Lets a ListView scroll inside a scrolling parent. On touch down the parent is told not to
     * intercept, and on touch up that is released again. Every event is passed to the list itself
     * and reported as consumed.
     */
    public static void hackListView(ListView list) {
        list.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            v.onTouchEvent(event);
            return true;
        });
    }

    /**
     * True only for a non-null string with at least one character that is not whitespace. For
     * example, "  " gives false.
     */
    public static boolean hasValue(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * Hides the soft keyboard using the decor view's window token, but only when the focused view
     * is an EditText.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().getDecorView();
        IBinder windowToken = view.getWindowToken();
        if (activity.getCurrentFocus() != null && (activity.getCurrentFocus() instanceof EditText)) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void irParaLoja(FragmentActivity activity) {
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception e) {
            AppLog.forest.errorThrowable(e);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e1) {
                AppLog.forest.errorThrowable(e1);
            }
        }
    }

    /**
     * Stores the system ConnectivityManager in the shared field for isConnectionType. It only
     * reports whether that service was obtained, not whether a network is up.
     */
    public static boolean isConnected() {
        connectivityManager = (ConnectivityManager) ZapApplicationLegacy.Companion.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null;
    }

    /**
     * True when the active network is connected or connecting. A null application context or no
     * active network gives false.
     */
    public static boolean isConnectedToInternet() {
        boolean connected = false;
        Application application = ZapApplicationLegacy.Companion.getAppContext();
        if (application != null) {
            NetworkInfo ntwInfo = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (ntwInfo != null && ntwInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Same check as isConnectedToInternet, but on the given context, and any exception gives
     * false.
     */
    public static boolean isConnectionAvailable(Context context) {
        boolean isInternetAvailable = false;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                isInternetAvailable = true;
            }
        } catch (Exception e) {
        }
        return isInternetAvailable;
    }

    /**
     * True only when the active network is available, connected and of the given
     * ConnectivityManager type, for example TYPE_WIFI.
     */
    public static boolean isConnectionType(int type) {
        if (!isConnected()) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable() || !info.isConnected() || info.getType() != type) {
            return false;
        }
        return true;
    }

    /**
     * True for empty or whitespace-only text. A null string throws.
     */
    public static boolean isEmptyOrFilledWithEmpties(String str) {
        return str.trim().length() == 0;
    }

    /**
     * Both the read-write and the read-only mounted states count as readable.
     */
    private static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state) || "mounted_ro".equals(state)) {
            return true;
        }
        return false;
    }

    public static boolean isFromWeb(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || (!uri.getScheme().equals("http") && !uri.getScheme().equals("https"))) {
            return false;
        }
        return true;
    }

    /**
     * Tries to parse the text as a JSON object and then as a JSON array. For example, "[1,2]"
     * fails as an object and passes as an array, and "abc" fails both.
     */
    public static boolean isJson(String str) {
        try {
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(str);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /**
     * Runtime permission requests apply from API 23. Below that this returns true and
     * showRationale returns false.
     */
    public static boolean isPermissionFree() {
        return Build.VERSION.SDK_INT < 23;
    }

    /**
     * Compares the configuration orientation against the constant 1.
     */
    public static boolean isPortrait(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == 1) {
            return true;
        }
        return false;
    }

    /**
     * Checks tipoImovel case-insensitively against the R.array.tipoimovelrural_array entries. Null
     * gives false.
     */
    public static boolean isRural(String tipoImovel) {
        for (String imovelRural : ZapApplicationLegacy.Companion.getAppContext().getResources().getStringArray(R.array.tipoimovelrural_array)) {
            if (imovelRural.equalsIgnoreCase(tipoImovel)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTablet() {
        return GlobalUtil.isTablet(ZapApplicationLegacy.Companion.getAppContext());
    }

    /**
     * Moves today's calendar back by one in field 5 and returns true only when fields 1, 2 and 5
     * of both calendars match. The time of day is ignored.
     */
    public static boolean isYesterday(long dataLong) {
        Calendar yesterday = Calendar.getInstance();
        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTimeInMillis(dataLong);
        yesterday.add(5, -1);
        if (yesterday.get(1) == dateToCompare.get(1) && yesterday.get(2) == dateToCompare.get(2) && yesterday.get(5) == dateToCompare.get(5)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the package versionName through setAppState and the versionCode through
     * setLaunchCount. A missing package info is ignored.
     */
    public static void loadAppData() {
        PackageManager packageManager = ZapApplicationLegacy.Companion.getAppContext().getPackageManager();
        try {
            ZapApplicationLegacy.Companion.setAppState(packageManager.getPackageInfo(ZapApplicationLegacy.Companion.getAppContext().getPackageName(), 0).versionName);
            ZapApplicationLegacy.Companion.setLaunchCount(packageManager.getPackageInfo(ZapApplicationLegacy.Companion.getAppContext().getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Configures the shared AppImageLoader with the URL, uses the broken-photo drawable as both
     * placeholder and error image, and finally binds it to imageView.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        AppImageLoader appImageLoader = AppImageLoader.getInstance();

        appImageLoader.load(url);
        appImageLoader.setPlaceholderResource(R.drawable.broken_photo);
        appImageLoader.setErrorResource(R.drawable.broken_photo);
        appImageLoader.into(imageView);
    }

    /**
     * Logs only when isDebug returns true, which the constant above does not, so network errors
     * are not logged.
     */
    public static void logarErroRede(Throwable t) {
        if (Util.isDebug()) {
            AppLog.forest.errorThrowable(t);
        }
    }

    /**
     * Asks the input method service to show the keyboard for the given field.
     */
    public static void mostrarTeclado(EditText edittext) {
        ((InputMethodManager) ZapApplicationLegacy.Companion.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edittext, 0);
    }

    /**
     * Maps GlobalUtil's tablet check onto the TipoDispositivo enum.
     */
    public static TipoDispositivo obterDispositivo(Context context) {
        return GlobalUtil.isTablet(context) ? TipoDispositivo.AndroidTablet : TipoDispositivo.AndroidPhone;
    }

    /**
     * Returns the installed app's icon. For an unknown package it returns the ic_remove drawable
     * tinted red and logs the error.
     */
    public static Drawable obterIconeApp(Context context, String package_conteudo) {
        Drawable icon;
        try {
            icon = context.getPackageManager().getPackageInfo(package_conteudo, 0).applicationInfo.loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_remove);
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.red));
            AppLog.forest.errorThrowable(e);
        }
        return icon;
    }

    /**
     * Geocodes a free-text address and returns the coordinates of the match nearest the user.
     * Null, blank input, no match or any exception gives null.
     */
    public static LatLng obterMelhorEndereco(String endereco) {
        if (endereco == null) {
            return null;
        }
        endereco = endereco.trim();
        if (endereco.length() == 0) {
            return null;
        }
        // The country name is appended unless "brasil" already appears in any case, which biases
        // the geocoder toward Brazilian results.
        if (!endereco.toLowerCase(Locale.getDefault()).contains("brasil")) {
            endereco = endereco.concat(",+Brasil");
        }
        LatLng result = null;
        try {
            // At most 10 candidates are requested.
            List<Address> listaenderecos = new Geocoder(ZapApplicationLegacy.Companion.getAppContext()).getFromLocationName(endereco, 10);
            if (listaenderecos != null && listaenderecos.size() > 0) {
                Location userLocation = LocationUtil.getUserLocation();
                // The candidates are sorted by ascending distance from the user's location using
                // compareDistances, and the nearest one is taken. A single candidate needs no
                // comparison.
                Collections.sort(listaenderecos, (lhs, rhs) -> compareDistances(userLocation, lhs, rhs));
                Address enderecoRes = listaenderecos.get(0);
                if (enderecoRes != null) {
                    result = new LatLng(enderecoRes.getLatitude(), enderecoRes.getLongitude());
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the installed app's label, or "" when the package is not found.
     */
    public static String obterNomeApp(Context context, String package_conteudo) {
        String nomeApp = "";
        try {
            nomeApp = context.getPackageManager().getPackageInfo(package_conteudo, 0).applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.forest.errorThrowable(e);
        }
        return nomeApp;
    }

    /**
     * String form of the tablet check, matching the TipoDispositivo constant names.
     */
    public static String obterOrigem() {
        return GlobalUtil.isTablet(ZapApplicationLegacy.Companion.getAppContext()) ? "AndroidTablet" : "AndroidPhone";
    }

    /**
     * obterDispositivo applied to the application context.
     */
    public static TipoDispositivo obterTipoDispositivo() {
        return obterDispositivo(ZapApplicationLegacy.Companion.getAppContext());
    }

    /**
     * Sets system UI visibility flags 1280 on the decor view.
     */
    public static void overlayStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
    }

    /**
     * True when either fine or coarse location check returns 0. A null context gives false.
     */
    public static boolean possuiPermissaoLocalizacao(Context contexto) {
        return contexto != null && (ContextCompat.checkSelfPermission(contexto, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(contexto, "android.permission.ACCESS_COARSE_LOCATION") == 0);
    }

    /**
     * Reads the whole asset without dropping any leading characters.
     */
    public static String readFileFromAssets(Context context, String fileName) {
        return readFileFromAssets(context, fileName, 0);
    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no line separators. It then drops the first
     * toClean characters; for example, toClean 1 turns "Xabc" into "abc".
     */
    public static String readFileFromAssets(Context context, String fileName, int toClean) {
        StringBuilder returnString = new StringBuilder();
        try {
            InputStream fIn = context.getAssets().open(fileName);
            BufferedReader input = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
            while (true) {
                String line = input.readLine();
                if (line == null) {
                    break;
                }
                returnString.append(line);
            }
        } catch (IOException e) {
            // An I/O failure is logged and the text read so far is still used. A toClean larger
            // than that text makes substring throw.
            AppLog.forest.errorThrowable(e);
        }
        return returnString.toString().substring(toClean);
    }

    /**
     * Reads the cache file named by fileName, joining lines without separators. A missing file
     * gives "", and a read error keeps whatever was read before it.
     */
    public static String readFromFile() {
        String ret = "";
        StringBuilder returnString = new StringBuilder();
        File file = new File(ZapApplicationLegacy.Companion.getAppContext().getCacheDir(), fileName);
        if (file.exists()) {
            try {
                BufferedReader input = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = input.readLine();
                    if (line == null) {
                        break;
                    }
                    returnString.append(line);
                }
            } catch (IOException e) {
                AppLog.forest.errorThrowable(e);
            }
            ret = returnString.toString();
        }
        return ret;
    }

    /**
     * Decomposes to NFD so accents become separate marks, then removes every non-ASCII character.
     * For example, "ação" gives "acao", but characters such as "€" are dropped entirely.
     */
    public static String removeAccents(String value) {
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * Uses removeOnGlobalLayoutListener to detach a layout listener.
     */
    public static void removeGlobalLayout(ViewTreeObserver v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeJBGlobalLayout(v, listener);
    }

    private static void removeICSGlobalLayout(ViewTreeObserver v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.removeGlobalOnLayoutListener(listener);
    }

    private static void removeJBGlobalLayout(ViewTreeObserver v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.removeOnGlobalLayoutListener(listener);
    }

    /**
     * Replaces only the listed accented letters with their plain forms. For example, "Ção" gives
     * "Cao". Any other non-ASCII character is left as it is, unlike removeAccents.
     */
    public static String removerAcentos(String str) {
        return str.replaceAll("[ÂÀÁÄÃ]", "A").replaceAll("[âãàáä]", "a").replaceAll("[ÊÈÉË]", "E").replaceAll("[êèéë]", "e").replaceAll("[ÎÍÌÏ]", "I").replaceAll("[îíìï]", "i").replaceAll("[ÔÕÒÓÖ]", "O").replaceAll("[ôõòóö]", "o").replaceAll("[ÛÙÚÜ]", "U").replaceAll("[ûúùü]", "u").replaceAll("Ç", "C").replaceAll("ç", "c").replaceAll("[ýÿ]", "y").replaceAll("Ý", "Y").replaceAll("ñ", "n").replaceAll("Ñ", "N");
    }

    /**
     * Hides the view while keeping its layout space, and disables it so it takes no input.
     */
    public static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
        view.setEnabled(false);
    }

    /**
     * Logs the share analytics event, then opens the system share chooser with the listing URL as
     * both subject and text.
     */
    public static void shareImovel(Activity activity, ListingInfo imovel, String acao) {
        EventosUtil instance = EventosUtil.Companion.getInstance();
        AnalyticsEnum analyticsEnum = AnalyticsEnum.COMPARTILHAR;
        instance.enviarEvento(analyticsEnum.getCategoria(), analyticsEnum.getAcao(), imovel.getListingId());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, imovel.getUrl());
        shareIntent.putExtra(Intent.EXTRA_TEXT, imovel.getUrl());
        // From API 22 the chooser gets an IntentSender, so SharePropertyBroadcastReceiver is told
        // about the share with the listing id, the development flag and, when given, the business
        // type.
        if (Build.VERSION.SDK_INT >= 22) {
            Intent broadcast = new Intent(activity, SharePropertyBroadcastReceiver.class);
            if (acao != null) {
                broadcast.putExtra(SharePropertyBroadcastReceiver.Params.BUSINESS_TYPE.name(), acao);
            }
            broadcast.putExtra(SharePropertyBroadcastReceiver.Params.LISTING_ID.name(), imovel.getListingId());
            broadcast.putExtra(SharePropertyBroadcastReceiver.Params.IS_DEVELOPMENT_UNIT.name(), imovel.isDevelopment());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new share
            // replaces the extras of the previous one.
            shareIntent = Intent.createChooser(shareIntent, activity.getString(R.string.title_share_chooser_title), PendingIntent.getBroadcast(activity.getApplicationContext(), 0, broadcast, PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        } else {
            shareIntent = Intent.createChooser(shareIntent, activity.getResources().getString(R.string.title_share_chooser_title));
        }
        activity.startActivity(shareIntent);
    }

    /**
     * Opens the share chooser with plain text content.
     */
    public static void shareTextContent(Context context, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.title_share_chooser_title)));
    }

    /**
     * Returns the listing's own URL, prefixed with the share message. When the URL is empty it
     * builds one from the campaign code ("lancamento") or the listing id ("oferta"). Any
     * exception, such as a null code or an unexpected subtype, gives "".
     */
    public static String shareUrl(ImovelBase imovel) {
        if (TextUtils.isEmpty(imovel.getUrl())) {
            Integer idOrCampaignCode;
            String type;
            try {
                if (imovel instanceof Campanha) {
                    idOrCampaignCode = ((Campanha) imovel).getCodCampanha().intValue();
                } else {
                    idOrCampaignCode = ((Imovel) imovel).getId();
                }
                if (imovel instanceof Campanha) {
                    type = "lancamento";
                } else {
                    type = "oferta";
                }
                return String.format(Locale.getDefault(), "https://www.listings.example/%s/ficha/ID-%d", new Object[]{type, idOrCampaignCode});
            } catch (Exception e) {
                return "";
            }
        }
        return getFinalUrl(imovel.getUrl());
    }

    /**
     * True when either location permission should show a rationale. On versions without runtime
     * permissions it is always false.
     */
    public static boolean showRationale(Activity activity) {
        if (isPermissionFree()) {
            return false;
        }
        if (activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
            return true;
        }
        return false;
    }

    /**
     * The caller picks the request code that will come back in the permission result.
     */
    public static void solicitarPermissaoCamera(Activity activity, int codigo) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, codigo);
    }

    /**
     * Uses PERMISSAO_CAMERA as the request code, so the fragment's result callback must check for
     * that value.
     */
    public static void solicitarPermissaoCamera(Fragment fragment) {
        fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, PERMISSAO_CAMERA);
    }

    /**
     * Requests read and write storage together under PERMISSAO_GALERIA.
     */
    public static void solicitarPermissaoGaleria(Fragment fragment) {
        fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, PERMISSAO_GALERIA);
    }

    public static void solicitarPermissaoGaleria(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, PERMISSAO_GALERIA);
    }

    /**
     * Requests fine and coarse location together, with a caller-chosen code.
     */
    public static void solicitarPermissaoLocalidade(Activity activity, int codigo) {
        ActivityCompat.requestPermissions(activity, PERMISSOES_LOCALIDADE, codigo);
    }

    public static String trataFoto(String url) {
        if (!url.startsWith("http")) {
            return url;
        }
        String thumb = url.toLowerCase();
        if (thumb.contains("{tipo}")) {
            return thumb.replace("{tipo}", "_g");
        }
        return thumb;
    }

    /**
     * Lowercases the URL and replaces "{tipo}" with "_gg", with no http check. A null URL throws.
     */
    public static String trataFotoFicha(String url) {
        return url.toLowerCase().replace("{tipo}", "_gg");
    }

    /**
     * Returns midnight of the same day in the device's default time zone.
     */
    public static Date truncateDateToDateWithoutTime(Date dateToTruncate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateToTruncate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * True when Waze or Google Maps is installed and enabled. They are checked in that order, and
     * a missing package only prints its stack trace.
     */
    public static boolean verificarInstalacaoMapsWaze(Context activity) {
        for (String pacote : new String[]{"com.waze", "com.google.android.apps.maps"}) {
            try {
                if (activity.getPackageManager().getApplicationInfo(pacote, 0).enabled) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Same check as the Context overload, using the application context.
     */
    public static boolean possuiPermissaoLocalizacao() {
        return ZapApplicationLegacy.Companion.getAppContext() != null && (ContextCompat.checkSelfPermission(ZapApplicationLegacy.Companion.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(ZapApplicationLegacy.Companion.getAppContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0);
    }

    /** Plays the favorite animation over the listing. */
    public static void fazAnimacaoFavoritarImovel(com.airbnb.lottie.LottieAnimationView animationView) {
        // A null view is ignored, and the animation view is shown before playback starts.
        if (animationView == null) return;
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Does nothing for a null view.
     */
    public static void exibeLoading(View loadingView) {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE, so the hidden loading view takes no layout space.
     */
    public static void escondeLoading(View loadingView) {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /**
     * Resolves the string through the application context and then shows it like a plain message.
     */
    public static void exibeSnackBar(@StringRes int stringResId, View contentView) {
        exibeSnackBar(getString(stringResId), contentView);
    }

    /**
     * A null fragment, or one not attached to a context, gives false.
     */
    public static boolean possuiPermissaoLocalizacao(Fragment fragment) {
        return fragment != null && fragment.getContext() != null && (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0);
    }

    /**
     * Same truncation for epoch milliseconds. A null value throws when it is unboxed.
     */
    public static Date truncateDateToDateWithoutTime(Long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeInMillis));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // Sorts addresses so that the one nearer to the given location comes first
    private static int compareDistances(Location location, Address lhs, Address rhs) {
        // Wraps each address in a Location with an empty provider name so that distanceTo can
        // measure metres from the user. For example, 500 m against 200 m returns 1, which puts rhs
        // first.
        Location lhsLatLng = new Location("");
        lhsLatLng.setLatitude(lhs.getLatitude());
        lhsLatLng.setLongitude(lhs.getLongitude());
        Location rhsLatLng = new Location("");
        rhsLatLng.setLatitude(rhs.getLatitude());
        rhsLatLng.setLongitude(rhs.getLongitude());
        float distanceLhs = location.distanceTo(lhsLatLng);
        float distanceRhs = location.distanceTo(rhsLatLng);
        if (distanceLhs > distanceRhs) {
            return 1;
        }
        if (distanceLhs == distanceRhs) {
            return 0;
        }
        return -1;
    }

}
