package target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {
  /**
   * Called when the request started.
   *
   * @param placeholder The placeholder drawable to optionally show while the request is running.
   */
  @MainThread fun onLoadStarted(placeholder: Drawable?)

  /**
   * Called when the request failed.
   *
   * @param errorDrawable The error drawable to optionally show if the request failed.
   */
  @MainThread fun onLoadFailed(errorDrawable: Drawable?)

  /**
   * Called when a request has finished loading the image.
   *
   * @param result The loaded drawable.
   */
  @MainThread fun onLoadSucceeded(result: Drawable?)
}
