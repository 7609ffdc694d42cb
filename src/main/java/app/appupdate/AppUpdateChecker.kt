/*
 * Holds the shared Play Core update manager and version source, and starts update checks.
 * checkForUpdate stores the minimum version code and wraps the activity and callback in an
 * AppUpdateSuccessListener. Unless that code is -1, it requests update info and delivers it to the
 * listener on the main thread. The listener then calls tryPerformUpdate on the shared instance,
 * whose subscription is kept in disposables. appUpdateManager and versionRepository are lateinit,
 * and InAppUpdateListener.getInstance sets both.
 */
package app.appupdate

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.TaskExecutors
import io.reactivex.disposables.CompositeDisposable
import app.counts.source.CountSource

open class AppUpdateChecker {

    val disposables = CompositeDisposable()

    var minVersionCode: Long = -1

    internal lateinit var appUpdateManager: AppUpdateManager

    private var updateListener: AppUpdateSuccessListener? = null

    internal lateinit var versionRepository: CountSource

    fun checkForUpdate(activity: AppCompatActivity, minVersionCode: Long, listener: InAppUpdateListener.UpdateUiCallback?) {
        this.minVersionCode = minVersionCode
        this.updateListener = AppUpdateSuccessListener(activity, listener)

        // A minimum of -1 skips the query, so no listener fires and tryPerformUpdate is not
        // reached from here.
        if (this.minVersionCode != -1L) {
            with(appUpdateManager.appUpdateInfo) {
                addOnSuccessListener(TaskExecutors.MAIN_THREAD, this@AppUpdateChecker.updateListener!!)
            }
        }
    }

    fun tryPerformUpdate(appUpdateInfo: AppUpdateInfo, allowsForcedUpdate: Boolean, activity: AppCompatActivity) {
        disposables.add(
            versionRepository.observe()
                .subscribe(UpdateVersionConsumer(this, allowsForcedUpdate, appUpdateInfo, activity))
        )
    }

    companion object {

        const val IN_APP_REQUEST_CODE = 666

        var instance: AppUpdateChecker = AppUpdateChecker()

    }

}
