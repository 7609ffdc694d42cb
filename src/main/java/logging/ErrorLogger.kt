package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorLogger {
    /**
     * Reports a caught throwable to Crashlytics as a non-fatal.
     */
    @JvmStatic
    fun log(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
