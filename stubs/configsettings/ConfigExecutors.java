// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// continuation that turns a completed fetch into a finished task, under the name RemoteConfigZap
// calls.
package configsettings;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.c_2;

public class ConfigExecutors {
    public static final SuccessContinuation<c_2.a_2, Void> newInstantTasksExecutor = response -> Tasks.forResult(null);
}
