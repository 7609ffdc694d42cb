package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A section of a list: a header row, the rows of its child adapter, then a footer row. The child's
 * view types are shifted past the header's and footer's so that none collide.
 */
abstract class HeaderFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val headerViewType: Int
    abstract val footerViewType: Int

    private var childAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    private val childTypeOffset get() = maxOf(headerViewType, footerViewType) + 1

    abstract fun createHeader(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun bindHeader(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun createFooter(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun bindFooter(holder: RecyclerView.ViewHolder, position: Int)

    @Suppress("UNCHECKED_CAST")
    fun setChildAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        childAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The child's own changes (a "see more" page) redraw the whole section.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
        })
        notifyDataSetChanged()
    }

    private val childCount get() = childAdapter?.itemCount ?: 0

    override fun getItemCount() = childCount + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> headerViewType
        childCount + 1 -> footerViewType
        else -> childAdapter!!.getItemViewType(position - 1) + childTypeOffset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        headerViewType -> createHeader(parent, viewType)
        footerViewType -> createFooter(parent, viewType)
        else -> childAdapter!!.onCreateViewHolder(parent, viewType - childTypeOffset)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> bindHeader(holder, position)
            childCount + 1 -> bindFooter(holder, position)
            else -> childAdapter!!.onBindViewHolder(holder, position - 1)
        }
    }
}
