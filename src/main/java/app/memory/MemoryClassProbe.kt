package app.memory

import android.app.ActivityManager

/**
 * All work happens at construction; the probe keeps no state afterwards.
 */
class MemoryClassProbe(activityManager: ActivityManager) {
    init {
        val skip = activityManager.isLowRamDevice ||
                Runtime.getRuntime().availableProcessors() < 4
        // The memory class is only queried on capable devices; the value is not kept.
        if (!skip) {
            activityManager.memoryClass
        }
    }
}
