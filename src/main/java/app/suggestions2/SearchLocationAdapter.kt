/*
 * Shows a single search-location row, and a click on that row invokes the callback passed to the
 * constructor.
 */
package app.suggestions2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.amenities.ui.CallbackClickListener
import app.resources.R
import recycler.HeaderViewHolder2

class SearchLocationAdapter(
    val clickListener: Function0<Unit>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is exactly one row, so views are created and bound only for that one item.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_autocomplete_search_location, parent, false)

        return HeaderViewHolder2(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates HeaderViewHolder2.
        val searchLocationHolder = holder as HeaderViewHolder2
        val onClickSearchLocation: Function0<Unit> = { clickListener() }
        // Each bind sets a fresh listener on the row, replacing any earlier one. The lambda calls
        // clickListener only when the row is clicked.
        searchLocationHolder.itemView.setOnClickListener(CallbackClickListener(onClickSearchLocation, 6))
    }
}
