/*
 * Retries loading recommendations through the fragment's view model each time it is invoked.
 */
package br.com.jalrelix.imoveis.discover

class DiscoverLoadErrorAction(private val fragment: DiscoverFragment) : () -> Unit{
    override fun invoke() {
        fragment.viewModel.loadRecommendations()
    }


}
