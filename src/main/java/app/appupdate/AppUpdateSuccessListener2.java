package app.appupdate;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Starts the update flow with type 1 for the AppUpdateInfo delivered on success, using the same
 * request code IN_APP_REQUEST_CODE as UpdateVersionConsumer.
 */
public final class AppUpdateSuccessListener2 implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateChecker owner;
    public final AppCompatActivity context;

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        try {
            this.owner.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, this.context, AppUpdateChecker.IN_APP_REQUEST_CODE);
        } catch (Throwable thrown) {
            // Any failure propagates to the caller as is, without a wrapper. This includes a
            // ClassCastException from a result that is not an AppUpdateInfo.
            throw sneakyThrow(thrown);
        }
    }

    public AppUpdateSuccessListener2(AppUpdateChecker appUpdateChecker, AppCompatActivity appCompatActivity) {
        this.owner = appUpdateChecker;
        this.context = appCompatActivity;
    }

    // Rethrows checked exceptions of the update flow without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
