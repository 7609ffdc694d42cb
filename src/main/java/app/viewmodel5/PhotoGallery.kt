/*
 * Adapter over a fixed list of favorite listings given at construction; it passes its results out
 * only through the FavoriteViewModel. Each row gets a ClickHandler holding its holder and
 * position. The listener maps a position to a listing and posts it to viewModel.events. The
 * favorite button calls the view model's delete interactor, and the subscription is added to the
 * view model's disposables. The favorites list itself is never changed by this class.
 */
package app.viewmodel5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.ImovelBase
import logging.ErrorLogger

/**
 * The favorites list. A tap on a row opens the listing (through the view model's events), the
 * favorite button removes it from the user's favorites and, once the server agrees, from the
 * list (through selectedListing).
 */
class PhotoGallery(
    context: Context?,
    private val viewModel: FavoriteViewModel,
    private val favorites: List<ImovelBase>
) : RecyclerView.Adapter<PhotoGallery.GalleryCallback>() {

    private val inflater = LayoutInflater.from(context)

    interface Listener {
        fun onItemClick(position: Int)
        fun onPhotoClick(imovelBase: ImovelBase)
    }

    class GalleryCallback(itemView: View, @JvmField val listener: Listener) : RecyclerView.ViewHolder(itemView)

    private val listener = object : Listener {
        override fun onItemClick(position: Int) {
            // Out-of-range positions, such as -1 or favorites.size, are ignored instead of
            // throwing.
            if (position in favorites.indices) onPhotoClick(favorites[position])
        }

        override fun onPhotoClick(imovelBase: ImovelBase) {
            // LiveData.setValue must be called on the main thread.
            viewModel.events.value = imovelBase
        }
    }

    override fun getItemCount(): Int = favorites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryCallback =
        GalleryCallback(inflater.inflate(R.layout.item_favorite, parent, false), listener)

    override fun onBindViewHolder(holder: GalleryCallback, position: Int) {
        val listing = favorites[position]
        holder.itemView.findViewById<TextView>(R.id.tv_favorite_title).text = listing.description
        // The position is captured when the row is bound, not read again when it is clicked.
        holder.itemView.setOnClickListener(ClickHandler(holder, position))
        // The lambda captures this listing, so a recycled row gets a new listener for its new
        // listing on the next bind.
        holder.itemView.findViewById<ImageButton>(R.id.ib_favorite).setOnClickListener { remove(listing) }
    }

    private fun remove(listing: ImovelBase) {
        viewModel.deleteInteractor.legacyExecute(listing.listingId)
            .applySchedulers()
            .subscribe({
                // The ImovelBase object itself is changed, so every other holder of the same
                // instance also sees isFavorite as false. On error the failure is only logged and
                // nothing is posted.
                listing.isFavorite = false
                viewModel.selectedListing.value = listing
            }, { ErrorLogger.log(it) })
            .addTo(viewModel.disposables)
    }
}
