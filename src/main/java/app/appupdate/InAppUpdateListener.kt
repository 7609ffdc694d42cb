/*
 * Listens to Play install state and keeps a process-wide instance that wires the shared
 * AppUpdateChecker. onStateUpdate clears updateInProgress on cancel and end states, and sends
 * events through the callback on cancel and download. When a download finishes, it refreshes the
 * checker through getInstance, fetches update info again and passes it to
 * AppUpdateSuccessListener2. getInstance needs appConfig set before the checker is first built.
 */
package app.appupdate

import br.com.jalrelix.imoveis.ui.activities.ZapActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.tasks.TaskExecutors
import logging.ErrorLogger
import app.value.provider.LongValueProvider
import app.counts.source.CountSource
import app.counts.CountFlowAdapter

class InAppUpdateListener : InstallStateUpdatedListener {

    var checker: AppUpdateChecker? = null

    var updateInProgress: Boolean = false

    var appConfig: LongValueProvider? = null

    var uiCallback: UpdateUiCallback? = null

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.CANCELED -> {
                updateInProgress = false
                uiCallback?.apply { (uiCallback as ZapActivity).sendEvent("Decline to Update") }
            }
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.REQUIRES_UI_INTENT, InstallStatus.DOWNLOADED -> {
                updateInProgress = false
            }
            InstallStatus.DOWNLOADING -> {
                uiCallback?.apply {
                    (uiCallback as ZapActivity).sendEvent("Choose to update")
                }
            }
        }

        // The when above has just set updateInProgress to false for DOWNLOADED, so this holds
        // whenever the status is DOWNLOADED.
        if (state.installStatus() == InstallStatus.DOWNLOADED && !updateInProgress) {
            uiCallback?.run {
                val activity = (uiCallback as ZapActivity)
                try {
                    val appUpdateManager = activity.appUpdateManager

                    if (!getInstance(appUpdateManager).updateInProgress) {
                        instance?.checker?.run {
                            with(this.appUpdateManager.appUpdateInfo) {
                                addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateSuccessListener2(this@run, activity))
                            }
                        }
                    }

                } catch (t: Throwable) {
                    // Failures here are logged instead of thrown, such as a wrong callback type or
                    // appConfig being null in getInstance.
                    ErrorLogger.log(t)
                }
            }
        }

    }

    interface UpdateUiCallback

    companion object {

        var instance: InAppUpdateListener? = null
            private set

        @JvmStatic
        fun getInstance(appUpdateManager: AppUpdateManager): InAppUpdateListener {
            if (instance == null) {
                instance = InAppUpdateListener()
            }

            instance?.apply {
                if (checker == null) {
                    // The !! throws when the checker is first built before appConfig is set. Once
                    // the checker exists, this line is skipped.
                    val versionRepository: CountSource = CountFlowAdapter(appConfig!!)
                    // The checker is the shared AppUpdateChecker.instance, not a new object, so
                    // AppUpdateSuccessListener sees the same manager and source.
                    AppUpdateChecker.instance.apply {
                        this.appUpdateManager = appUpdateManager
                        this.versionRepository = versionRepository
                    }.let {
                        checker = it
                    }
                }
            }

            // This runs on every call, so the newest manager replaces the old one even when the
            // checker already existed.
            instance?.checker?.appUpdateManager = appUpdateManager

            return instance!!
        }

    }

    class Bootstrap {

        init {
            // Creating a Bootstrap replaces the instance with a fresh listener whose checker,
            // appConfig and callback are null.
            instance = InAppUpdateListener()
        }

    }

}
