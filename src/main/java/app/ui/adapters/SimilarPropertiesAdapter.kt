/*
 * Shows similar listings in a RecyclerView, each row a data-bound item_imoveis_similares layout.
 * Each holder wires its root click to a dispatching listener built from the PropertyClickListener
 * and the holder itself. Binding reuses one ImovelObservable per holder instead of creating a new
 * one on every bind.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListingItemBaseBinding
import app.listeners.ImovelObservable
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.ImovelBase

class SimilarPropertiesAdapter(
    var properties: List<ImovelBase>,
    val listener: PropertyClickListener,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = properties.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SimilarPropertyViewHolder
        val imovel = properties[position]
        val binding = viewHolder.binding
        val observable = binding.mListing
        // The first bind of a holder creates its observable; later binds swap in the new listing
        // and call notifyChange so every bound expression refreshes.
        if (observable == null) {
            binding.setListing(ImovelObservable(imovel, this.context))
        } else {
            observable.imovel = imovel
            observable.notifyChange()
        }
    }

    /** Shows these listings instead of the current ones. */
    fun updateItems(items: List<ImovelBase>) {
        properties = items
        notifyDataSetChanged()
    }

    /** The row of this listing, -1 when it is not in the list. */
    fun getPosition(item: ImovelBase): Int = properties.indexOf(item)

    /**
     * The view type is ignored; every row uses the same binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: ListingItemBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_imoveis_similares,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return SimilarPropertyViewHolder(mBinding, this.listener)
    }

    class SimilarPropertyViewHolder(
        val binding: ListingItemBaseBinding,
        listener: PropertyClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, not on every bind, and it receives the holder
            // itself rather than a particular listing.
            binding.root.setOnClickListener(
                DispatchingClickListener(
                    listener,
                    this
                )
            )
        }

        companion object {
            @JvmField
            val viewTypeId: Int = 0
        }
    }

}
