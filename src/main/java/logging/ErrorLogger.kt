/*
 * Sends the app's error reports to the Crashlytics singleton. logException and logError route
 * throwables through log, and logWarning routes messages through logMessage. The two variants that
 * accept null drop a null argument without recording anything.
 */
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

    @JvmStatic
    fun logException(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun logError(throwable: Throwable?) {
        throwable?.let { log(it) }
    }

    /**
     * Adds a line to the log that Crashlytics sends with the next report.
     */
    @JvmStatic
    fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic
    fun logWarning(message: String?) {
        message?.let { logMessage(it) }
    }

    /**
     * The key and value are attached to the reports Crashlytics sends after this call.
     */
    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
