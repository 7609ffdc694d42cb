// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): FirebaseDatabaseComponent under the obfuscated name c_2, one database per repository.
package od;

import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<String, b_2> instances = new HashMap<>();

    /** get(repoInfo). */
    public synchronized b_2 a(RepoInfo repoInfo) {
        b_2 database = instances.get(repoInfo.toString());
        if (database == null) {
            database = new b_2(repoInfo);
            instances.put(repoInfo.toString(), database);
        }
        return database;
    }
}
