/*
 * Passes each failure to ErrorLogger.logError, so a failed load is recorded and nothing else
 * reacts to it.
 */
package filters

import io.reactivex.functions.Consumer
import logging.ErrorLogger

/**
 * A failed user load on resume is only logged.
 */
object UserLoadErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ErrorLogger.logError(t)
    }
}
