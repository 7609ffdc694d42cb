/*
 * Stores in shared preferences the last timestamp seen for each key, and reports whether a new
 * timestamp falls on a different day.
 */
package firebase.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStore {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStore instance;
    public final SharedPreferences prefs;

    public HeartBeatStore(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    public synchronized boolean recordIfNewDay(String key, long timestamp) {
        if (!this.prefs.contains(key)) {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
        }
        Date lastDate = new Date(this.prefs.getLong(key, -1L));
        Date currentDate = new Date(timestamp);
        // Days are compared as formatted strings in the default time zone, not by 24 hours
        // passing. Two timestamps minutes apart across midnight return true, while two timestamps
        // hours apart within one day return false.
        if (!DATE_FORMAT.format(lastDate).equals(DATE_FORMAT.format(currentDate))) {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
        }
        return false;
    }
}
