/*
 * Maps a recommendation options builder in one of two ways, chosen by the kind given at
 * construction, using the discover view model's remote config and interactors. Kind zero adds a
 * location to the builder, derived from the loaded suggestions, and returns the same builder. Any
 * other kind returns a stream built from the observed config and flat-mapped through a
 * ResultMapper that holds the builder and the view model.
 */
package app.search;

import app.helpers.SuggestionsHelperKt;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig;

import com.jalderex.core.domain.entity.filters.Suggestion;
import com.jalderex.core.domain.entity.listing.Point;
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions;

import java.util.List;

public final class RecommendationMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final DiscoverViewModel viewModel;

    public RecommendationMapper(DiscoverViewModel discoverViewModel, int i) {
        this.kind = i;
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DiscoverViewModel discoverViewModel = this.viewModel;
                RecommendationOptions.Builder builder = (RecommendationOptions.Builder) obj;
                // The remote config flag is passed along with the saved-suggestions and
                // filter-params interactors to decide how suggestions are loaded.
                List<Suggestion> loadSuggestions = SuggestionsHelperKt.loadSuggestions(discoverViewModel.firebaseRemoteConfig.getConfig().getBoolean(RemoteConfig.Key.FILTER_REFACTOR_ENABLED), discoverViewModel.savedSuggestionsInteractor, discoverViewModel.loadFilterParamsInteractor);
                Point pontoCentralAsPoint = ParamsSERP.getPontoCentralAsPoint(false, loadSuggestions);
                // If the lookup with false finds no point, it is retried with true; if both return
                // null, the builder goes back without a location.
                if (pontoCentralAsPoint == null) {
                    pontoCentralAsPoint = ParamsSERP.getPontoCentralAsPoint(true, loadSuggestions);
                }
                if (pontoCentralAsPoint != null) {
                    builder.withLocation(pontoCentralAsPoint);
                }
                return builder;
            default:
                DiscoverViewModel discoverViewModel2 = this.viewModel;
                RecommendationOptions.Builder builder2 = (RecommendationOptions.Builder) obj;
                return discoverViewModel2.firebaseRemoteConfig.observeConfig().l().flatMap(new ResultMapper(builder2, discoverViewModel2));
        }
    }
}
