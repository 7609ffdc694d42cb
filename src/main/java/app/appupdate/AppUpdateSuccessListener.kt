/*
 * Handles update info fetched by AppUpdateChecker.checkForUpdate. An available update sends an
 * event and goes to the shared checker's tryPerformUpdate, with the forced flag set to whether an
 * immediate update is allowed. A developer-triggered update already in progress is resumed as an
 * immediate flow under IN_APP_REQUEST_CODE. Every other availability value is ignored.
 */
package app.appupdate

import androidx.appcompat.app.AppCompatActivity
import br.com.jalrelix.imoveis.ui.activities.ZapActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateSuccessListener(
    private val activity: AppCompatActivity,
    private val listener: InAppUpdateListener.UpdateUiCallback?
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                // The callback must be a ZapActivity, or the cast throws.
                listener?.apply { (listener as ZapActivity).sendEvent("Update Dialog Opened") }

                AppUpdateChecker.instance.tryPerformUpdate(
                    appUpdateInfo = appUpdateInfo,
                    allowsForcedUpdate = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                    activity = activity
                )
            }

            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                AppUpdateChecker.instance.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    AppUpdateChecker.IN_APP_REQUEST_CODE
                )
            }
        }
    }

}
