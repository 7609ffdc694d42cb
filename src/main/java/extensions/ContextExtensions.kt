/*
 * A single extension that searches outward through a context's wrappers.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, unwrapping ContextWrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Each step moves to baseContext. A context that is neither an Activity nor a ContextWrapper
    // ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
