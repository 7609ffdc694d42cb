package app.login;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.base.account.ui.login.email.LoginEmailViewModel$login$5$1;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.commons.enums.ScreenSource;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.domain.LeadUser;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpViewModel$sendPhoneLead$disposable$1$1;
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption;
import br.com.jalrelix.imoveis.npv.analytics.ext.LeadClickedExtKt;
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.exception.AccountException;

import analytics3.AnalyticsTracker;
import app.lead.LeadParams;
import listing2.ListingUtils;
import pdp.PhoneLeadViewModel;

/**
 * The meaning of first, second and third depends on type. Type is fixed by the constructor: 0 for
 * login errors and 1 for phone leads.
 */
public final class EmailLoginConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public EmailLoginConsumer(LoginViewModel loginViewModel, String str, String str2) {
        this.type = 0;
        this.first = loginViewModel;
        this.second = str;
        this.third = str2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                LoginViewModel loginViewModel = (LoginViewModel) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Throwable th = (Throwable) obj;
                MutableLiveData<LoginState> data = loginViewModel.getState();
                LoginState state;
                // The first matching check wins. Each known account failure maps to its own state.
                if (th instanceof AccountException.CredentialsExceptions) {
                    state = LoginState.InvalidCredentials.INSTANCE;
                } else if (th instanceof AccountException.EmailInvalidException) {
                    state = LoginState.InvalidEmail.INSTANCE;
                } else if (th instanceof AccountException.PasswordInvalidException) {
                    state = LoginState.InvalidPassword.INSTANCE;
                } else if (th instanceof AccountException.TemporaryPasswordMatchesException) {
                    state = LoginState.TemporaryPassword.INSTANCE;
                } else if (th instanceof AccountException.EmailNotVerifiedException) {
                    state = LoginState.EmailNotVerified.INSTANCE;
                } else {
                    // Any other error is wrapped as retryable. The retry action is built from the
                    // same view model and the two strings given at construction.
                    AccountError accountError = loginViewModel.handleError(th,
                            new LoginEmailViewModel$login$5$1(loginViewModel, str, str2));
                    state = new LoginState.RetryableError(accountError);
                }
                data.setValue(state);
                return;
            }
            default: {
                ImovelBase imovelBase = (ImovelBase) this.first;
                PhoneLeadViewModel viewModel = (PhoneLeadViewModel) this.second;
                LeadSubject subject = (LeadSubject) this.third;
                String response = (String) obj;
                // Campanha listings are reported as development pages. All others are reported as
                // listing pages.
                ScreenSource source = imovelBase instanceof Campanha ? ScreenSource.DEVELOPMENT_DETAIL_PAGE
                        : ScreenSource.LISTING_DETAIL_PAGE;
                FilterParams params = viewModel.filterParamsUseCase.execute();
                String noBusinessType = null;
                String business;
                // Without filter params the business is left null and is still passed to
                // toListingInfo.
                if (params == null) {
                    business = null;
                } else {
                    business = params.getBusiness();
                }
                ListingInfo info = ListingUtils.toListingInfo(imovelBase, business);
                LeadUser user = new LeadUser();
                // The four text fields are sent empty and the flag false. Only the listing,
                // source, an empty user and the response carry data.
                LeadParams leadParams = new LeadParams(info, "", "", "", "", false, source, user, response);
                AnalyticsTracker tracker = viewModel.analyticsTracker;
                boolean filterRefactorEnabled = viewModel.remoteConfigProvider.getConfig()
                        .isEnabled(RemoteConfigKeys.FILTER_REFACTOR_ENABLED);
                LeadTypeOption option = LeadTypeOption.PHONE;
                // Filter params are read again here for the business type. Null params send a null
                // type.
                FilterParams currentParams = viewModel.filterParamsUseCase.execute();
                LeadClickedExtKt.sendLeadClicked(tracker, filterRefactorEnabled, leadParams, source, option, subject,
                        currentParams != null ? currentParams.getBusinessType() : noBusinessType,
                        PdpViewModel$sendPhoneLead$disposable$1$1.INSTANCE);
                // The listener is notified before the listing is added to the lead history.
                viewModel.leadListener.onLeadSent();
                // Builds a new ListingInfo from the same inputs instead of reusing the one in
                // leadParams.
                viewModel.leadHistory.add(ListingUtils.toListingInfo(imovelBase, business));
                return;
            }
        }
    }

    public EmailLoginConsumer(ImovelBase imovelBase, PhoneLeadViewModel phoneLeadViewModel, LeadSubject leadSubject) {
        this.type = 1;
        this.first = imovelBase;
        this.second = phoneLeadViewModel;
        this.third = leadSubject;
    }
}
