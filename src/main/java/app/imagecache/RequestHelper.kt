/*
 * Makes bitmap decisions for image requests. It picks a bitmap policy from the API level and a
 * device blocklist, builds error results with the matching placeholder drawable, and checks
 * whether a hardware bitmap config may be used for a request. SUPPORTED_CONFIGS lists the configs
 * the running API level offers.
 */
package app.imagecache

import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.ViewCompat
import app.lifecycle.ErrorResult
import app.lifecycle.SessionState
import app.util.PriceFormatter
import coil.request.NullRequestDataException
import imageutil.DrawableResolver
import imageutil.ImageLoaderOptions
import target.ViewTargetBase

class RequestHelper(
    private val options: ImageLoaderOptions,
) {

    /**
     * For example, an unblocked API 28 device gets DefaultBitmapPolicy(true), API 27 gets
     * DisabledBitmapPolicy, and API 25 or a blocked device gets DefaultBitmapPolicy(false).
     */
    private val bitmapPolicy = when {
        // The policy depends on the API level and on whether the device is blocked.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !DeviceBlocklist.isBlocked ->
            when (Build.VERSION.SDK_INT) {
                // API 26 and API 27 use their own policy.
                Build.VERSION_CODES.O,
                    Build.VERSION_CODES.O_MR1,
                -> DisabledBitmapPolicy
                else -> DefaultBitmapPolicy(true)
            }
        else -> DefaultBitmapPolicy(false)
    }

    /**
     * A NullRequestDataException resolves the fallback drawable, resource id or default; any other
     * throwable resolves the error ones.
     */
    fun createErrorResult(request: SessionState, e: Throwable) = ErrorResult(
        drawable = when (e) {
            is NullRequestDataException -> DrawableResolver.resolve(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
            else -> DrawableResolver.resolve(request, request.errorDrawable, request.errorResId, request.defaults.error)
        },
        request = request,
        throwable = e,
    )

    /** Return 'true' if this [requestedConfig] can be used as a bitmap config. */
    fun canUseConfig(request: SessionState, requestedConfig: Bitmap.Config): Boolean {
        if (!PriceFormatter.isHardware(requestedConfig)) return true // Ignore non-hardware Bitmap.Config values.
        // A hardware config needs the request to allow hardware. For a view target it also needs
        // the view to be hardware-accelerated, but only while it is attached; a detached view
        // passes.
        if (!request.allowHardware) return false
        val target = request.target
        if (target is ViewTargetBase) {
            val view = target.view
            if (ViewCompat.isAttachedToWindow(view) && !view.isHardwareAccelerated) return false
        }
        return true
    }

    companion object {
        val SUPPORTED_CONFIGS = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
            else -> arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
