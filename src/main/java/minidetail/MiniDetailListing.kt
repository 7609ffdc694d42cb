/*
 * One shared instance draws the listings of one price marker into the fragment's container as a
 * horizontal list. It keeps that container and the listener between calls. hide only hides the
 * container, while reset also empties it and unblocks search. A detach watcher clears both
 * references when the stored container leaves the window.
 */
package minidetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MapFragmentBindingBase
import br.com.jalrelix.imoveis.adapter.MapAdapter
import br.com.jalrelix.imoveis.domain.Imovel
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The card over the map with the listings of the tapped price marker; a tap on a listing opens
 * its detail. One instance serves the whole app.
 */
class MiniDetailListing private constructor() {

    private var container: View? = null
    private var listener: MiniDetailListener? = null

    private val detachWatcher = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            // Each registration ends at the first detach, so a reattached container is watched
            // again only on the next show.
            v.removeOnAttachStateChangeListener(this)
            // Only the view currently stored is cleared. A detach of an older container leaves a
            // newer one in place.
            if (container === v) {
                container = null
                listener = null
            }
        }
    }

    fun showMiniDetailListing(
        binding: MapFragmentBindingBase?,
        markers: Map<String, List<ImovelBase>>,
        activity: Activity?,
        marker: Marker,
        listener: MiniDetailListener,
        googleMap: GoogleMap?,
        analyticsTracking: AnalyticsTracking
    ) {
        // The listener is stored before the early returns, so a later reset reaches it even when
        // no card was shown.
        this.listener = listener
        // A marker whose id is not in the map shows nothing and leaves any previous card as it
        // was.
        val listings = markers[marker.id] ?: return
        if (binding == null || activity == null) return

        val container = binding.miniFichaContainer
        this.container = container
        // Removing the watcher first means it stays attached only once, since the same container
        // gets it again on every tap.
        container.removeOnAttachStateChangeListener(detachWatcher)
        container.addOnAttachStateChangeListener(detachWatcher)
        container.removeAllViews()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The position is found by equality, so two equal listings both open with the first one's
        // index.
        list.adapter = MapAdapter(listings) { listing -> openDetail(activity, listing, listings.indexOf(listing)) }
        container.addView(list)
        container.visibility = View.VISIBLE

        // The camera move that follows the marker tap must not start a new search.
        listener.onSearchBlockedChanged(true)
        listener.onMarkersUpdated(markers)
    }

    private fun openDetail(activity: Activity, listing: ImovelBase, position: Int) {
        val intent = Intent(activity, PdpActivity::class.java)
        intent.putExtra("LANCAMENTO", listing !is Imovel)
        intent.putExtra("ID_LISTING_V4", listing.listingId)
        intent.putExtra("EXTRA_IS_FAVORITE", listing.isFavorite)
        intent.putExtra("listing_position", position)
        intent.putExtra("screenSource", "mapScreen")
        activity.startActivity(intent)
    }

    fun hide() {
        container?.visibility = View.GONE
    }

    fun reset() {
        hide()
        // The cast is needed because the container is kept as a plain View. A container that is
        // not a ViewGroup is only hidden.
        container?.let { (it as? android.view.ViewGroup)?.removeAllViews() }
        listener?.onSearchBlockedChanged(false)
    }

    companion object {
        private val instance = MiniDetailListing()

        @JvmStatic
        fun getInstance(): MiniDetailListing = instance
    }
}
