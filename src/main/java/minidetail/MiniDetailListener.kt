/*
 * MiniDetailListing calls onSearchBlockedChanged(true) and then onMarkersUpdated on each card
 * display, and its reset calls onSearchBlockedChanged(false).
 */
package minidetail

import br.com.jalrelix.imoveis.domain.ImovelBase

/**
 * Lets the map fragment follow the mini detail card: the marker map it keeps and whether the
 * next camera move may start a search.
 */
interface MiniDetailListener {
    fun onMarkersUpdated(allMarkersMaps: Map<String, List<ImovelBase>>)

    fun onSearchBlockedChanged(blocked: Boolean)
}
