/*
 * Shows the result page as a Compose screen inside a fragment. It reads a ResultPageConfig from
 * its arguments, takes colors and two providers from Koin along with a view model shared with the
 * activity, and passes them all to ListingsScreen inside Theme. Koin resolves these properties
 * lazily on first read, so their definitions must be loaded before the view is composed.
 */
package com.jallelin.resultpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Colors
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.jallelin.resultpage.domain.ResultPageConfig
import com.jallelin.resultpage.ui.compose.ListingsScreen
import com.jallelin.resultpage.ui.theme.Theme
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import repository.AnalyticsListingsRepository
import repository.ListingsRepository
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent

public class ListingsFragment : Fragment() {
    /**
     * Read once, on first access; it stays null when there are no arguments or the key holds no
     * ResultPageConfig, and then the screen is left empty.
     */
    private val configuration by lazy {
        arguments?.getParcelable<ResultPageConfig>("config_key")
    }

    /**
     * Resolved on first read, so a Colors definition, such as the one AppResultPageInit registers,
     * must exist before composition starts.
     */
    private val colors by inject<Colors>()
    private val sharedViewModel by sharedViewModel<SharedListingsViewModel>()
    /**
     * Passed to ListingsScreen as its repository argument.
     */
    private val resProvider by inject<ListingCardContent<*>>()
    private val navProvider by inject<DeduplicationHandler>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Theme(colors = colors) {
                    val config = configuration
                    // Without a config, nothing is drawn inside the theme and no error is raised.
                    if (config != null) {
                        ListingsScreen(
                            model = sharedViewModel,
                            navProvider = navProvider,
                            repository = resProvider,
                            config = config
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so favorites are refreshed again after
        // returning from another screen.
        sharedViewModel.refreshFavorites()
    }

    companion object {
        /**
         * Registers the repositories and providers that this fragment and the shared view model
         * inject; the factory calls it each time it makes a fragment.
         */
        fun injectDependencies(
            repository: ListingsRepository<*>,
            navProvider: DeduplicationHandler,
            analyticsRepository: AnalyticsListingsRepository<*>,
            resProvider: ListingCardContent<*>
        ) {
            // With override = true, a later call replaces the definitions from an earlier call
            // instead of failing on the duplicates.
            loadKoinModules(
                module(
                    override = true,
                    moduleDeclaration = ListingsFragmentInjectDependencies(
                        repository, navProvider, analyticsRepository, resProvider
                    )
                )
            )
        }
    }
}
