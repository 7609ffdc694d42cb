/*
 * A row view that shows one suggestion's title next to a remove button, and is its own lifecycle
 * owner, moving to started on window attach and stopped on detach. The title is written by the
 * `item` and `name` setters, and written again from `name` on each attach. So a title set through
 * `item` before attaching is replaced by `name`. The remove button passes the item held at click
 * time to the callback, and does nothing while either is null.
 */
package com.jalderex.filter.autocomplete.view.item

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.ui.holder.ItemViewHolder
import com.jalderex.filter.R
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

class AutoCompleteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = NONE
) : ConstraintLayout(context, attrs, defStyle), LifecycleOwner {

    /**
     * Starts in its initial state; only attach and detach move it, through ON_START and ON_STOP.
     */
    @VisibleForTesting
    internal var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val resources: ItemViewHolder by lazy {
        ItemViewHolder(this)
    }

    var onRemoveItemTouched: ((SuggestionItem) -> Unit)? = null

    /**
     * A null item clears the title text.
     */
    var item: SuggestionItem? = null
        set(value) {
            resources.titleView.text = value?.title
            field = value
        }

    var name: String = ""
        set(value) {
            resources.titleView.text = value
            field = value
        }

    init {
        MutableLiveData<SuggestionItem>()

        inflate(context, R.layout.view_autocomplete_item, this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.Filter_AutoCompleteView,
            NONE,
            defStyle
        ).apply {
            try {
                // With the attribute absent, the current name (empty by default) is kept, but the
                // setter still runs and writes it to the title.
                this@AutoCompleteItemView.name =
                    getString(R.styleable.Filter_AutoCompleteItemView_filter_name)
                        ?: this@AutoCompleteItemView.name
            } finally {
                // Runs in `finally`, so the typed array is released even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        resources.titleView.text = name
        // Set again on each attach; the lambda reads `item` and the callback when clicked, not
        // when installed.
        resources.removeButton.setOnClickListener { item?.let { onRemoveItemTouched?.invoke(it) } }
    }

    override fun onDetachedFromWindow() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onDetachedFromWindow()
    }

    fun setOnRemoveItemClicked(onRemoveItemTouched: (SuggestionItem) -> Unit) {
        this.onRemoveItemTouched = onRemoveItemTouched
        resources.removeButton.isEnabled = true
    }

    fun setTextSize(@StyleRes textSize: Int) {
        // The resource is read as a dimension already in pixels and applied with the PX unit, so
        // it is not scaled again.
        resources.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize))
    }

    companion object {
        private const val NONE = 0
    }
}
