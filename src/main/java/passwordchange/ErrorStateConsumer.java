/*
 * Routes the outcome of five RxJava callbacks into view-model state through one Consumer class.
 * Its behaviour is fixed by caseIndex, which the chosen constructor sets together with owner and
 * three captured inputs. Cases 0 to 3 receive a Throwable from an account request. Known
 * AccountException subtypes become fixed singleton states, and any other error goes to the owner's
 * wrapError with a retry action that repeats the request with the same three inputs; the result is
 * then set on the owner's MutableLiveData. Case 4 receives a lead id on success and reports the
 * sent lead to analytics, tracking and notifications.
 */
package passwordchange;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.ui.register.email.SignUpAction;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.LeadIntent;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.commons.enums.ScreenSource;
import br.com.jalrelix.imoveis.domain.LeadUser;
import br.com.jalrelix.imoveis.mvvmlive.lead.FormLeadViewModelErrorHandler;
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption;
import br.com.jalrelix.imoveis.npv.analytics.ext.LeadClickedExtKt;
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.exception.AccountException;

import kotlin.jvm.internal.Intrinsics;

import app.social.login.LoginState;
import app.social.login.RegisterViewModel;

import app.navigation.RegisterFacebookEmailState;
import app.navigation.RegisterFacebookEmailViewModel;

import app.lead.LeadParams;
import app.lead.LeadViewModel;

import analytics3.AnalyticsTracker;

import confirmpassword.ConfirmPasswordViewModel;
import passwordreset.PasswordResetState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ErrorStateConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 is password change, 1 confirm password, 2 registration, 3
     * Facebook email registration, and any other value (4 from the lead constructor) the lead
     * path. Only the constructors set it, so it matches the types stored in owner and the inputs.
     */
    public final int caseIndex;
    /**
     * Untyped captured values whose real types depend on caseIndex. The casts in accept rely on
     * each constructor having paired them with the matching caseIndex, or they fail with
     * ClassCastException.
     */
    public final Object input1;
    public final Object input2;
    public final Object input3;
    /**
     * The view model whose state or services the chosen branch uses.
     */
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                PasswordChangeViewModel passwordChangeViewModel = (PasswordChangeViewModel) this.owner;
                String currentPassword = (String) this.input1;
                String newPassword = (String) this.input2;
                String confirmPassword = (String) this.input3;
                Throwable error = (Throwable) obj;
                // These checks throw if the owner or any captured string is null, before any state
                // is set.
                Intrinsics.checkNotNullParameter(passwordChangeViewModel, "this$0");
                Intrinsics.checkNotNullParameter(currentPassword, "$currentPassword");
                Intrinsics.checkNotNullParameter(newPassword, "$newPassword");
                Intrinsics.checkNotNullParameter(confirmPassword, "$confirmPassword");
                // The branch below replaces obj, the incoming Throwable, with the state to
                // publish; error still holds the original.
                MutableLiveData state = passwordChangeViewModel.getState();
                // Each recognised exception maps to one PasswordChangeState singleton. The first
                // matching instanceof wins, so order matters only if one of these types extends
                // another.
                if (error instanceof AccountException.PasswordInvalidException) {
                    obj = PasswordChangeState.Dismissed.INSTANCE;
                } else if (error instanceof AccountException.SamePasswordException) {
                    obj = PasswordChangeState.Success.INSTANCE;
                } else if (error instanceof AccountException.NewPasswordMatchesException) {
                    obj = PasswordChangeState.Submitted.INSTANCE;
                } else if (error instanceof AccountException.CurrentPasswordInvalidException) {
                    obj = PasswordChangeState.Unknown.INSTANCE;
                } else {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // Unrecognised errors are wrapped with a retry that calls changePassword again
                    // with the same three passwords, so a retry repeats the exact request.
                    obj = new PasswordChangeState.StateError(passwordChangeViewModel.wrapError(error, () -> {
                        passwordChangeViewModel.changePassword(currentPassword, newPassword, confirmPassword);
                        return Unit.INSTANCE;
                    }));
                }
                // LiveData.setValue must be called on the main thread, so this consumer has to run
                // there.
                state.setValue(obj);
                return;
            }
            case 1: {
                ConfirmPasswordViewModel confirmPasswordViewModel = (ConfirmPasswordViewModel) this.owner;
                String password = (String) this.input1;
                String newPassword = (String) this.input2;
                String token = (String) this.input3;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(confirmPasswordViewModel, "this$0");
                Intrinsics.checkNotNullParameter(password, "$password");
                Intrinsics.checkNotNullParameter(newPassword, "$newPassword");
                Intrinsics.checkNotNullParameter(token, "$token");
                MutableLiveData state2 = confirmPasswordViewModel.getState();
                // Only two exception types have dedicated states here. Everything else, including
                // other AccountException subtypes, falls to the wrapped ErrorState.
                if (error instanceof AccountException.PasswordInvalidException) {
                    obj = PasswordResetState.PasswordInvalidState.INSTANCE;
                } else if (error instanceof AccountException.NewPasswordMatchesException) {
                    obj = PasswordResetState.NewPasswordMatchesState.INSTANCE;
                } else {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    obj = new PasswordResetState.ErrorState(confirmPasswordViewModel.wrapError(error, () -> {
                        // The retry reissues change with the same password, new password and token
                        // captured at construction.
                        confirmPasswordViewModel.change(password, newPassword, token);
                        return Unit.INSTANCE;
                    }));
                }
                state2.setValue(obj);
                return;
            }
            case 2: {
                RegisterViewModel registerViewModel = (RegisterViewModel) this.owner;
                String name = (String) this.input1;
                String email = (String) this.input2;
                String password = (String) this.input3;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(registerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(password, "$password");
                MutableLiveData state3 = registerViewModel.getState();
                // Four registration exceptions map to fixed LoginState singletons; for example, an
                // EmailInvalidException sets CancelledState.
                if (error instanceof AccountException.EmailAlreadyExistsException) {
                    obj = LoginState.DismissedState.INSTANCE;
                } else if (error instanceof AccountException.NameInvalidException) {
                    obj = LoginState.InitialState.INSTANCE;
                } else if (error instanceof AccountException.EmailInvalidException) {
                    obj = LoginState.CancelledState.INSTANCE;
                } else if (error instanceof AccountException.PasswordInvalidException) {
                    obj = LoginState.CompletedState.INSTANCE;
                } else {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // Here the retry is a SignUpAction built from the same view model and the
                    // captured name, email and password, instead of a lambda.
                    obj = new LoginState.StateError(registerViewModel.wrapError(error, new SignUpAction(registerViewModel, name, email, password)));
                }
                state3.setValue(obj);
                return;
            }
            case 3: {
                RegisterFacebookEmailViewModel registerFacebookEmailViewModel = (RegisterFacebookEmailViewModel) this.owner;
                String email = (String) this.input1;
                String emailConfirm = (String) this.input2;
                String facebookToken = (String) this.input3;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(registerFacebookEmailViewModel, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(emailConfirm, "$emailConfirm");
                Intrinsics.checkNotNullParameter(facebookToken, "$facebookToken");
                MutableLiveData state4 = registerFacebookEmailViewModel.getState();
                // Facebook registration distinguishes four email-related exceptions. Any other
                // error is wrapped with a retry of register using the same email, confirmation and
                // token.
                if (error instanceof AccountException.SameEmailException) {
                    obj = RegisterFacebookEmailState.SameEmailState.INSTANCE;
                } else if (error instanceof AccountException.EmailInvalidException) {
                    obj = RegisterFacebookEmailState.EmailInvalidState.INSTANCE;
                } else if (error instanceof AccountException.EmailAlreadyExistsException) {
                    obj = RegisterFacebookEmailState.EmailAlreadyExistsState.INSTANCE;
                } else if (error instanceof AccountException.EmailNotVerifiedException) {
                    obj = RegisterFacebookEmailState.EmailNotVerifiedState.INSTANCE;
                } else {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    obj = new RegisterFacebookEmailState.ErrorState(registerFacebookEmailViewModel.wrapError(error, () -> {
                        registerFacebookEmailViewModel.register(email, emailConfirm, facebookToken);
                        return Unit.INSTANCE;
                    }));
                }
                state4.setValue(obj);
                return;
            }
            // This branch handles a success value: obj is the new lead id string, not a Throwable.
            // Any caseIndex outside 0 to 3 lands here.
            default: {
                LeadViewModel leadViewModel = (LeadViewModel) this.owner;
                LeadParams leadParams = (LeadParams) this.input1;
                LeadIntent leadIntent = (LeadIntent) this.input2;
                LeadSubject leadSubject = (LeadSubject) this.input3;
                String leadId = (String) obj;
                Intrinsics.checkNotNullParameter(leadViewModel, "this$0");
                Intrinsics.checkNotNullParameter(leadParams, "$leadParams");
                Intrinsics.checkNotNullParameter(leadIntent, "$leadIntent");
                // leadSubject is not checked, so a null subject is passed on to the analytics call
                // as it is.
                Intrinsics.checkNotNullExpressionValue(leadId, "leadId");
                AnalyticsTracker analyticsTracker = leadViewModel.analytics;
                // Read once per sent lead and passed to the analytics helper as a flag.
                boolean filterRefactorEnabled = leadViewModel.remoteConfig.getConfig().isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED);
                ListingInfo listingInfo = leadParams.getListingInfo();
                String message = leadParams.getMessage();
                String phone = leadParams.getPhone();
                String name = leadParams.getName();
                String email = leadParams.getEmail();
                boolean moreInfoOptin = leadParams.getMoreInfoOptin();
                ScreenSource screenSource = leadParams.getScreenSource();
                LeadUser leadUser = leadParams.getLeadUser();
                // Each required LeadParams field is checked before copying; a null here throws,
                // and none of the tracking below happens.
                Intrinsics.checkNotNullParameter(listingInfo, "listingInfo");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(screenSource, "screenSource");
                Intrinsics.checkNotNullParameter(leadUser, "leadUser");
                // A copy of the incoming params with the returned lead id filled in. Only the
                // analytics event uses it; the tracker and notification below read the original
                // leadParams.
                LeadParams leadParams2 = new LeadParams(listingInfo, message, phone, name, email, moreInfoOptin, screenSource, leadUser, leadId);
                ScreenSource screenSource2 = leadParams.getScreenSource();
                // Maps the intent by ordinal: 0 gives WHATSAPP, 1 gives EMAIL, and any other
                // ordinal throws NoWhenBranchMatchedException before any tracking is sent.
                int ordinal = leadIntent.ordinal();
                LeadTypeOption leadTypeOption;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        leadTypeOption = LeadTypeOption.EMAIL;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    leadTypeOption = LeadTypeOption.WHATSAPP;
                }
                // When no filter params are loaded, the business type is passed as null.
                FilterParams filterParams = leadViewModel.loadFilterParamsInteractor.execute();
                LeadClickedExtKt.sendLeadClicked(analyticsTracker, filterRefactorEnabled, leadParams2, screenSource2, leadTypeOption, leadSubject, filterParams == null ? null : filterParams.getBusinessType(), FormLeadViewModelErrorHandler.INSTANCE);
                // The steps run in order: analytics, lead tracker, notification, then the event.
                // An exception in one stops the later ones.
                leadViewModel.leadTracker.trackLead(leadParams.getListingInfo().getListingId(), leadParams.getLeadUser());
                leadViewModel.notificationProviders.notifyLeadSent(leadParams.getListingInfo());
                // Setting null signals observers that the lead was sent; the event carries no
                // payload.
                leadViewModel.leadSentEvent.setValue(null);
                return;
            }
        }
    }

    /**
     * Lead constructor: sets caseIndex 4, which accept handles in its default branch.
     */
    public ErrorStateConsumer(LeadViewModel leadViewModel, LeadParams leadParams, LeadIntent leadIntent, LeadSubject leadSubject) {
        this.caseIndex = 4;
        this.owner = leadViewModel;
        this.input1 = leadParams;
        this.input2 = leadIntent;
        this.input3 = leadSubject;
    }

    /**
     * Each account constructor stores the owner and three strings in the order the matching branch
     * of accept reads them as input1 to input3.
     */
    public ErrorStateConsumer(PasswordChangeViewModel passwordChangeViewModel, String currentPassword, String newPassword, String confirmPassword) {
        this.caseIndex = 0;
        this.owner = passwordChangeViewModel;
        this.input1 = currentPassword;
        this.input2 = newPassword;
        this.input3 = confirmPassword;
    }

    public ErrorStateConsumer(ConfirmPasswordViewModel confirmPasswordViewModel, String password, String newPassword, String token) {
        this.caseIndex = 1;
        this.owner = confirmPasswordViewModel;
        this.input1 = password;
        this.input2 = newPassword;
        this.input3 = token;
    }

    public ErrorStateConsumer(RegisterViewModel registerViewModel, String name, String email, String password) {
        this.caseIndex = 2;
        this.owner = registerViewModel;
        this.input1 = name;
        this.input2 = email;
        this.input3 = password;
    }

    public ErrorStateConsumer(RegisterFacebookEmailViewModel registerFacebookEmailViewModel, String email, String emailConfirm, String facebookToken) {
        this.caseIndex = 3;
        this.owner = registerFacebookEmailViewModel;
        this.input1 = email;
        this.input2 = emailConfirm;
        this.input3 = facebookToken;
    }
}
