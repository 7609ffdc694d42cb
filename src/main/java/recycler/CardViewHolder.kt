/*
 * Holds a card item view for a RecyclerView, with no binding logic.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CardViewHolder(view: View): RecyclerView.ViewHolder(view)
