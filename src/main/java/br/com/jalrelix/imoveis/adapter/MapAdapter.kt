/*
 * Shows a fixed list of ImovelBase listings as item_oferta_medium rows in a RecyclerView, and
 * passes a tapped row's listing to onItemClick. On each bind, the business type from the
 * Koin-injected interactor goes with the listing to ListingUtils, which builds the row's texts.
 * Each bind clears the tag and photo before setting them, so a reused row never keeps values from
 * an earlier listing.
 */
package br.com.jalrelix.imoveis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.ext.AppImageLoader
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import listing2.ListingUtils
import org.koin.java.KoinJavaComponent

class MapAdapter(
    val properties: List<ImovelBase>,
    val onItemClick: (ImovelBase) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Koin resolves this on first access, so the interactor must be registered before the first
     * bind.
     */
    private val filterParamsInteractor: LoadFilterParamsInteractor by KoinJavaComponent.inject<LoadFilterParamsInteractor>(LoadFilterParamsInteractor::class.java)

    override fun getItemCount(): Int = properties.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates MapViewHolder, so this cast holds.
        holder as MapViewHolder
        val property = properties[position]
        // This is read again on every bind, and null filter params fall back to an empty string.
        val businessType = filterParamsInteractor.execute()?.businessType ?: ""

        holder.tvPrice.text = ListingUtils.getPriceText(property, businessType)
        holder.tvAdditionalInfos.text = ListingUtils.buildCharacteristicsText(property)
        holder.tvAddress.text = ListingUtils.buildAddressSubtitle(property)
        holder.tvPropertyTypeAndValue.text = ListingUtils.buildSubtitle(property, businessType)

        holder.tvEnterprise.text = ListingUtils.getEnterpriseName(property)
        // With no enterprise name, the view is removed from the layout instead of leaving a blank
        // line.
        holder.tvEnterprise.visibility = if (ListingUtils.getEnterpriseName(property).isEmpty() ) View.GONE else View.VISIBLE

        // The tag is set only when there is both a drawable and a non-empty label.
        holder.tvPropertyTag.text = ""
        holder.tvPropertyTag.background = null
        ListingUtils.getBackgroundDrawable(property)?.let {
            val highlightLabel = ListingUtils.getHighlightLabel(property)
            if (highlightLabel.isNotEmpty()) {
                holder.tvPropertyTag.text = highlightLabel
                holder.tvPropertyTag.background = it
            }
        }

        // The photo view may be absent, and the old image is cleared before the new one loads.
        holder.ivMainPhoto?.let {
            it.setImageDrawable(null)
            property.fotoPrincipal?.let { fotoPrincipal ->
                if (fotoPrincipal.isNotEmpty()) {
                    AppImageLoader.instance.run {
                        load(fotoPrincipal)
                        into(it)
                    }
                }
            }
        }

        // The listener is replaced on each bind, so it always sends the current listing.
        holder.itemView.setOnClickListener { onItemClick(property) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_oferta_medium, parent, false)
        return MapViewHolder(view)
    }

    inner class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_price) }
        val tvAdditionalInfos: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_additional_infos) }
        val tvAddress: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_address) }
        val tvPropertyTypeAndValue: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_property_type_and_value) }
        val tvEnterprise: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_enterprise) }
        val tvPropertyTag: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_property_tag) }
        val ivMainPhoto: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_main_photo) }
    }
}
