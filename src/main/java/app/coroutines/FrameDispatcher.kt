/*
 * Suspends coroutines until the next Choreographer frame and builds asynchronous Handlers. The
 * first run of postFrameCallback caches a Choreographer in a volatile field. Once that field is
 * set, awaitFrame posts to it directly. Before that, awaitFrame dispatches to the main dispatcher
 * first, because Choreographer.getInstance returns the instance for the calling thread's Looper.
 * createHandler chooses how to get an async Handler based on the platform level.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import app.coroutines.internal.CancellableContinuation
import app.coroutines.internal.MainDispatchers
import app.coroutines.internal.suspendCancellableCoroutine
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import profile2.ChoreographerCallback
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

/**
 * Reuses the cached Choreographer, or fetches one and stores it for later calls. It then posts a
 * ChoreographerCallback that wraps this continuation.
 */
@Suppress("DEPRECATION")
internal fun CancellableContinuation<Long>.postFrameCallback() {
    (choreographer ?: Choreographer.getInstance()!!
        .also { choreographer = it })
        .postFrameCallback(ChoreographerCallback(this))
}

// Waits for the next frame; without a cached choreographer the callback is posted from the main dispatcher.
@Suppress("DEPRECATION")
suspend fun awaitFrame(): Long {
    // Reading the field once into a local keeps the null check and the posting on the same
    // instance.
    val current = choreographer
    if (current != null) {
        return suspendCancellableCoroutine { cont ->
            current.postFrameCallback(ChoreographerCallback(cont))
        }
    }
    return suspendCancellableCoroutine { cont ->
        MainDispatchers.Main.dispatch(EmptyCoroutineContext, Runnable { cont.postFrameCallback() })
    }
}

/**
 * runCatching turns any failure while building the Handler or context into null, instead of
 * failing initialization.
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true), null)
}.getOrNull()

@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }
    // On API 28 and later, the public createAsync factory is called through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // Older versions: use the hidden async constructor through reflection.
    val constructor: Constructor<Handler>
    try {
        constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        // If the hidden constructor is missing, the caller gets a plain synchronous Handler even
        // though async was requested.
        return Handler(looper)
    }
    // The arguments are the looper, no callback, and async set to true.
    return constructor.newInstance(looper, null, true)
}
