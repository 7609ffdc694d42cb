/*
 * Appends the message to the caller's builder, then logs the builder's full text as a warning.
 */
package app.log;

import android.util.Log;

public final class LogAppender {

    public static void appendAndWarn(StringBuilder stringBuilder, String message, String name) {
        stringBuilder.append(message);
        Log.w(name, stringBuilder.toString());
    }
}
