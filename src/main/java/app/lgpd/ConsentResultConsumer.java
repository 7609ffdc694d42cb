/*
 * Turns results of the consent flow into LiveData posts on the owning LgpdConsentViewModel. The
 * kind field picks the branch, so one class serves as both the error consumer and the
 * user-response consumer. Errors go to errors, and a UserResponse is reduced to a success or
 * warning LeadState posted to consentResult.
 */
package app.lgpd;

import kotlin.jvm.internal.Intrinsics;
import com.jalderex.core.domain.entity.account.PrivacyTermsOptIns;
import com.jalderex.core.domain.entity.account.response.UserResponse;
import consent.LeadState;


public final class ConsentResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final LgpdConsentViewModel owner;

    public ConsentResultConsumer(LgpdConsentViewModel owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                LgpdConsentViewModel lgpdConsentViewModel = this.owner;
                Throwable th = (Throwable) o;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                lgpdConsentViewModel.errors.postValue(th);
                break;
            }
            case 1: {
                LgpdConsentViewModel lgpdConsentViewModel = this.owner;
                UserResponse userResponse = (UserResponse) o;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                PrivacyTermsOptIns privacyTermsOptIns = userResponse.getPrivacyTermsOptIns();
                // Success needs opt-ins that report consent; a null PrivacyTermsOptIns counts the
                // same as a declined consent and yields the warning state.
                LeadState leadState = (privacyTermsOptIns != null && privacyTermsOptIns.getUserConsent()) ? LeadState.LGPDLeadStateSuccess.INSTANCE : LeadState.LGPDLeadStateWarning.INSTANCE;
                lgpdConsentViewModel.consentResult.postValue(leadState);
                break;
            }
            // Any kind other than 0 or 1 behaves like kind 0 and forwards the Throwable to errors.
            default: {
                LgpdConsentViewModel lgpdConsentViewModel = this.owner;
                Throwable th = (Throwable) o;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                lgpdConsentViewModel.errors.postValue(th);
                break;
            }
        }
    }
}
