/*
 * Takes a one-time snapshot of the process environment when constructed: the Java runtime, an
 * ActivityManager, its memory info and the name of the current process, all kept in final fields
 * for later reads. The process name comes from matching this process's pid against the running app
 * processes.
 */
package perf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class SystemStats {

    public final Context context;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final ActivityManager activityManager;
    public final Runtime runtime;

    public SystemStats(Context context) {
        this.runtime = Runtime.getRuntime();
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so memoryInfo reflects memory at
        // construction time and is never refreshed here.
        this.activityManager.getMemoryInfo(this.memoryInfo);
        String processName = null;
        // The fallback depends on this flag, not on processName being null, so a matching entry
        // whose name is null leaves processName null.
        boolean found = false;
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> procList = this.activityManager.getRunningAppProcesses();
        if(procList != null) {
            for(ActivityManager.RunningAppProcessInfo inf : procList) {
                if(inf.pid == pid) {
                    processName = inf.processName;
                    found = true;
                    break;
                }
            }
        }
        // Fall back to the package name when the current process is not listed
        if(!found) {
            processName = this.context.getPackageName();
        }
        this.processName = processName;
    }
}
