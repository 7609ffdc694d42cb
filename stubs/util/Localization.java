// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here): the
// lookup that puts the error dialog's texts of a language into the given map. The library's
// translation tables are not here, so the texts the caller put in stay as they are.
package util;

import java.util.Map;

public class Localization {
    public static void addLocalized(Map<String, String> translations, String language) {
    }
}
