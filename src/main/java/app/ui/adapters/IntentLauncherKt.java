/*
 * Points the given intent at the parsed route with the given action, then starts launchIntent from
 * the context.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentLauncherKt {
    public static final void launch(String route, Intent intent, String intentAction, Context context, Intent launchIntent) {
        intent.setData(Uri.parse(route));
        intent.setAction(intentAction);
        context.startActivity(launchIntent);
    }
}
