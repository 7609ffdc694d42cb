package app.logging2;

import android.util.Log;

import reporting.ErrorLogger;

public final class LogcatTree extends sq.a_2.b_2 {

    @Override
    public void g(int priority, String tag, String message, Throwable throwable) {
        // Only WARN and ERROR are reported and printed; ERROR reports the throwable, not the
        // message.
        switch (priority) {
            case Log.WARN:
                ErrorLogger.logWarning(message);
                break;
            case Log.ERROR:
                ErrorLogger.logError(throwable);
                break;
        }

        if (priority == Log.ERROR || priority == Log.WARN) {
            Log.println(priority, tag, message);
        }
    }
}
