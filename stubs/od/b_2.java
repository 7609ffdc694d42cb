// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): FirebaseDatabase under the obfuscated name b_2. With no network nothing is read or
// written; the instance only keeps its repository.
package od;

import com.google.firebase.database.core.RepoInfo;

public class b_2 {
    /** The repository; also the lock of its work. */
    public final RepoInfo a;

    public b_2(RepoInfo repoInfo) {
        this.a = repoInfo;
    }
}
