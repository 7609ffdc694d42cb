/*
 * Hosts the discover screen, a vertical list whose content comes from the view model's state
 * stream, which ObserverDispatcher handles for this fragment for as long as the view exists. Each
 * resume clears the cached user and asks the view model to reload it, with the subscription kept
 * in the view model's disposables. A click on a similar listing is matched to the section holding
 * that listing and sent to the tracker as a page view.
 */
package br.com.jalrelix.imoveis.discover

import analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.legacy.databinding.FragmentDiscoverBinding
import br.com.jalrelix.imoveis.ui.view.SimilarListingsView
import br.com.jalrelix.imoveis.util.User
import app.helpers.ApiUtils
import app.observers.ObserverDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import app.rx.addTo
import app.search.DiscoverRecommender
import app.search.DiscoverViewModel

class DiscoverFragment : Fragment(), SimilarListingsView.SimilarClickListener {

    val viewModel by viewModel<DiscoverViewModel>()
    val analyticsTracker: AnalyticsTracker by inject(AnalyticsTracker::class.java)

    var binding: FragmentDiscoverBinding by viewLifecycleBinding()
    var sections: List<DiscoverRecommender>? = null
    val sectionsById = mutableMapOf<Int, DiscoverRecommender>()
    var user: User? = null
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvDiscover:RecyclerView
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Cleared before the reload, so the user from the previous resume does not linger while
        // the new load runs.
        user=null
        viewModel.loadUserWithHeaders(false).addTo(viewModel.disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvDiscover = view.findViewById(R.id.recycler_view_discover)
        layoutManager = LinearLayoutManager(context)
        rvDiscover.layoutManager = layoutManager

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself survives.
        viewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onSimilarClicked(imovelBase: ImovelBase, pos: Int) {
        // identifica o recommender do clique
        val recommender = sections?.find { section ->
            section.properties.any {
                it.listingId == imovelBase.listingId
            }
        }

        // envia o pageview com o evento para o tracker
        recommender?.also {
            with(ApiUtils) {
              // The section size goes in twice and pos as given, so a click at pos 3 in an
              // 8-listing section sends 3, 8, 1, 8, 1.
              analyticsTracker.trackPageView(
                it.type,
                it.version,
                "discoverScreen",
                null,
                imovelBase.listingId,
                pos,
                it.properties.size,
                1,
                it.properties.size,
                1
              )
            }
        }
    }

}
