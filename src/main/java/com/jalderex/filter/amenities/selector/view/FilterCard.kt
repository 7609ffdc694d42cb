/*
 * A collapsible card with a header (title, arrow, loading spinner and retry text) above a content
 * container whose height is animated open and shut. expand and collapse both go through
 * animateHeight. animateHeight keeps at most one ValueAnimator in the animator field and cancels
 * any running one before starting the next. ExpandAnimationListener applies the end state: the
 * final height, the expanded flag and, after a collapse, GONE visibility. toggle, refreshContainer
 * and setVisibility choose between expand and collapse, and the remaining setters switch the
 * header between title, loading and error states.
 */
package com.jalderex.filter.amenities.selector.view

import app.amenities.ui.ExpandParams
import app.amenities.ui.FilterCardClickListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.resources.R

/**
 * With showHeader false, the header is hidden and the initial collapse acts on the whole card
 * instead of the container; passing expanded true skips that collapse.
 */
class FilterCard @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    showHeader: Boolean = true,
    var expanded: Boolean = false
) : ConstraintLayout(context, attributes, defStyleAttr) {
    val titleView: TextView
    val container: FrameLayout

    val headerView: ConstraintLayout

    val arrowView: AppCompatImageView
    val loadingView: ProgressBar
    val retryView: TextView

    /**
     * Holds the running height animation so the next call can cancel it; init already creates one
     * whenever expanded starts false.
     */
    var animator: ValueAnimator? = null

    init {
        inflate(context, R.layout.filter_card_view, this)

        titleView = findViewById(R.id.textview_title)
        container = findViewById(R.id.view_container)
        context.resources.getDimension(R.dimen.filter_margin_default)
        headerView = findViewById(R.id.header_layout)
        headerView.visibility = if (showHeader) View.VISIBLE else View.GONE

        // An unanimated collapse still runs through a zero-length animator, so the height and GONE
        // visibility are applied by ExpandAnimationListener when it ends, not synchronously here.
        if (!expanded) {
            collapse(if (showHeader) container else this, false)
        }

        arrowView = findViewById(R.id.imageview_arrow)
        loadingView = findViewById(R.id.pb_loading)
        retryView = findViewById(R.id.tv_retry)

        // setOnArrowClickListener, setHeaderClickListener and the onCardClickAction setter each
        // replace one of these listeners outright.
        arrowView.setOnClickListener(FilterCardClickListener(this, 0))
        headerView.setOnClickListener(FilterCardClickListener(this, 1))
    }

    class ExpandAnimationListener(
        private val view: View,
        private val params: ExpandParams,
        private val card: FilterCard
    ) : Animator.AnimatorListener {

        /**
         * Android also calls this after onAnimationCancel, so a run cut short by animateHeight
         * still snaps to its target height and expanded state.
         */
        override fun onAnimationEnd(animation: Animator) {
            val lp = view.layoutParams
            lp.height = params.toHeight
            card.expanded = params.expanded
            if (!params.expanded) {
                view.visibility = View.GONE
            }
        }

        override fun onAnimationStart(animation: Animator) {
            if (params.expanded) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Each frame writes the interpolated Int into layoutParams.height and requests layout; when
     * animated is false the duration is 0 ms, so the end state arrives at once.
     */
    fun animateHeight(view: View, params: ExpandParams) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(params.fromHeight, params.toHeight)
        animator?.apply {
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(ExpandAnimationListener(view, params, this@FilterCard))
            duration = if (params.animated) 300L else 0L
            interpolator = FastOutSlowInInterpolator()
            start()
        }
    }

    fun collapse(v: View, animation: Boolean) {
        // measuredHeight is 0 before the first measure pass, as when init collapses before any
        // layout.
        val initialHeight = v.measuredHeight
        animateHeight(v, ExpandParams(initialHeight, 1, false, animation))
    }

    fun expand(v: View, targetHeight: Int) {
        // Requires v to sit under a View parent; any other parent makes this cast throw.
        val parent = v.parent as View
        // Width is pinned to the parent's and height left UNSPECIFIED, so for a 1080 px wide
        // parent measuredHeight becomes the content's full height when laid out 1080 px wide.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val newHeight = v.measuredHeight
        // Shrinking to 1 px before showing the view keeps it from appearing at its old height
        // before the first animation frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        animateHeight(v, ExpandParams(targetHeight, newHeight, true))
    }

    /**
     * target only gets the arrow rotation, and animateTarget is resized. expanded changes only
     * when the animation ends, so a second tap mid-animation takes the same branch again.
     */
    fun toggle(target: View, animateTarget: View) {
        if (expanded) {
            target.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_up))
            collapse(animateTarget, true)
        } else {
            target.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_down))
            expand(animateTarget, 1)
        }
    }

    /**
     * Re-measures and animates from the container's current height after its content changes; a
     * collapsed card only gets the layout request.
     */
    fun refreshContainer() {
        if (expanded) {
            expand(container, container.height)
        }
        container.requestLayout()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Resolves colorPrimary from the theme so a chosen selection shows in a different colour from
     * the gray placeholder set by setCardTitle.
     */
    fun showItems(items: String) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        titleView.setTextColor(typedValue.data)
        titleView.text = items
    }

    fun setCardTitle(title: String) {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.filter_gray_70))
        titleView.text = title
    }

    /**
     * Nothing in this class hides retryView again, setLoadingState included.
     */
    fun setErrorState(listener: () -> Unit) {
        titleView.visibility = View.GONE
        arrowView.visibility = View.GONE
        loadingView.visibility = View.GONE

        retryView.visibility = View.VISIBLE
        retryView.setOnClickListener { listener() }
    }

    fun setHeaderClickListener(listener: () -> Unit) {
        headerView.setOnClickListener { listener() }
    }

    fun setLoadingState(isLoading: Boolean) {
        titleView.visibility = if (isLoading) View.GONE else View.VISIBLE
        arrowView.visibility = if (isLoading) View.GONE else View.VISIBLE
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setOnArrowClickListener(listener: () -> Unit) {
        arrowView.setOnClickListener { listener() }
    }

    /**
     * The unit-type selector's tags: the chosen names shown as the card's title, a tap on them
     * opening the selection again.
     */
    var shouldClearOnTagsLoaded = false
    var onErrorButtonClick: (() -> Unit)? = null
    var onTagClickAction: (() -> Unit)? = null

    /**
     * Set once the items have loaded: loading ends and a tap on the card opens the selection.
     */
    var onCardClickAction: (() -> Unit)? = null
        set(value) {
            // Any assignment, null too, ends the loading state and replaces the header listener
            // set in init or by setHeaderClickListener.
            field = value
            setLoadingState(false)
            headerView.setOnClickListener { value?.invoke() }
        }

    fun showLoading() = setLoadingState(true)

    fun showErrorActionView() = setErrorState { onErrorButtonClick?.invoke() }

    /**
     * Tags are joined with ", ", so [Pool, Gym] shows "Pool, Gym" and an empty list shows an empty
     * title. removeAllTags also drops the title's click listener, which is set again below.
     */
    fun addTags(tags: List<String>) {
        if (shouldClearOnTagsLoaded) removeAllTags()
        showItems(tags.joinToString(", "))
        titleView.setOnClickListener { onTagClickAction?.invoke() }
    }

    fun removeAllTags() {
        titleView.text = ""
        titleView.setOnClickListener(null)
    }

    /**
     * container holds at most one child after this.
     */
    fun setView(view: View) {
        container.removeAllViews()
        container.addView(view)
        requestLayout()
    }

    /**
     * Fades alpha over 300 ms, matching the 300 ms height animation that expand or collapse runs
     * on the whole card.
     */
    fun setVisibility(visible: Boolean) {
        if (visible) {
            expand(this, 1)
        } else {
            collapse(this, true)
        }
        this.animate()
            .alpha(if (visible) 1.0f else 0.0f)
            .setDuration(300)
        requestLayout()
    }
}
