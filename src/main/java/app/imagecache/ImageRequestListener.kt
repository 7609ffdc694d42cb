/*
 * Base class for image request callbacks. Every callback does nothing by default and is marked for
 * the main thread, the error and success callbacks may suspend, and target defaults to null.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import app.lifecycle.ErrorResult
import app.lifecycle.SuccessResult
import target.DrawableTarget

abstract class ImageRequestListener {
    @MainThread
    open fun onStart() {}
    @MainThread
    open suspend fun onError(result: ErrorResult) {}
    @MainThread
    open suspend fun onSuccess(result: SuccessResult) {}
    @MainThread
    open fun onImageUpdate(drawable: Drawable?, bitmap: Bitmap?) {}
    open val target: DrawableTarget? = null
}
