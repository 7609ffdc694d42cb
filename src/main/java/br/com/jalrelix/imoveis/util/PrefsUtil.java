package br.com.jalrelix.imoveis.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy;

import com.google.android.gms.maps.model.LatLng;

import app.logging3.AppLog;

import java.util.Set;

/**
 * Every write uses apply(), which updates memory at once and saves to disk in the background.
 */
public class PrefsUtil {

    /**
     * These values are the stored keys. Changing one leaves data already saved under the old key
     * unreachable. Several differ from their constant names, e.g. FCM_TOKEN is "gcmToken".
     */
    public static final String FCM_TOKEN = "gcmToken";
    public static final String TENTATIVAS_RESTANTES = "try_update";
    public static final String INCENTIVE_FIRST_ACCCESS = "incentiveFirstAccess";
    @Deprecated
    public static final String ULTIMA_LOCALIZACAO = "UltimaLocalizacao";
    public static final String ULTIMO_ZOOM = "UltimoZoom";
    public static final String PRIMEIRO_ACESSO_EFETUADO = "primeiro_acesso";
    public static final String VIDEOS_OR_VIRTUAL_TOUR = "has_videos_or_virtual_tour";

    /**
     * Grava um campo no arquivo de preferencias
     * do tipo {@link LatLng} em separado (Latitude e Longitude)
     *
     * @param identificador String
     * @param latlng        LatLng
     */
    public static void gravar(String identificador, LatLng latlng) {
        // SharedPreferences has no double type, so coordinates are stored as strings.
        // String.valueOf and Double.parseDouble round-trip a double exactly. For example,
        // "UltimaLocalizacao" gives the keys "UltimaLocalizacao_lat" and "UltimaLocalizacao_lng".
        // A null latlng throws NullPointerException.
        getPrefs().edit().putString(identificador + "_lat", String.valueOf(latlng.latitude)).apply();
        // The two halves are written by separate edits, so lerLatLng treats a missing half as no
        // value.
        getPrefs().edit().putString(identificador + "_lng", String.valueOf(latlng.longitude)).apply();
    }

    /**
     * Retorna o arquivo de preferencias da aplicação
     *
     * @return SharedPreferences
     */
    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(ZapApplicationLegacy.Companion.getAppContext());
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo float
     *
     * @param fieldName String
     * @return float
     */
    public static float lerFloat(String fieldName) {
        // A missing key reads as 0, the same as a stored 0. Reading a key stored with another type
        // throws ClassCastException, and the other typed readers behave the same way.
        return getPrefs().getFloat(fieldName, 0);
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo {@link LatLng} usando os campos separados (Latitude e Longitude)
     *
     * @param identificador String
     * @return LatLng
     */
    public static LatLng lerLatLng(String identificador) {
        try {
            // A missing half or unparseable text gives null. Parse errors are logged, not thrown.
            String lat = getPrefs().getString(identificador + "_lat", "");
            String lng = getPrefs().getString(identificador + "_lng", "");
            if(lat.isEmpty() || lng.isEmpty()) {
                return null;
            }
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            return new LatLng(latitude, longitude);
        } catch (Exception exception) {
            AppLog.forest.errorThrowable(exception);
            return null;
        }
    }

    /**
     * Remove o campo do tipo {@link LatLng} correspondente ao identificador
     *
     * @param identificador String
     */
    public static void removerLatLng(String identificador) {
        // Removes both keys written by gravar(String, LatLng).
        getPrefs().edit().remove(identificador + "_lat").apply();
        getPrefs().edit().remove(identificador + "_lng").apply();
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo boolean
     *
     * @return boolean
     */
    public static boolean lerBoolean(String id) {
        return getPrefs().getBoolean(id, false);
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo boolean e caso não encontre o campo,
     * retorna o valor padrão definido em defaultVal
     *
     * @param id String
     * @return boolean
     */
    public static boolean lerBoolean(String id, boolean defaultVal) {
        return getPrefs().getBoolean(id, defaultVal);
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo int
     *
     * @param id String
     * @return int
     */
    public static int lerInt(String id, int defaultVal) {
        return getPrefs().getInt(id, defaultVal);
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo {@link String}
     *
     * @param id String
     * @return String
     */
    public static String lerString(String id) {
        // A missing key gives "". Use the two-argument overload to tell absence apart from a
        // stored "".
        return getPrefs().getString(id, "");
    }

    /**
     * Remove o campo id do arquivo de preferencias
     *
     * @param id String
     */
    public static void remover(String id) {
        getPrefs().edit().remove(id).apply();
    }

    /**
     * Grava no campo id no arquivo de preferencia uma string
     * igual a value
     *
     * @param id    String
     * @param value String
     */
    public static void gravar(String id, String value) {
        getPrefs().edit().putString(id, value).apply();
    }

    /**
     * Grava no campo id no arquivo de preferencia uma opção
     * boolean igual a value;
     */
    public static void gravar(String id, boolean value) {
        getPrefs().edit().putBoolean(id, value).apply();
    }

    /**
     * Grava no campo id, no arquivo de preferencias
     * uma opção do tipo inteiro
     */
    public static void gravar(String id, int value) {
        getPrefs().edit().putInt(id, value).apply();
    }

    /**
     * Grava no campo id, no arquivo de preferencias
     * uma opção do tipo {@link Float}
     */
    public static void gravar(String id, float value) {
        getPrefs().edit().putFloat(id, value).apply();
    }

    /**
     * Retorna, a partir do arquivo de preferencias, um campo
     * do tipo {@link String} e caso não encontre o campo,
     * retorna o campo padrão definido em defaultValue
     *
     * @param id String
     * @param defaultValue String
     * @return String
     */
    public static String lerString(String id, String defaultValue) {
        return getPrefs().getString(id, defaultValue);
    }

    /**
     * Grava no campo tagName, no arquivo de preferencias
     * uma opção do tipo {@link Long}
     */
    public static void gravar(String tagName, long classValue) {
        getPrefs().edit().putLong(tagName, classValue).apply();
    }

    /**
     * Grava no campo tagName, no arquivo de preferencias
     * uma opção do tipo {@link Set}
     */
    public static void gravar(String tagName, Set<String> localTags) {
        getPrefs().edit().putStringSet(tagName, localTags).apply();
    }

}
