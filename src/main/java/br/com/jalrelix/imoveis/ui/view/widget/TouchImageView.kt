/*
 * Lets a gallery image be pinch-zoomed and panned by feeding every touch to a scale detector and a
 * gesture detector. Zoom steps accumulate in zoomMatrix. applyZoom lays them over a snapshot of
 * the fitted image matrix taken when zooming begins, and it switches the scale type between MATRIX
 * and FIT_CENTER. Back at 1x both the snapshot and the zoom matrix are dropped, so the next zoom
 * starts from a fresh fit.
 */
package br.com.jalrelix.imoveis.ui.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image of the full-screen gallery that zooms with a pinch (1x to 4x) and pans while zoomed; a
 * double tap goes back to the whole photo. A plain tap still reaches the click listener.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f
    /**
     * Holds the pinch scales and pan translations in view coordinates, applied after the fit.
     */
    private var zoomMatrix = Matrix()
    /**
     * A copy of the image matrix that FIT_CENTER produced, taken on the first step above 1x. It is
     * null while the image is not zoomed.
     */
    private var fitMatrix: Matrix? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamping first and then deriving the factor keeps the matrix and zoom in step. At
            // 3.5x a pinch of 1.5 clamps to 4x, so the matrix is scaled by only 4/3.5.
            val newZoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = newZoom / zoom
            zoom = newZoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x a drag returns false and nothing moves, which leaves the swipe to the parent.
            if (zoom <= MIN_ZOOM) return false
            // The scroll distances run opposite to the finger's movement, so they are negated to
            // make the image follow the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }

        // A single tap is confirmed only after the double-tap timeout, so a double tap never also
        // clicks.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    fun resetZoom() {
        zoom = MIN_ZOOM
        zoomMatrix = Matrix()
        applyZoom()
    }

    private fun applyZoom() {
        // While zoomed the view draws the fitted photo through the zoom; at 1x the scale type
        // fits it again.
        if (zoom <= MIN_ZOOM) {
            fitMatrix = null
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
        } else {
            // The snapshot is reused while zoomed, so each step composes on one base rather than
            // on the already zoomed matrix.
            val fit = fitMatrix ?: Matrix(imageMatrix).also { fitMatrix = it }
            val matrix = Matrix(fit)
            matrix.postConcat(zoomMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = matrix
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // A zoomed photo keeps the gesture so the pager does not swipe away while panning.
        parent?.requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM)
        // Every event is consumed so that the detectors see the whole gesture, including the up of
        // a tap.
        return true
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
