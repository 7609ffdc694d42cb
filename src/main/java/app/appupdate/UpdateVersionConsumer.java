package app.appupdate;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.functions.Consumer;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Picks the update type by comparing the Long it receives with owner.minVersionCode, then starts
 * the flow with request code IN_APP_REQUEST_CODE.
 */
public final class UpdateVersionConsumer implements Consumer {
    public final AppUpdateChecker owner;
    public final boolean allowImmediate;
    public final AppUpdateInfo appUpdateInfo;
    public final AppCompatActivity context;

    @Override
    public final void accept(Object obj) throws IntentSender.SendIntentException {
        AppUpdateChecker appUpdateChecker = this.owner;
        // A null value throws NullPointerException when unboxed below. A value that is not a Long
        // throws ClassCastException here.
        Long l = (Long) obj;
        // With minVersionCode 120 and allowImmediate true, a value of 125 gives type 1 and 119
        // gives type 0. With allowImmediate false the type is always 0.
        long j = appUpdateChecker.getMinVersionCode();
        // Update type 1 only when the version limit is reached and it is allowed, else 0
        appUpdateChecker.appUpdateManager.startUpdateFlowForResult(this.appUpdateInfo, (j <= l.longValue() && this.allowImmediate) ? 1 : 0, this.context, AppUpdateChecker.IN_APP_REQUEST_CODE);
    }

    public UpdateVersionConsumer(AppUpdateChecker appUpdateChecker, boolean allowImmediate, AppUpdateInfo updateInfo, AppCompatActivity appCompatActivity) {
        this.owner = appUpdateChecker;
        this.allowImmediate = allowImmediate;
        this.appUpdateInfo = updateInfo;
        this.context = appCompatActivity;
    }
}
