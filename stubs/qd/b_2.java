// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): its Utilities under the obfuscated name b_2.
package qd;

import android.net.Uri;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.ParsedUrl;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

public class b_2 {
    /** parseUrl(url). */
    public static ParsedUrl a(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        if (scheme == null || host == null) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        String namespace = uri.getQueryParameter("ns");
        if (namespace == null) {
            namespace = host.split("\\.", -1)[0].toLowerCase();
        }
        RepoInfo repoInfo = new RepoInfo(host.toLowerCase(), scheme.equals("https") || scheme.equals("wss"), namespace);
        // Unlike the library, which rejects paths holding characters such as . # $ [ or ], the
        // path is taken here unchecked.
        String path = uri.getPath();
        return new ParsedUrl(repoInfo, new Path(path == null ? "" : path));
    }
}
