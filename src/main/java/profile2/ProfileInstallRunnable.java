/*
 * Runnable that defers a call carrying a diagnostics callback, a code and a data object. It passes
 * all three to ProfileInstaller.a when variant is 0, or to ProfileInstaller.b for any other value.
 * All fields are final, so the arguments are fixed at construction.
 */
package profile2;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallRunnable implements Runnable {
    public final int variant;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    public ProfileInstallRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int i) {
        this.variant = i;
        this.callback = callback;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ProfileInstaller.a(callback, code, data);
                return;
            default:
                ProfileInstaller.b(callback, code, data);
                return;
        }
    }
}
