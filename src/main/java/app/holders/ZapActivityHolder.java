/*
 * Static weak reference to a ZapActivity, which does not keep the activity alive.
 */
package app.holders;

import br.com.jalrelix.imoveis.ui.activities.ZapActivity;

import java.lang.ref.WeakReference;

public class ZapActivityHolder {
    public static WeakReference<ZapActivity> activityRef;
}
