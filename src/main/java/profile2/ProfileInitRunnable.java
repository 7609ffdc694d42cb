/*
 * Runnable that calls one of two ProfileInstallerInitializer methods with the stored context.
 * Variant 0 calls b, and any other value calls c; the choice is fixed at construction.
 */
package profile2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInitRunnable implements Runnable {
    public final int variant;
    public final Context context;

    public ProfileInitRunnable(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.c(context);
                return;
        }
    }
}
