// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not served
// here): with no account or network nothing is sent; the tracker records the hits it is given.
// i_2 is the analytics service of a context under its obfuscated name.
package aa;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public class i_2 {
    private static i_2 instance;

    private final GoogleAnalytics analytics = new GoogleAnalytics();

    /** The service of the application. */
    public static synchronized i_2 b(Context context) {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }

    /** getGoogleAnalytics(). */
    public GoogleAnalytics f() {
        return analytics;
    }
}
