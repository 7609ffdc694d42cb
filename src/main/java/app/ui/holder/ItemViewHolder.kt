/*
 * Holds a row's title and remove views, which are looked up once when the holder is created.
 */
package app.ui.holder

import android.view.View
import app.resources.R
import com.google.android.material.textview.MaterialTextView

class ItemViewHolder(view: View) {

    val titleView: MaterialTextView = view.findViewById(R.id.textview_title)
    val removeButton: MaterialTextView = view.findViewById(R.id.button_remove)
}
