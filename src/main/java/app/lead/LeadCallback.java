/*
 * Routes the lead form's Rx callbacks into LeadViewModel's LiveData. One class serves as both
 * Consumer and Action, and the code given at construction picks the branch. accept handles codes 0
 * and 2 and sends every other code to the error event. run handles completion. Every update goes
 * through postValue, so these callbacks may run on any thread.
 */
package app.lead;

import com.jalderex.core.domain.entity.account.PrivacyTermsOptIns;
import com.jalderex.core.domain.entity.account.response.UserResponse;

import consent.LeadState;

/**
 * Callbacks of the lead form's requests; code selects which: 0 takes the user reloaded after the
 * consent was sent, 1 a failed consent request, 2 the start of a lead send, 3 its end and 4 its
 * failure.
 */
public final class LeadCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    public final LeadViewModel viewModel;
    public final int code;

    public LeadCallback(LeadViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public final void accept(Object o) {
        switch (code) {
            case 0: {
                // Missing opt-ins count as no consent, which shows the terms warning.
                PrivacyTermsOptIns optIns = ((UserResponse) o).getPrivacyTermsOptIns();
                // Only opt-ins that are present and report consent true give the success state.
                viewModel.screenState.postValue(optIns != null && optIns.getUserConsent()
                        ? LeadState.LGPDLeadStateSuccess.INSTANCE : LeadState.LGPDLeadStateWarning.INSTANCE);
                return;
            }
            case 2:
                // Loading goes on here when the send starts, and run turns it off.
                viewModel.loading.postValue(true);
                return;
            // 1 and 4: a failed request is reported to the form.
            default:
                // The event carries null, so only its arrival signals the failure.
                viewModel.errorEvent.postValue(null);
        }
    }

    /**
     * run ignores code, so any instance used as an Action posts false.
     */
    @Override
    public final void run() {
        // Code 3: the send is over, whatever its outcome.
        viewModel.loading.postValue(false);
    }
}
