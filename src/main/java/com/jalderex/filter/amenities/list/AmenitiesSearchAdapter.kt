/*
 * Shows amenity rows with checkboxes, section headers and free-text query rows, or a single
 * empty-state row when the list is empty. Rows are read straight from `items` rather than from the
 * list held by ListAdapter, so changes go into `items` and are followed by notify calls. Selection
 * lives in two places: `selectedItems`, which starts empty, and `selectedItemsMap`, keyed by id
 * and seeded with the initial selections. A query typed into the empty state goes through
 * addQueryItem, which adds it to both, refreshes everything, reports the map size through
 * onCountChanged and notifies onQueryListener.
 */
package com.jalderex.filter.amenities.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.ui.adapters.DispatchingClickListener

import com.google.android.material.textview.MaterialTextView
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType
import com.jalderex.filter.amenities.list.view.viewHolders.AmenitiesEmptyViewHolder

import app.listings.holders.ListingViewHolder
import app.listings.holders.LoadingViewHolder

import app.resources.R
import app.resources.StringResources

class AmenitiesSearchAdapter(
    @JvmField val items: MutableList<AmenityListItem>,
    initialSelectedItems: List<AmenityItem>,
    val onCountChanged: (Int) -> Unit,
) : ListAdapter<AmenityListItem, ViewHolder>(DIFF_CALLBACK) {

    /**
     * Copy taken at construction, so later edits to `items` do not change it; addQueryItem uses
     * only its size, to pick a scroll target.
     */
    @JvmField val originalItems = items.toMutableList()
    /**
     * Null until the adapter is attached, and addQueryItem skips scrolling while it is null.
     */
    var recyclerView: RecyclerView? = null
    var onQueryListener: ((String) -> Unit)? = null

    @JvmField val selectedItems = mutableListOf<AmenityItem>()
    /**
     * If two initial selections share an id, the later one replaces the earlier.
     */
    @JvmField val selectedItemsMap = initialSelectedItems.associateBy { item -> item.id }.toMutableMap()
    /**
     * Shown by the empty-state row when non-null; if it is null, that row keeps whatever it showed
     * before.
     */
    var searchQuery: String? = null

    // An empty list still shows one row: the empty state
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1
        else items.size
    }

    // -1 is the view type of the empty state
    override fun getItemViewType(position: Int): Int {
        // When `items` is empty, position 0 is the only position and maps to -1, which
        // onCreateViewHolder inflates as the empty layout.
        return if (items.isNotEmpty()) items[position].type.getTypeId()
        else -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The holder class picks the binding; ListingViewHolder and LoadingViewHolder here wrap the
     * amenity header and query header layouts created in onCreateViewHolder.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        if (viewHolder is AmenityViewHolder) bindAmenityItem(viewHolder, items[index].item)
        else if (viewHolder is QueryViewHolder) bindQueryItem(viewHolder, items[index].item)
        else if (viewHolder is ListingViewHolder)
            // A null title leaves the recycled view's previous header text in place.
            items[index].title?.let { title ->
                viewHolder.itemView.findViewById<TextView>(R.id.tv_amenities_header).text = title
            }
        else if (viewHolder is LoadingViewHolder)
            // The query header gets the row's title plus a fixed subtitle string, and only when
            // the title is non-null.
            items[index].title?.let { title ->
                val caption = viewHolder.itemView.context.getString(
                    R.string.filter_query_header_subtitle
                )
                val tvTitle = viewHolder.itemView.findViewById<TextView>(R.id.tv_queries_header)
                val tvSubtitle =
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_queries_sub_title)
                tvTitle.text = title
                tvSubtitle.text = caption
            }
        else if (viewHolder is AmenitiesEmptyViewHolder) {
            searchQuery?.let {
                viewHolder.bindLastQuery(it)
            }
        }
    }

    private fun bindAmenityItem(viewHolder: AmenityViewHolder, amenityItem: AmenityItem?) {
        // A row without an amenity binds nothing.
        amenityItem?.let { amenity ->
            viewHolder.checkBox.text = amenity.name
            // A nonzero count picks a plural form, so count 3 calls getQuantityString with
            // quantity 3 and format argument 3; zero uses a separate string.
            if (amenity.count != 0) {
                viewHolder.captionView.text = viewHolder.itemView.context.resources.getQuantityString(
                    StringResources.filter_amenity_counter,
                    amenity.count,
                    amenity.count
                )
            } else {
                viewHolder.captionView.text =
                    viewHolder.itemView.context.resources.getString(R.string.filter_empty_counter)
            }
            // Detach the listener so restoring the checked state does not report a change
            viewHolder.checkBox.setOnCheckedChangeListener(null)
            // Checked if the id is in either selection; query items added through addQueryItem are
            // in both.
            viewHolder.checkBox.isChecked = selectedItemsMap.containsKey(amenity.id) ||
                selectedItems.any { item -> item.id == amenity.id }
            // A new listener is bound to this amenity on each bind, so a recycled holder does not
            // report changes for the amenity it showed before.
            viewHolder.checkBox.setOnCheckedChangeListener(AmenityCheckListener(this, amenity))
        }
    }

    private fun bindQueryItem(viewHolder: QueryViewHolder, amenityItem: AmenityItem?) {
        amenityItem?.let { amenity ->
            viewHolder.titleView.text = amenity.name
            viewHolder.deleteView.text =
                viewHolder.itemView.context.getText(R.string.filter_delete)
            // The delete label gets a DispatchingClickListener built from this holder and this
            // amenity.
            viewHolder.deleteView.setOnClickListener(DispatchingClickListener(viewHolder, amenity))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View types are compared with the enum ids; any other type, including ITEM (1), falls
        // through to the checkbox amenity row.
        return if (viewType == AmenityListItem.AmenityItemType.HEADER.getTypeId()) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_amenities_header,
                    parent,
                    false
                )
            ListingViewHolder(view)
        } else if (viewType == AmenityListItem.AmenityItemType.HEADER_QUERY.getTypeId()) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_queries_header,
                    parent,
                    false
                )
            LoadingViewHolder(view)
        } else if (viewType == -1) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_empty_amenities,
                    parent,
                    false
                )
            // Callback for the empty state: it adds the query as a selected item under the
            // "others" label, then passes it on. Because addQueryItem sends "" to onQueryListener
            // first, the listener receives "" and then the query.
            val onSimpleQuery = object : (String) -> Unit {
                override fun invoke(query: String) {
                    addQueryItem(
                        this@AmenitiesSearchAdapter,
                        query,
                        view.context.getString(R.string.filter_others)
                    )
                    onQueryListener?.invoke(query)
                }
            }
            AmenitiesEmptyViewHolder(view, onSimpleQuery)
        } else if (viewType == AmenityListItem.AmenityItemType.QUERY.getTypeId()) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_query_item,
                    parent,
                    false
                )
            QueryViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_amenities_item,
                    parent,
                    false
                )
            AmenityViewHolder(view)
        }
    }

    inner class AmenityViewHolder(view: View) : ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.cb_amenity)
        val captionView: TextView = view.findViewById(R.id.amenities_caption)
    }

    inner class QueryViewHolder(view: View) : ViewHolder(view) {
        val titleView: MaterialTextView = view.findViewById(R.id.tv_query_title)
        val deleteView: MaterialTextView = view.findViewById(R.id.tv_query_delete)
    }

    /**
     * The base implementation calls the two-argument onBindViewHolder, so a payload is applied on
     * top of a full bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // If position 0 has type -1, the list is empty and this holder is the empty-state row;
            // only the last payload counts and is read as the query string.
            if (getItemViewType(0) == -1)
                (holder as AmenitiesEmptyViewHolder).bindLastQuery(payloads.last() as String)
            else {
                // A Boolean payload clears the checkbox
                if (payloads.last() is Boolean) {
                    (holder as AmenityViewHolder).checkBox.isChecked = false
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Removes the first query header row, and only when `selectedItems` is empty;
     * `selectedItemsMap` is not consulted. Nothing happens if there is no such header.
     */
    fun removeQueryHeader() {
        if (selectedItems.isEmpty()) {
            val headerQuery = items.filter { item ->
                item.type == AmenityListItem.AmenityItemType.HEADER_QUERY
            }.firstOrNull()
            headerQuery?.let { item ->
                val index = items.indexOf(item)
                items.remove(item)
                notifyItemRemoved(index)
            }
        }
    }

    companion object {
        fun addQueryItem(
            adapter: AmenitiesSearchAdapter,
            query: String,
            queryKeyName: String
        ) {
            // The query string is also used below as this item's key in `selectedItemsMap`, and
            // its count is 0.
            val queryItem = AmenityItem(
                query,
                query,
                queryKeyName,
                0,
                AmenityType.QUERY,
                false
            )
            // The list accepts duplicates while the map overwrites, so adding the same query twice
            // gives two list entries but one map entry.
            adapter.selectedItems.add(queryItem)
            adapter.selectedItemsMap[query] = queryItem
            // Example: with 10 original items and a map of 3 after this insert, the list scrolls
            // to position 13.
            val newItemPosition = adapter.originalItems.size + adapter.selectedItemsMap.size

            adapter.recyclerView?.let { wasVisibleView ->
                wasVisibleView.smoothScrollToPosition(newItemPosition)
            }
            // `items` is not changed here; the full refresh rebinds the rows so checkboxes reflect
            // the new selection.
            adapter.notifyDataSetChanged()
            // The count is the map size, so it includes the initial selections.
            adapter.onCountChanged(adapter.selectedItemsMap.size)
            val listener = adapter.onQueryListener
            listener?.invoke("")
        }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AmenityListItem>() {
            // Rows without an amenity, such as headers, compare as the same item, because null
            // equals null.
            override fun areItemsTheSame(oldItem: AmenityListItem, newItem: AmenityListItem) =
                oldItem.item?.id == newItem.item?.id

            // Data-class equality, so a change to `selected` alone counts as a content change.
            override fun areContentsTheSame(oldItem: AmenityListItem, newItem: AmenityListItem) =
                oldItem == newItem
        }
    }
}
