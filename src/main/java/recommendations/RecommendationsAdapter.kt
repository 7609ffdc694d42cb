/*
 * Turns a fixed list of recommenders into rows, one SimilarListingsView per recommender. Every row
 * shares the same login flag, screen source and click listener.
 */
package recommendations

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.DiscoverRecommender
import br.com.jalrelix.imoveis.ui.view.SimilarListingsView

/**
 * One carousel of listings per recommender on the discover tab, titled by its description; a tap
 * on a listing goes to [listener].
 */
class RecommendationsAdapter(
    private val recommenders: List<DiscoverRecommender>,
    private val userLogged: Boolean,
    private val screenSource: String,
    private val listener: SimilarListingsView.SimilarClickListener
) : RecyclerView.Adapter<RecommendationsAdapter.SectionHolder>() {

    class SectionHolder(@JvmField val view: SimilarListingsView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = recommenders.size

    /**
     * The view is built in code rather than inflated, so it needs its own layout params: full
     * width, and the height of its content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(SimilarListingsView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    /**
     * Every property is set on each bind because holders are reused for other positions. A null
     * description shows an empty title.
     */
    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val recommender = recommenders[position]
        holder.view.setTitle(recommender.description.orEmpty())
        holder.view.setUserLogged(userLogged)
        holder.view.setScreenSource(screenSource)
        holder.view.setSimilarClickListener(listener)
        holder.view.setProperties(recommender.properties)
    }
}
