package app.ui.holder

import android.view.View
import app.resources.IdRes2
import com.google.android.material.textview.MaterialTextView

/**
 * Both ids must exist in the layout. A missing view fails at construction.
 */
class ItemViewHolder(view: View) {

    val titleView: MaterialTextView = view.findViewById(IdRes2.textview_title)
    val removeButton: MaterialTextView = view.findViewById(IdRes2.button_remove)
}
