// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// Where the YouTube app is found in the store.
package player;

import android.content.Context;
import android.net.Uri;

public class StoreLinks {
    public static final Uri playStoreUri = Uri.parse("market://details");

    /** Package of the YouTube app. */
    public static String packageName(Context context) {
        return "com.google.android.youtube";
    }
}
