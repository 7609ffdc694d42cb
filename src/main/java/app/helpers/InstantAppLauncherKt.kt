/*
 * Handles instant-app launching and cookies for an Activity through a compat package manager. On
 * older platforms it also uses an instant-apps service called by method name with Bundle
 * arguments. openInstantAppOrFallback checks support, runs the caller's action, and, if this
 * package is running as an instant app, starts a Play Store install or details intent with request
 * code 5000. setInstantAppCookie clears the stored cookie first and writes the new bytes only when
 * their size is within the limit the service reports.
 */
package app.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import instantapp.InstantAppPackageManager
import instantapp.InstantAppServiceCaller
import numbers.IntUtils
import instantsupport.InstantAppSupport
import packagecompat.PackageManagers

/**
 * If instant apps are supported, runs [instantAppAction] and, when this app runs as an instant app,
 * opens the Play Store install flow for it; otherwise runs [defaultAction].
 */
fun Activity.openInstantAppOrFallback(
    instantAppAction: () -> Unit,
    defaultAction: () -> Unit,
) {

    // Without support only defaultAction runs; instantAppAction and the install flow are both
    // skipped.
    if (!InstantAppSupport.isSupported(this)) {
        defaultAction.invoke()
        return
    }

    // The main intent for this package, passed to the installer as the postInstallIntent extra.
    val instantAppsIntent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setPackage(packageName)
    // instantAppAction runs before the instant-app check, so it runs whether or not the app turns
    // out to be instant.
    instantAppAction.invoke()

    val packageManager = PackageManagers.getPackageManagerCompat(this) as InstantAppPackageManager
    val compatPackageName = packageManager.context.packageName
    // API 26 and above ask the platform package manager directly.
    val isInstantApp = if (Build.VERSION.SDK_INT >= 26) {
        packageManager.context.packageManager.isInstantApp(compatPackageName)
    } else {
        // Older platforms ask the instant apps service instead.
        val service = InstantAppServiceCaller.forContext(packageManager.context)
        if (service != null) {
            try {
                val bundle = Bundle()
                bundle.putString("packageName", compatPackageName)
                // A missing service or a RemoteException counts as not instant, in which case
                // nothing is launched.
                service.invokeMethod("isInstantApp", bundle).getBoolean("result")
            } catch (e: RemoteException) {
                Log.e("InstantAppsPMW", "Error checking if app is instant app", e)
                false
            }
        } else {
            false
        }
    }
    if (isInstantApp) {
        val intentBuilder = Uri.Builder().scheme("market")
            .authority("details")
            .appendQueryParameter("id", packageName)

        val referrer = "InstantApp"
        if (!TextUtils.isEmpty(referrer)) {
            intentBuilder.appendQueryParameter("referrer", referrer)
        }

        val launchIntent = Intent("com.google.android.finsky.action.IA_INSTALL")
            .setData(intentBuilder.build())
            .setPackage("com.android.vending")
            .apply {
                putExtra("postInstallIntent", instantAppsIntent)
            }

        // A null resolveActivity means no activity handles the install action. The details page is
        // opened instead with the same URI, as an overlay carrying the caller id.
        if (this.packageManager.resolveActivity(launchIntent, 0) != null) {
            startActivityForResult(launchIntent, 5000)
        } else {
            val detailsIntent = Intent(Intent.ACTION_VIEW)
                .setPackage("com.android.vending")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("callerId", packageName)
                .putExtra("overlay", true)
            val detailsUri = Uri.Builder().scheme("market")
                .authority("details")
                .appendQueryParameter("id", packageName)
            if (!TextUtils.isEmpty(referrer)) {
                detailsUri.appendQueryParameter("referrer", referrer)
            }
            detailsIntent.data = detailsUri.build()

            startActivityForResult(detailsIntent, 5000)
        }
    }
}

/** Clears the instant app cookie, then stores [cookie] if it fits within the maximum cookie size. */
fun Activity.setInstantAppCookie(cookie: String?) {
    val packageManager = PackageManagers.getPackageManagerCompat(this) as InstantAppPackageManager
    // Clearing first means an oversized cookie leaves no cookie stored rather than keeping the old
    // one.
    packageManager.writeCookie(null)

    val bytes = cookie?.toByteArray(Charsets.UTF_8)
    val cookieSize = IntUtils.sizeOf(bytes?.size)

    val service = InstantAppServiceCaller.forContext(packageManager.context)
    // If the service is missing or the call fails, the limit is 0, so only a cookie whose computed
    // size is 0 or less gets written.
    val maxCookieSize = if (service != null) {
        try {
            service.invokeMethod("getInstantAppCookieMaxSize", Bundle()).getInt("result")
        } catch (e: RemoteException) {
            Log.e("InstantAppsPMW", "Error fetching max cookie size", e)
            0
        }
    } else {
        0
    }

    if (cookieSize <= maxCookieSize) {
        packageManager.writeCookie(bytes)
    }
}
