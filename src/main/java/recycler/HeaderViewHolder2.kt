/*
 * Wraps a header item view, and the companion exposes view type 0.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val viewType = 0
    }
}
