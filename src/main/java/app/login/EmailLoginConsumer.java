/*
 * One RxJava consumer with two unrelated behaviours, chosen by which constructor built it. The
 * login form builds it as an error handler: it maps known account exceptions to fixed AccountState
 * values on the view model's state LiveData. Any other error becomes a retryable error state. The
 * listing page builds it to handle a phone lead response: it assembles lead parameters, sends a
 * lead-clicked analytics event, signals that the lead was sent and notifies the notification
 * providers. The three Object fields carry the constructor arguments and are cast back in accept
 * according to type.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.commons.enums.ScreenSource;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.domain.LeadUser;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpViewModelErrorHandler;
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption;
import br.com.jalrelix.imoveis.npv.analytics.ext.LeadClickedExtKt;
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.exception.AccountException;

import analytics3.AnalyticsTracker;
import app.lead.LeadParams;
import listing2.ListingUtils;
import app.listeners.ListingDetailViewModel;

public final class EmailLoginConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set to 0 by the login constructor and to 1 by the listing constructor. accept treats any
     * value other than 0 as the lead branch.
     */
    public final int type;
    /**
     * The three slots keep the constructor arguments in order. accept casts them back, so a
     * mismatched type would throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public EmailLoginConsumer(LoginEmailViewModel loginViewModel, String email, String password) {
        this.type = 0;
        this.first = loginViewModel;
        this.second = email;
        this.third = password;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                LoginEmailViewModel loginViewModel = (LoginEmailViewModel) this.first;
                String email = (String) this.second;
                String password = (String) this.third;
                // In this branch the consumed value is the login error.
                Throwable th = (Throwable) obj;
                MutableLiveData<AccountState> data = loginViewModel.getState();
                AccountState state;
                // Checked in order, so the first matching exception type decides the state.
                if (th instanceof AccountException.CredentialsExceptions) {
                    state = AccountState.InvalidCredentials.INSTANCE;
                } else if (th instanceof AccountException.EmailInvalidException) {
                    state = AccountState.InvalidEmail.INSTANCE;
                } else if (th instanceof AccountException.PasswordInvalidException) {
                    state = AccountState.InvalidPassword.INSTANCE;
                } else if (th instanceof AccountException.TemporaryPasswordMatchesException) {
                    state = AccountState.TemporaryPassword.INSTANCE;
                } else if (th instanceof AccountException.EmailNotVerifiedException) {
                    state = AccountState.EmailNotVerified.INSTANCE;
                } else {
                    // Any other error is wrapped as retryable. The retry action logs in again with
                    // the same view model and the two strings given at construction.
                    AccountError accountError = loginViewModel.wrapError(th, () -> {
                        loginViewModel.login(email, password);
                        return kotlin.Unit.INSTANCE;
                    });
                    state = new AccountState.StateError(accountError);
                }
                // LiveData.setValue must run on the main thread, so the error must be delivered
                // there.
                data.setValue(state);
                return;
            }
            default: {
                ImovelBase imovelBase = (ImovelBase) this.first;
                ListingDetailViewModel viewModel = (ListingDetailViewModel) this.second;
                LeadSubject subject = (LeadSubject) this.third;
                // In this branch the consumed value is the lead response string, and it is passed
                // on inside LeadParams.
                String response = (String) obj;
                // Campanha listings are reported as development pages, and every other listing as
                // a listing page.
                ScreenSource source = imovelBase instanceof Campanha ? ScreenSource.DEVELOPMENT_DETAIL_PAGE
                        : ScreenSource.LISTING_DETAIL_PAGE;
                FilterParams params = viewModel.filterParamsUseCase.execute();
                String noBusinessType = null;
                String business;
                // A missing filter leaves business null, and that null is what toListingInfo
                // receives.
                if (params == null) {
                    business = null;
                } else {
                    business = params.getBusiness();
                }
                ListingInfo info = ListingUtils.toListingInfo(imovelBase, business);
                LeadUser user = new LeadUser();
                // The four empty strings and false are fixed. Only the listing info, the source, a
                // new LeadUser and the response vary.
                LeadParams leadParams = new LeadParams(info, "", "", "", "", false, source, user, response);
                AnalyticsTracker tracker = viewModel.analytics;
                boolean filterRefactorEnabled = viewModel.remoteConfig.currentValues()
                        .isEnabled(RemoteConfigKeys.FILTER_REFACTOR_ENABLED);
                LeadTypeOption option = LeadTypeOption.PHONE;
                // The filter is read a second time to get the business type. A null filter sends
                // null.
                FilterParams currentParams = viewModel.filterParamsUseCase.execute();
                LeadClickedExtKt.sendLeadClicked(tracker, filterRefactorEnabled, leadParams, source, option, subject,
                        currentParams != null ? currentParams.getBusinessType() : noBusinessType,
                        PdpViewModelErrorHandler.INSTANCE);
                // The page is told the lead went out before the sent listing is handed on. This
                // runs on the io thread, so the event is posted.
                viewModel.getLeadSentEvent().postValue(null);
                // The listing info is rebuilt here with the same business value rather than
                // reusing info.
                viewModel.notificationProviders.notifyLeadSent(ListingUtils.toListingInfo(imovelBase, business));
                return;
            }
        }
    }

    public EmailLoginConsumer(ImovelBase imovelBase, ListingDetailViewModel phoneLeadViewModel, LeadSubject leadSubject) {
        this.type = 1;
        this.first = imovelBase;
        this.second = phoneLeadViewModel;
        this.third = leadSubject;
    }
}
