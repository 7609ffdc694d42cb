/*
 * Packs several small Rx callbacks into one class, chosen through the constructor that is called.
 * As an Action, run stores the captured consent flag on the user object of either the consent view
 * model or the lead view model. As a BiFunction, apply combines path filters with a filter rule
 * list into filter parameters, through the captured interactor and flag.
 */
package app.lgpd;

import kotlin.jvm.internal.Intrinsics;
import app.lead.LeadViewModel;
import com.jalderex.core.data.datasource.cloud.entity.PathFiltersResponse;
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor;
import java.util.List;



public final class DeferredAction implements io.reactivex.functions.Action, io.reactivex.functions.BiFunction {
    /**
     * Set by the constructor: 0 for the consent view model, 1 for the lead view model, 2 for the
     * filter interactor; run branches on it.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(LgpdConsentViewModel owner, boolean consentGiven) {
        this.kind = 0;
        this.target = owner;
        this.flag = consentGiven;
    }

    public DeferredAction(LeadViewModel owner, boolean newConsent) {
        this.kind = 1;
        this.target = owner;
        this.flag = newConsent;
    }

    public DeferredAction(boolean fromUrl, GetFilterParamsFromUrlInteractor interactor) {
        this.kind = 2;
        this.flag = fromUrl;
        this.target = interactor;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                LgpdConsentViewModel lgpdConsentViewModel = (LgpdConsentViewModel) this.target;
                boolean consentGiven = this.flag;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                lgpdConsentViewModel.user.setUserConsent(consentGiven);
                break;
            }
            default: {
                LeadViewModel leadViewModel = (LeadViewModel) this.target;
                boolean newConsent = this.flag;
                Intrinsics.checkNotNullParameter(leadViewModel, "this$0");
                leadViewModel.user.setUserConsent(newConsent);
                break;
            }
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        // The argument order matters: the first value must be the PathFiltersResponse and the
        // second the rule list, or these casts throw ClassCastException.
        PathFiltersResponse pathFilters = (PathFiltersResponse) o;
        List filterRules = (List) o2;
        return GetFilterParamsFromUrlInteractor.buildFilterParams(this.flag, (GetFilterParamsFromUrlInteractor) this.target, pathFilters, filterRules);
    }
}
