/*
 * Timber tree that sends warnings and errors to ErrorLogger and also prints both to logcat;
 * messages at any other priority are dropped.
 */
package app.logging2;

import android.util.Log;

import logging.ErrorLogger;
import timber.log.Timber;

public final class LogcatTree extends Timber.Tree {

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        switch (priority) {
            case Log.WARN:
                ErrorLogger.logWarning(message);
                break;
            case Log.ERROR:
                // Errors pass only the throwable on, so the message text reaches logcat alone.
                ErrorLogger.logError(throwable);
                break;
        }

        if (priority == Log.ERROR || priority == Log.WARN) {
            Log.println(priority, tag, message);
        }
    }
}
