/*
 * Supplies RxJava mapping functions for response streams, with one shared instance per kind and
 * apply choosing its work by kind. Kind 0 returns a list unchanged, and kind 1 maps listings to
 * ImovelBase objects. Kind 2 takes the rules out of a FilterRuleResponse, and kind 3 maps a
 * throwable through ChangeFacebookEmailInteractor.mapError. Kind 4 or any other value reads a
 * Recommender's properties.
 */
package app.viewmodel5;

import br.com.jalrelix.imoveis.npv.ListingMapper;

import com.jalderex.core.data.repository.filter.FilterRulesRepositoryImpl;
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse;
import com.jalderex.core.domain.entity.recommendations.Recommender;
import com.jalderex.core.domain.interactor.account.ChangeFacebookEmailInteractor;
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor;

import java.io.IOException;
import java.util.List;

import io.reactivex.functions.Function;

public final class ResponseFunctions implements Function {
    public static final ResponseFunctions IDENTITY = new ResponseFunctions(0);
    public static final ResponseFunctions TO_IMOVEL_BASE = new ResponseFunctions(1);
    public static final ResponseFunctions FILTER_RULES = new ResponseFunctions(2);
    public static final ResponseFunctions EMAIL_ERROR = new ResponseFunctions(3);
    public static final ResponseFunctions RECOMMENDATIONS = new ResponseFunctions(4);
    public final int kind;

    @Override
    public final Object apply(Object object) throws IOException {
        // Kind 0 has no body in the switch and falls through to the identity return after it.
        switch (this.kind) {
            default: {
                // Reached by RECOMMENDATIONS and by any kind above 4 or below 0, so the input must
                // be a Recommender.
                return ((Recommender)object).getProperties();
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                return ChangeFacebookEmailInteractor.mapError(throwable);
            }
            case 2: {
                FilterRuleResponse filterRuleResponse = (FilterRuleResponse)object;
                return filterRuleResponse.getFilterRules();
            }
            case 1: {
                List listings = (List)object;
                // A null list fails here before any mapping.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listings, "listings");
                return ListingMapper.INSTANCE.toImovelBaseList(listings);
            }
            case 0: 
        }
        return (List)object;
    }

    public ResponseFunctions(int kind) {
        this.kind = kind;
    }
}
