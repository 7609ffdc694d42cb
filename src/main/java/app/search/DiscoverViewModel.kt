package app.search

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.User
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import app.rx.addTo
import app.rx.applySchedulers
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import io.reactivex.Observable
import io.reactivex.disposables.Disposable


class DiscoverViewModel(
    val recommendationsInteractor: GetRecommendationsInteractor,
    val user: User,
    val cuidInteractor: GetCUIDInteractor,
    val favoriteInterestInteractor: FavoriteInterestInteractor,
    val remoteConfig: RemoteConfig,
    val savedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor
) : BaseViewModel<DiscoverViewState>(DiscoverViewState.Initial) {

    fun loadRecommendations() {
        // io.reactivex.Observable.just evaluates cuidInteractor.execute() immediately on the calling thread;
        // applySchedulers affects only the later steps. The first consumer receives results, the
        // second receives errors, and the subscription is added to disposables.
        io.reactivex.Observable.just(cuidInteractor.execute())
            .applySchedulers()
            .map(ResultMapper2.DISCOVER_OPTIONS)
            .map(DiscoverMapper<RecommendationOptions>(this, 0))
            .flatMap(DiscoverMapper<Observable<List<Recommender>>>(this, 1))
            .subscribe(DiscoverConsumer(this, 2), DiscoverConsumer(this, 3))
            .addTo(disposables)
    }

    /**
     * Loads the user (with its request headers refreshed when asked), then reports it, or no user
     * when logged out or when the load fails.
     */
    fun loadUserWithHeaders(loadMicrositeTokenFlag: Boolean): Disposable =
        user.load(loadMicrositeTokenFlag)
            .subscribe(
                { state.value = DiscoverViewState.UserLoaded(if (user.isLogged()) user else null) },
                { state.value = DiscoverViewState.UserLoaded(null) }
            )
}
