/*
 * Tracks the current request for a view and restarts it when the view is attached again.
 * startRequest records the job and returns an id. The first attach is ignored; each later attach
 * sets isRestarted and calls into requestDelegate, and each detach calls the delegate's b(). After
 * a restart, the next main-thread startRequest keeps the previous id.
 */
package app.imagecache

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.collection.SimpleArrayMap
import coil.memory.ViewTargetRequestDelegate
import jobs.LoginPromptBinding
import java.util.UUID

class ViewTargetAttachListener : View.OnAttachStateChangeListener {
    /**
     * Volatile because startRequest may run on any thread.
     */
    @Volatile var requestId: UUID? = null
    @Volatile var job: LoginPromptBinding? = null
    val bitmapsByKey: SimpleArrayMap<Any, Bitmap> = SimpleArrayMap()
    var isRestarted = false
    var isFirstAttach = true
    var requestDelegate: ViewTargetRequestDelegate? = null
    @AnyThread
    fun startRequest(job: LoginPromptBinding): UUID {
        // The previous id is reused only after a restart on the main thread.
        val requestId = requestId?.takeIf { isRestarted && Looper.myLooper() == Looper.getMainLooper() } ?: UUID.randomUUID()
        // Only the main thread clears the flag, so a background call leaves it set for a later
        // main-thread call.
        if (Looper.myLooper() == Looper.getMainLooper()) isRestarted = false
        this.requestId = requestId
        this.job = job
        return requestId
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        if (isFirstAttach) {
            isFirstAttach = false
            return
        }
        val requestDelegate = requestDelegate
        if (requestDelegate != null) {
            isRestarted = true
            requestDelegate.d.a(requestDelegate.e)
        }
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        // A detach before any attach also clears isFirstAttach, so the next attach is handled as a
        // restart.
        isFirstAttach = false
        val requestDelegate = requestDelegate
        requestDelegate?.b()
    }
}
