/*
 * Sends a "viewed" analytics event the first time a recommendation section becomes the first
 * completely visible item while the fragment's menu is visible. On each scroll it reads the
 * fragment's layout manager and turns the adapter position into a recommender index. It skips
 * indices already in the fragment's sectionsById map. After tracking, it stores the recommender
 * there, so later scrolls don't send the event again.
 */
package app.search

import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.imoveis.discover.DiscoverFragment
import com.jalderex.madmetrics.model.consumers.Action
import app.helpers.ApiUtils
import app.json.CollectionUtils
import recommendations.Tracker

class DiscoverScrollListener(
    private val fragment: DiscoverFragment,
    private val tracker: Tracker,
    private val recommenders: List<DiscoverRecommender>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = fragment.layoutManager
        val firstCompletelyVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        // RecyclerView returns -1 when no item is completely visible, and that case is skipped.
        if (firstCompletelyVisibleIndex >= 0) {
            // Adapter positions are one ahead of recommenders: position 3 maps to recommenders[2],
            // and position 0 gives -1, which the i >= 0 check skips.
            val i = firstCompletelyVisibleIndex - 1
            if (!fragment.sectionsById.containsKey(i) && fragment.isMenuVisible) {
                if (i >= 0) {
                    val recommender = recommenders[i]
                    with(ApiUtils) {
                      fragment.analyticsTracker.trackPageActions(
                        recommender.type,
                        recommender.version,
                        "discoverScreen",
                        null,
                        recommender.properties.map { it.listingId },
                        CollectionUtils.singletonList2(Action.VIEWED),
                        recommender.properties.size,
                        1,
                        recommender.properties.size,
                        1
                      )
                    }
                    fragment.sectionsById[i] = recommender
                }
            }
        }
    }
}
