/*
 * Wraps a content adapter between header and footer rows that subclasses supply, and translates
 * every position and view type between the combined list and the content's own numbering.
 * getItemViewType, onCreateViewHolder and onBindViewHolder split positions the same way: headers
 * first, then contentCount content rows, then footers. Header and footer rows take fixed types at
 * the bottom of the Int range, and every other type goes to the content adapter. Until
 * setContentAdapter is called, the list holds only headers and footers.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list section: getHeaderCount() header rows, the rows of the content adapter, then
 * getFooterCount() footer rows. The content's view types are shifted past the header and footer
 * types so that none collide.
 */
abstract class HeaderFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setContentAdapter runs, and contentCount then counts the content as empty. No
     * content position or content type exists while it is null, so the !! uses below are reached
     * only after an adapter is set.
     */
    private var contentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    abstract fun getHeaderCount(): Int
    abstract fun getFooterCount(): Int
    abstract fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    @Suppress("UNCHECKED_CAST")
    fun setContentAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        contentAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A change of the content (a "see more" page) redraws the whole section.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
        })
        notifyDataSetChanged()
    }

    private val contentCount get() = contentAdapter?.itemCount ?: 0

    override fun getItemCount() = getHeaderCount() + contentCount + getFooterCount()

    /**
     * Example with 2 headers and 3 content rows: position 1 is a header, position 4 is content row
     * 2, and position 5 is the first footer, which onBindViewHolder binds as footer 0 (5 - 2 - 3).
     */
    override fun getItemViewType(position: Int): Int = when {
        position < getHeaderCount() -> HEADER_TYPE
        position < getHeaderCount() + contentCount ->
            contentAdapter!!.getItemViewType(position - getHeaderCount()) + CONTENT_TYPE_OFFSET
        else -> FOOTER_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER_TYPE -> onCreateHeaderViewHolder(parent, viewType)
        FOOTER_TYPE -> onCreateFooterViewHolder(parent, viewType)
        else -> contentAdapter!!.onCreateViewHolder(parent, viewType - CONTENT_TYPE_OFFSET)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            position < getHeaderCount() -> onBindHeaderViewHolder(holder, position)
            position < getHeaderCount() + contentCount ->
                contentAdapter!!.onBindViewHolder(holder, position - getHeaderCount())
            else -> onBindFooterViewHolder(holder, position - getHeaderCount() - contentCount)
        }
    }

    private companion object {
        const val HEADER_TYPE = Int.MIN_VALUE
        const val FOOTER_TYPE = Int.MIN_VALUE + 1
        const val CONTENT_TYPE_OFFSET = 0
    }
}
