/*
 * Delivers LiveData emissions to screen-specific handlers. Each constructor stores one target
 * object together with a kind code. onChanged then switches on that code, casts the target and the
 * emitted value to the types that kind expects, and reacts. Most account-screen handlers first
 * show or hide a loading dialog through FragmentHelper. They then turn a state object into a field
 * error, a snackbar, a navigation action, a view-model call or an activity result. Other kinds
 * forward the value to a Compose state, a callback or a render method, move lifecycle observers,
 * rebuild list adapters, or retune a price slider. The only field that changes after construction
 * is lifecycleOwner, which kind 11 carries from one emission to the next.
 */
package app.observers;

import app.util3.FragmentHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ConcatAdapter;

import app.ui.adapters.ListingTypeAdapter;

import autocomplete.AutoCompleteAction;

import app.base.BaseViewModelFragment;
import app.base.UiState;

import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.base.account.ui.login.email.LoginEmailFragment;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment;
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment;
import br.com.jalrelix.imoveis.base.account.ui.password.recovery.recovery.PasswordRecoveryFragment;
import br.com.jalrelix.imoveis.base.account.ui.password.reset.reset.PasswordResetFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.email.RegisterFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.email.success.RegisterConfirmEmailSuccessFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.facebook.email.RegisterFacebookEmailFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.facebook.register.RegisterFacebookFragment;
import br.com.jalrelix.imoveis.base.account.ui.temporary.TemporaryPasswordFragment;
import br.com.jalrelix.imoveis.discover.DiscoverFragment;
import br.com.jalrelix.imoveis.discover.DiscoverHeaderAdapterAction;
import br.com.jalrelix.imoveis.discover.DiscoverLoadErrorAction;
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog;
import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity;
import br.com.jalrelix.imoveis.ui.activities.MainActivity;
import br.com.jalrelix.imoveis.util.Util;

import app.filter3.BusinessTypeEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.jalderex.core.domain.entity.social.SocialProfile;
import com.jalderex.filter.amenities.selector.view.FilterCard;
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView;
import com.jalderex.filter.businesstype.domain.BusinessType;
import com.jalderex.filter.businesstype.view.BusinessTypeSelectorFragment;
import com.jalderex.filter.valueslider.view.ValueSliderFragment;
import com.jalderex.scheduler.base.BaseViewModelActivity;
import com.jalderex.scheduler.ext.FragmentViewBindingDelegate;
import com.jalderex.scheduler.features.confirmation.ui.ConfirmationFragment;
import br.com.jalrelix.aluguel.R;

import autocomplete.state.AutocompleteState;


import consent.LeadState;

import app.ui.binding.ScrollInputFormBinding;

import app.search.DiscoverRecommender;
import app.search.DiscoverScrollListener;
import app.search.DiscoverViewState;

import logging.ErrorLogger;

import app.navigation.RegisterFacebookEmailState;

import confirmfacebookemail.RegisterFacebookState;

import app.filters.FilterState;
import app.filters.FiltersClickListener;
import app.filters.ListItemClickListener;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import labels.UsageLabels;

import app.amenities.ui.CallbackClickListener;

import app.logging3.AppLog;

import login.LoginState;
import login.RegisterFacebookAction;
import login.RegisterFacebookEmailAction;

import app.login.AccountState;
import app.login.ActionLoginEmailFragmentToRegisterConfirmEmailFragment;
import app.login.ActionLoginEmailFragmentToTemporaryPasswordFragment;

import passwordchange.PasswordChangeState;

import app.account.PasswordRecoveryToSuccessDirections;
import app.account.ResetPasswordState;

import passwordreset.PasswordResetState;

import recommendations.RecommendationsAdapter;
import recommendations.Tracker;

import register.RegisterEmailDirections;
import register.RegisterFacebookDirections;
import register.RegisterFacebookEmailDirections;

import com.jalderex.databinding.FragmentSchedulerConfirmationBinding;

import snackbar.IconifiedSnackbar;

import app.filter.businesstype.TabSelectRunnable;

import app.navigation.auth.TemporaryPasswordToRecoverySuccessAction;


// One LiveData observer shared by many screens; kind selects the target and how a change is handled.
public final class ObserverDispatcher implements Observer {
   /**
    * Fixed by whichever constructor ran, from 0 to 22, and read by onChanged to pick a branch.
    * Kind 22 has no case label of its own and is handled by the default branch.
    */
   public final int kind;
   /**
    * Receives every emission. It is held as Object and cast back in onChanged to the type the kind
    * implies. Each constructor pairs one parameter type with one kind, so that cast matches the
    * constructor that was used.
    */
   public final Object target;
   /**
    * For kind 11 only: the view lifecycle owner the target was last attached to, so the next
    * emission can detach from it.
    */
   private LifecycleOwner lifecycleOwner;

   /**
    * Kind 0 writes each emitted value, including null, straight into this Compose state, so
    * composables that read the state see the new value.
    */
   public ObserverDispatcher(MutableState state) {
      this.kind = 0;
      this.target = state;
   }

   /**
    * Kinds 1 to 10 bind account screens. Each of their handlers casts the emitted value to that
    * screen's own state type, so this observer must be registered on LiveData that emits exactly
    * that type.
    */
   public ObserverDispatcher(LoginEmailFragment fragment) {
      this.kind = 1;
      this.target = fragment;
   }

   public ObserverDispatcher(LoginSelectFragment fragment) {
      this.kind = 2;
      this.target = fragment;
   }

   public ObserverDispatcher(PasswordChangeFragment fragment) {
      this.kind = 3;
      this.target = fragment;
   }

   public ObserverDispatcher(PasswordRecoveryFragment fragment) {
      this.kind = 4;
      this.target = fragment;
   }

   public ObserverDispatcher(PasswordResetFragment fragment) {
      this.kind = 5;
      this.target = fragment;
   }

   public ObserverDispatcher(RegisterFragment fragment) {
      this.kind = 6;
      this.target = fragment;
   }

   public ObserverDispatcher(RegisterConfirmEmailSuccessFragment fragment) {
      this.kind = 7;
      this.target = fragment;
   }

   public ObserverDispatcher(RegisterFacebookEmailFragment fragment) {
      this.kind = 8;
      this.target = fragment;
   }

   public ObserverDispatcher(RegisterFacebookFragment fragment) {
      this.kind = 9;
      this.target = fragment;
   }

   public ObserverDispatcher(TemporaryPasswordFragment fragment) {
      this.kind = 10;
      this.target = fragment;
   }

   /**
    * Kind 11 expects LifecycleOwner values and re-attaches this lifecycle observer to each new
    * owner it receives.
    */
   public ObserverDispatcher(DefaultLifecycleObserver observer) {
      this.kind = 11;
      this.target = observer;
   }

   public ObserverDispatcher(DiscoverFragment fragment) {
      this.kind = 12;
      this.target = fragment;
   }

   public ObserverDispatcher(LegacyFiltersActivity fragment) {
      this.kind = 14;
      this.target = fragment;
   }

   public ObserverDispatcher(MainActivity fragment) {
      this.kind = 15;
      this.target = fragment;
   }

   /**
    * Kind 13 is assigned out of numeric order among the constructors. The callback receives each
    * emission once it has been cast to LeadState.
    */
   public ObserverDispatcher(Function1 observer) {
      this.kind = 13;
      this.target = observer;
   }

   /**
    * Kind 16 ignores the emitted Boolean. Every emission, true or false, moves the bar to the home
    * item.
    */
   public ObserverDispatcher(BottomNavigationView view) {
      this.kind = 16;
      this.target = view;
   }

   public ObserverDispatcher(LegacyAutoCompleteView view) {
      this.kind = 17;
      this.target = view;
   }

   public ObserverDispatcher(BusinessTypeSelectorFragment fragment) {
      this.kind = 18;
      this.target = fragment;
   }

   public ObserverDispatcher(ValueSliderFragment fragment) {
      this.kind = 19;
      this.target = fragment;
   }

   public ObserverDispatcher(BaseViewModelActivity fragment) {
      this.kind = 20;
      this.target = fragment;
   }

   /**
    * Kind 22 is reached through the default branch of the switch, which treats the target as this
    * delegate and the value as a LifecycleOwner.
    */
   public ObserverDispatcher(FragmentViewBindingDelegate delegate) {
      this.kind = 22;
      this.target = delegate;
   }

   /**
    * Kind 21 expects UiState values. Its handler further narrows both the fragment and the state,
    * as the comment in that branch explains.
    */
   public ObserverDispatcher(BaseViewModelFragment fragment) {
      this.kind = 21;
      this.target = fragment;
   }

   /**
    * Casts target and value according to kind before doing anything else. A LiveData of the wrong
    * element type therefore fails here with ClassCastException rather than later. LiveData
    * observers registered with observe are called on the main thread, so view work in the branches
    * runs there.
    */
   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         // The value is passed through without a null check or a cast.
         case 0:
            ((MutableState)this.target).setValue(value);
            return;
         case 1: {
            LoginEmailFragment fragment = (LoginEmailFragment)this.target;
            AccountState state = (AccountState)value;
            // Throws NullPointerException if the target is null. A null state would also fail on
            // the next line when isPending is read.
            Objects.requireNonNull(fragment);
            // Runs before the branching, so every emission updates the dialog, including states
            // that hide it.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, state.isPending());
            // The state values are compared as singletons with a null-safe equality check. The
            // order of the branches only matters for the instanceof checks at the end.
            if (Intrinsics.areEqual(state, AccountState.InvalidEmail.INSTANCE)) {
               // Sets the error on the email layout. Nothing in this handler clears it, so it
               // stays until other code resets the layout.
               fragment.getBinding().inputEmail.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_email));
               return;
            } else if (Intrinsics.areEqual(state, AccountState.InvalidPassword.INSTANCE)) {
               fragment.getBinding().inputPassword.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_password));
               return;
            } else if (Intrinsics.areEqual(state, AccountState.TemporaryPassword.INSTANCE)) {
               // Reads the typed email from the editEmail field and passes it as the argument of
               // the temporary-password navigation action.
               NavController controller = FragmentKt.findNavController(fragment);
               String email = fragment.getBinding().editEmail.getText().toString();
               controller.navigate(new ActionLoginEmailFragmentToTemporaryPasswordFragment(email));
               return;
            } else if (Intrinsics.areEqual(state, AccountState.InvalidCredentials.INSTANCE)) {
               // getView is null once the fragment's view is gone. The snackbar is then skipped,
               // but the two field errors below are still set.
               View view = fragment.getView();
               if (view != null) {
                  String message = fragment.getString(br.com.jalrelix.aluguel.R.string.login_email_error);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login_email_error)");
                  IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(view.getContext(), br.com.jalrelix.aluguel.R.drawable.ic_warning));
               }

               // A single space puts both fields into their error state with no visible message
               // text. The snackbar above carries the explanation.
               fragment.getBinding().inputEmail.setError(" ");
               fragment.getBinding().inputPassword.setError(" ");
               return;
            } else if (Intrinsics.areEqual(state, AccountState.EmailNotVerified.INSTANCE)) {
               NavController controller = FragmentKt.findNavController(fragment);
               // This branch reads the email through the input layout's EditText instead. If there
               // is none, String.valueOf turns the null into the text "null".
               EditText editText = fragment.getBinding().inputEmail.getEditText();
               String email = String.valueOf(editText == null ? null : editText.getText());
               controller.navigate(new ActionLoginEmailFragmentToRegisterConfirmEmailFragment(email));
               return;
            } else if (Intrinsics.areEqual(state, AccountState.LoggedIn.INSTANCE)) {
               // -1 is Activity.RESULT_OK, so the caller that started this activity for a result
               // sees a successful login. If the fragment is detached, nothing happens.
               Activity activity = fragment.getActivity();
               if (activity != null) {
                  activity.setResult(-1);
                  activity.finish();
                  return;
               }

               return;
            } else {
               // StateError shows a retryable snackbar built from its retry error. A consent error
               // is only logged. Idle, Loading and any other state change nothing beyond the
               // dialog update above.
               if (state instanceof AccountState.StateError) {
                  FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((AccountState.StateError)state).getRetryError());
               } else if (state instanceof AccountState.StateUserConsentError) {
                  ErrorLogger.log(((AccountState.StateUserConsentError)state).getError());
               } else if (!Intrinsics.areEqual(state, AccountState.Idle.INSTANCE)) {
                  Intrinsics.areEqual(state, AccountState.Loading.INSTANCE);
               }

               return;
            }
         }
         case 2: {
            LoginSelectFragment fragment = (LoginSelectFragment)this.target;
            LoginState loginState = (LoginState)value;
            Objects.requireNonNull(fragment);
            // Here the loading flag comes from getLoading on the login state.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, loginState.getLoading());
            if (loginState instanceof LoginState.StateError) {
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((LoginState.StateError)loginState).getRetryError());
               return;
            } else if (loginState instanceof LoginState.StateUserConsentError) {
               ErrorLogger.log(((LoginState.StateUserConsentError)loginState).getError());
               return;
            } else if (loginState instanceof LoginState.StateFacebookSuccess) {
               // The profile counts as missing an email when the email is null or blank. For
               // example, "   " is blank, so the user is sent to the screen that asks for an
               // email. Otherwise the view model checks the social account.
               SocialProfile socialProfile = ((LoginState.StateFacebookSuccess)loginState).getSocialProfile();
               String email = socialProfile.getEmail();
               boolean needsEmail;
               if (email != null && !StringsKt.isBlank(email)) {
                  needsEmail = false;
               } else {
                  needsEmail = true;
               }

               if (needsEmail) {
                  FragmentKt.findNavController(fragment).navigate(new RegisterFacebookEmailAction(socialProfile));
                  return;
               } else {
                  fragment.getViewModel().checkFacebook(socialProfile);
                  return;
               }
            } else if (loginState instanceof LoginState.StateGoogleSuccess) {
               // A Google profile is passed straight to the Google login without the email check
               // that the Facebook success branch performs.
               SocialProfile socialProfile = ((LoginState.StateGoogleSuccess)loginState).getSocialProfile();
               fragment.getViewModel().loginWithGoogle(socialProfile);
               return;
            } else if (loginState instanceof LoginState.StateFacebookError) {
               // The snackbar here is built from a new, empty AccountError rather than from
               // anything carried by the state.
               LoginState.StateFacebookError facebookError = (LoginState.StateFacebookError)loginState;
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, new AccountError());
               return;
            } else if (loginState instanceof LoginState.StateFacebookEmailVerified) {
               // An account with a verified email logs in directly with the profile.
               SocialProfile socialProfile = ((LoginState.StateFacebookEmailVerified)loginState).getSocialProfile();
               fragment.getViewModel().loginWithFacebook(socialProfile);
               return;
            } else if (loginState instanceof LoginState.StateFacebookNotExists) {
               // This state and the not-verified state both navigate to the social registration
               // screen with the same profile.
               SocialProfile socialProfile = ((LoginState.StateFacebookNotExists)loginState).getSocialProfile();
               FragmentKt.findNavController(fragment).navigate(new RegisterFacebookAction(socialProfile));
               return;
            } else if (loginState instanceof LoginState.StateFacebookEmailNotVerified) {
               SocialProfile socialProfile = ((LoginState.StateFacebookEmailNotVerified)loginState).getSocialProfile();
               FragmentKt.findNavController(fragment).navigate(new RegisterFacebookAction(socialProfile));
               return;
            } else {
               // Done copies the LOGIN_TAG extra from the launching intent into the result intent,
               // so the caller gets back the tag it sent. A missing extra yields null. A
               // non-String extra throws ClassCastException at the cast.
               if (Intrinsics.areEqual(loginState, LoginState.Done.INSTANCE)) {
                  Activity activity = fragment.getActivity();
                  if (activity != null) {
                     Bundle extras = activity.getIntent().getExtras();
                     String tag = (String)(extras != null ? extras.get("LOGIN_TAG") : null);
                     activity.setResult(-1, (new Intent()).putExtra("LOGIN_TAG", tag));
                     activity.finish();
                     return;
                  }

                  return;
               } else if (!Intrinsics.areEqual(loginState, LoginState.Initial.INSTANCE) && !Intrinsics.areEqual(loginState, LoginState.Loading.INSTANCE)) {
                  Intrinsics.areEqual(loginState, LoginState.Cancelled.INSTANCE);
                  return;
               } else {
                  return;
               }
            }
         }
         case 3: {
            PasswordChangeFragment fragment = (PasswordChangeFragment)this.target;
            PasswordChangeState changeState = (PasswordChangeState)value;
            Objects.requireNonNull(fragment);
            // In this screen the dialog follows isButtonEnabled, not a dedicated loading flag.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, changeState.isButtonEnabled());
            // Success shows a warning snackbar built from the same_password text. It is shown only
            // while a view exists.
            if (Intrinsics.areEqual(changeState, PasswordChangeState.Success.INSTANCE)) {
               View view = fragment.getView();
               if (view != null) {
                  String message = fragment.getString(br.com.jalrelix.aluguel.R.string.same_password);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.same_password)");
                  IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(view.getContext(), br.com.jalrelix.aluguel.R.drawable.ic_warning));
                  return;
               }

               return;
            } else if (Intrinsics.areEqual(changeState, PasswordChangeState.Dismissed.INSTANCE)) {
               fragment.getBinding().inputNewPassword.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_password));
               return;
            } else if (Intrinsics.areEqual(changeState, PasswordChangeState.Submitted.INSTANCE)) {
               fragment.getBinding().inputConfirmPassword.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.new_password_not_matches));
               return;
            } else if (Intrinsics.areEqual(changeState, PasswordChangeState.Unknown.INSTANCE)) {
               fragment.getBinding().inputCurrentPassword.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.current_password_invalid));
               View view = fragment.getView();
               if (view != null) {
                  String message = fragment.getString(br.com.jalrelix.aluguel.R.string.verify_current_password_invalid);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.verif…current_password_invalid)");
                  IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(view.getContext(), br.com.jalrelix.aluguel.R.drawable.ic_warning));
                  return;
               }

               return;
            } else if (Intrinsics.areEqual(changeState, PasswordChangeState.Finished.INSTANCE)) {
               // ActionOnlyNavDirections carries only the action id, so the success screen
               // receives no arguments.
               FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(br.com.jalrelix.aluguel.R.id.action_passwordChangeFragment_to_passwordChangeSuccessFragment));
               return;
            } else {
               // StateError shows the generic_error text with a warning icon instead of the retry
               // error that other handlers use. Idle, Loading and unlisted states do nothing
               // further.
               if (changeState instanceof PasswordChangeState.StateError) {
                  View view = fragment.getView();
                  if (view != null) {
                     String message = fragment.getString(br.com.jalrelix.aluguel.R.string.generic_error);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_error)");
                     IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(view.getContext(), br.com.jalrelix.aluguel.R.drawable.ic_warning));
                  }
               } else if (!Intrinsics.areEqual(changeState, PasswordChangeState.Idle.INSTANCE)) {
                  Intrinsics.areEqual(changeState, PasswordChangeState.Loading.INSTANCE);
               }

               return;
            }
         }
         case 4: {
            PasswordRecoveryFragment fragment = (PasswordRecoveryFragment)this.target;
            ResetPasswordState resetState = (ResetPasswordState)value;
            Objects.requireNonNull(fragment);
            // The dialog follows isTerminal on the reset state.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, resetState.isTerminal());
            // Loading navigates to the recovery success screen with the email typed into
            // editText1. FragmentHelper.getText reads that field's content.
            if (Intrinsics.areEqual(resetState, ResetPasswordState.Loading.INSTANCE)) {
               NavController controller = FragmentKt.findNavController(fragment);
               EditText editEmail = fragment.getBinding().editText1;
               Intrinsics.checkNotNullExpressionValue(editEmail, "binding.editEmail");
               String email = FragmentHelper.INSTANCE.getText(editEmail);
               controller.navigate(new PasswordRecoveryToSuccessDirections(email));
               return;
            } else if (Intrinsics.areEqual(resetState, ResetPasswordState.Sent.INSTANCE)) {
               // Sent marks inputLayout1 with the invalid_email text.
               fragment.getBinding().inputLayout1.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_email));
               return;
            } else {
               // Only StateError produces a snackbar. Every other state changes nothing beyond the
               // dialog.
               if (resetState instanceof ResetPasswordState.StateError) {
                  FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((ResetPasswordState.StateError)resetState).getRetryError());
               }

               return;
            }
         }
         case 5: {
            PasswordResetFragment fragment = (PasswordResetFragment)this.target;
            PasswordResetState resetState = (PasswordResetState)value;
            Objects.requireNonNull(fragment);
            // The dialog is shown only for the Loading state and hidden for every other state.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, Intrinsics.areEqual(resetState, PasswordResetState.Loading.INSTANCE));
            // NewPasswordMatchesState marks the second layout with the mismatch text.
            // PasswordInvalidState marks the first layout as an invalid password.
            if (Intrinsics.areEqual(resetState, PasswordResetState.NewPasswordMatchesState.INSTANCE)) {
               fragment.getBinding().inputLayout2.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.new_password_not_matches));
               return;
            } else if (Intrinsics.areEqual(resetState, PasswordResetState.PasswordInvalidState.INSTANCE)) {
               fragment.getBinding().inputLayout1.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_password));
               return;
            } else if (Intrinsics.areEqual(resetState, PasswordResetState.Success.INSTANCE)) {
               // Success leaves for the shared password-change success screen, using an action
               // that carries no arguments.
               FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(br.com.jalrelix.aluguel.R.id.action_passwordResetFragment_to_passwordChangeSuccessFragment));
               return;
            } else {
               // ErrorState shows its retry error. Loading, Idle and anything else do nothing
               // further.
               if (resetState instanceof PasswordResetState.ErrorState) {
                  FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((PasswordResetState.ErrorState)resetState).getRetryError());
               } else if (!Intrinsics.areEqual(resetState, PasswordResetState.Loading.INSTANCE)) {
                  Intrinsics.areEqual(resetState, PasswordResetState.Idle.INSTANCE);
               }

               return;
            }
         }
         case 6: {
            RegisterFragment fragment = (RegisterFragment)this.target;
            app.social.login.LoginState registerState = (app.social.login.LoginState)value;
            Objects.requireNonNull(fragment);
            // The dialog follows isTerminal on this login state type, which is a different class
            // from the LoginState used by kind 2.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, registerState.isTerminal());
            // Idle and LoggedIn return before any other check, so they only update the dialog.
            if (Intrinsics.areEqual(registerState, app.social.login.LoginState.IdleState.INSTANCE)) {
               return;
            } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.LoggedInState.INSTANCE)) {
               return;
            } else {
               // InitialState, CancelledState and CompletedState each set an error on a single
               // field: the name, email and password fields respectively.
               if (Intrinsics.areEqual(registerState, app.social.login.LoginState.InitialState.INSTANCE)) {
                  fragment.getBinding().inputName.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_name));
               } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.CancelledState.INSTANCE)) {
                  fragment.getBinding().inputEmail.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_email));
               } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.CompletedState.INSTANCE)) {
                  fragment.getBinding().inputPassword.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_password));
               } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.EmptyState.INSTANCE)) {
                  // finish only schedules the activity to close, so it can still start the
                  // ACTION_VIEW intent right after. That intent opens the route_home URI. Without
                  // an attached activity, nothing happens.
                  FragmentActivity activity = fragment.getActivity();
                  if (activity != null) {
                     activity.finish();
                     String route = activity.getString(br.com.jalrelix.aluguel.R.string.route_home);
                     Intrinsics.checkNotNullExpressionValue(route, "context.getString(R.string.route_home)");
                     Intent intent = new Intent();
                     intent.setData(Uri.parse(route));
                     intent.setAction("android.intent.action.VIEW");
                     activity.startActivity(intent);
                     return;
                  }

                  return;
               } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.LoadingState.INSTANCE)) {
                  // LoadingState navigates to the email-confirmation screen with the email typed
                  // into editEmail.
                  NavController controller = FragmentKt.findNavController(fragment);
                  EditText editEmail = fragment.getBinding().editEmail;
                  Intrinsics.checkNotNullExpressionValue(editEmail, "binding.editEmail");
                  String email = FragmentHelper.INSTANCE.getText(editEmail);
                  controller.navigate(new RegisterEmailDirections(email));
                  return;
               } else if (Intrinsics.areEqual(registerState, app.social.login.LoginState.DismissedState.INSTANCE)) {
                  // DismissedState shows the already-exists snackbar only when a context is
                  // attached, because the icon is loaded through that context.
                  Context context = fragment.getContext();
                  if (context != null) {
                     View view = fragment.getView();
                     String message = fragment.getString(br.com.jalrelix.aluguel.R.string.register_email_already_exists_label);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.regis…ail_already_exists_label)");
                     IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(context, br.com.jalrelix.aluguel.R.drawable.ic_warning));
                     return;
                  }

                  return;
               } else {
                  // StateError shows its retry error. A verified Facebook profile logs in
                  // directly.
                  if (registerState instanceof app.social.login.LoginState.StateError) {
                     FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((app.social.login.LoginState.StateError)registerState).getRetryError());
                  } else if (registerState instanceof app.social.login.LoginState.StateFacebookEmailVerified) {
                     SocialProfile verifiedProfile = ((app.social.login.LoginState.StateFacebookEmailVerified)registerState).getSocialProfile();
                     fragment.getViewModel().loginWithFacebook(verifiedProfile);
                  } else {
                     SocialProfile socialProfile;
                     // A Facebook success repeats the blank-email test used by kind 2. It
                     // navigates with this screen's own email-entry directions, or asks the view
                     // model to check the account.
                     if (registerState instanceof app.social.login.LoginState.StateFacebookSuccess) {
                        socialProfile = ((app.social.login.LoginState.StateFacebookSuccess)registerState).getSocialProfile();
                        String email = socialProfile.getEmail();
                        boolean needsEmail;
                        if (email != null && !StringsKt.isBlank(email)) {
                           needsEmail = false;
                        } else {
                           needsEmail = true;
                        }

                        if (needsEmail) {
                           FragmentKt.findNavController(fragment).navigate(new RegisterFacebookEmailDirections(socialProfile));
                        } else {
                           fragment.getViewModel().checkFacebook(socialProfile);
                        }
                     } else {
                        // A profile whose account does not exist, or whose email is unverified,
                        // goes to the social registration screen. Unlisted states fall through and
                        // return.
                        if (registerState instanceof app.social.login.LoginState.StateFacebookNotExists) {
                           socialProfile = ((app.social.login.LoginState.StateFacebookNotExists)registerState).getSocialProfile();
                           FragmentKt.findNavController(fragment).navigate(new RegisterFacebookDirections(socialProfile));
                           return;
                        }

                        if (registerState instanceof app.social.login.LoginState.StateFacebookEmailNotVerified) {
                           socialProfile = ((app.social.login.LoginState.StateFacebookEmailNotVerified)registerState).getSocialProfile();
                           FragmentKt.findNavController(fragment).navigate(new RegisterFacebookDirections(socialProfile));
                           return;
                        }
                     }
                  }

                  return;
               }
            }
            // The field errors end here too, not in the next case.
            return;
         }
         case 7: {
            RegisterConfirmEmailSuccessFragment fragment = (RegisterConfirmEmailSuccessFragment)this.target;
            account.confirm.AccountState confirmState = (account.confirm.AccountState)value;
            // Fails fast if the target is null. The next check does the same for the emitted
            // state.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(confirmState, "it");
            // The dialog follows getInProgress on the confirmation state.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, confirmState.getInProgress());
            // Loading and Idle skip every branch, so they only update the dialog.
            if (!Intrinsics.areEqual(confirmState, account.confirm.AccountState.Loading.INSTANCE) && !Intrinsics.areEqual(confirmState, account.confirm.AccountState.Idle.INSTANCE)) {
               if (confirmState instanceof account.confirm.AccountState.StateError) {
                  FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((account.confirm.AccountState.StateError)confirmState).getRetryError());
               } else if (Intrinsics.areEqual(confirmState, account.confirm.AccountState.Initial.INSTANCE)) {
                  // 8 is View.GONE, so the send button is removed from the layout, not just
                  // hidden.
                  fragment.getBinding().buttonSend.setVisibility(8);
               } else if (Intrinsics.areEqual(confirmState, account.confirm.AccountState.Success.INSTANCE)) {
                  // Success shows the error_expired snackbar and then navigates back to the login
                  // selection screen. Both are skipped if no context is attached.
                  Context context = fragment.getContext();
                  if (context != null) {
                     View view = fragment.getView();
                     String message = fragment.getString(br.com.jalrelix.aluguel.R.string.error_expired);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_expired)");
                     IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(context, br.com.jalrelix.aluguel.R.drawable.ic_warning));
                     FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(br.com.jalrelix.aluguel.R.id.action_registerConfirmEmailSuccessFragment_to_loginSelectFragment));
                  }
               }

               return;
            }

            return;
         }
         case 8: {
            RegisterFacebookEmailFragment fragment = (RegisterFacebookEmailFragment)this.target;
            RegisterFacebookEmailState emailState = (RegisterFacebookEmailState)value;
            Objects.requireNonNull(fragment);
            // Only the Loading state shows the dialog.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, Intrinsics.areEqual(emailState, RegisterFacebookEmailState.Loading.INSTANCE));
            // Success calls submit on the fragment, and the resubmission is left to it.
            if (Intrinsics.areEqual(emailState, RegisterFacebookEmailState.Success.INSTANCE)) {
               fragment.submit();
               return;
            } else if (emailState instanceof RegisterFacebookEmailState.ErrorState) {
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((RegisterFacebookEmailState.ErrorState)emailState).getRetryError());
               return;
            } else if (Intrinsics.areEqual(emailState, RegisterFacebookEmailState.SameEmailState.INSTANCE)) {
               // Same-email and invalid-email states both set the error on inputLayout1 and move
               // focus to the email field, so the user can retype at once.
               ScrollInputFormBinding binding = fragment.getBinding();
               binding.inputLayout1.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.same_email));
               binding.editEmail.requestFocus();
               return;
            } else if (Intrinsics.areEqual(emailState, RegisterFacebookEmailState.EmailInvalidState.INSTANCE)) {
               ScrollInputFormBinding binding = fragment.getBinding();
               binding.inputLayout1.setError(fragment.getString(br.com.jalrelix.aluguel.R.string.invalid_email));
               binding.editEmail.requestFocus();
               return;
            } else if (Intrinsics.areEqual(emailState, RegisterFacebookEmailState.EmailAlreadyExistsState.INSTANCE)) {
               // The already-exists snackbar needs a context for its icon, so it is skipped when
               // the fragment is detached.
               Context context = fragment.getContext();
               if (context != null) {
                  View view = fragment.getView();
                  String message = fragment.getString(br.com.jalrelix.aluguel.R.string.register_email_already_exists_label);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.regis…ail_already_exists_label)");
                  IconifiedSnackbar.show(view, message, AppCompatResources.getDrawable(context, br.com.jalrelix.aluguel.R.drawable.ic_warning));
                  return;
               }

               return;
            } else if (Intrinsics.areEqual(emailState, RegisterFacebookEmailState.EmailNotVerifiedState.INSTANCE)) {
               // An unverified email resubmits exactly as Success does.
               fragment.submit();
               return;
            } else {
               // Any other state only updates the dialog.
               return;
            }
         }
         case 9: {
            RegisterFacebookFragment fragment = (RegisterFacebookFragment)this.target;
            RegisterFacebookState state = (RegisterFacebookState)value;
            Objects.requireNonNull(fragment);
            // The dialog is shown only for Loading.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, Intrinsics.areEqual(state, RegisterFacebookState.Loading.INSTANCE));
            if (state instanceof RegisterFacebookState.Error) {
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((RegisterFacebookState.Error)state).getRetryError());
               return;
            } else if (Intrinsics.areEqual(state, RegisterFacebookState.Success.INSTANCE)) {
               // The id given here names a destination rather than an action.
               // NavController.navigate accepts either kind of id.
               FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(br.com.jalrelix.aluguel.R.id.registerFacebookSuccessFragment));
               return;
            } else {
               return;
            }
         }
         case 10: {
            TemporaryPasswordFragment fragment = (TemporaryPasswordFragment)this.target;
            ResetPasswordState resetState = (ResetPasswordState)value;
            Objects.requireNonNull(fragment);
            // Like kind 4, the dialog follows isTerminal and Loading means the request went
            // through.
            FragmentHelper.INSTANCE.showLoadingDialog(fragment, resetState.isTerminal());
            if (Intrinsics.areEqual(resetState, ResetPasswordState.Loading.INSTANCE)) {
               NavController controller = FragmentKt.findNavController(fragment);
               // The email passed on is read from the text of buttonText. The second navigation
               // argument is null.
               String email = fragment.getBinding().buttonText.getText().toString();
               controller.navigate(new TemporaryPasswordToRecoverySuccessAction(email, null));
               return;
            } else if (resetState instanceof ResetPasswordState.StateError) {
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, ((ResetPasswordState.StateError)resetState).getRetryError());
               return;
            } else {
               return;
            }
         }
         case 11: {
            DefaultLifecycleObserver fragment = (DefaultLifecycleObserver)this.target;
            LifecycleOwner owner = (LifecycleOwner)value;
            // Fails fast if the target is null. A null emitted owner would throw on getLifecycle
            // below.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Removes the observer from the previous owner first, so it is never registered on two
            // lifecycles at once. Re-adding it to an owner replays the lifecycle events up to that
            // owner's current state.
            LifecycleOwner previousOwner = this.lifecycleOwner;
            if (previousOwner != null) {
               Lifecycle lifecycle = previousOwner.getLifecycle();
               if (lifecycle != null) {
                  lifecycle.removeObserver(fragment);
               }
            }

            owner.getLifecycle().addObserver(fragment);
            // Saves this owner for the next emission. Only this kind ever sets or reads the field.
            this.lifecycleOwner = owner;
            return;
         }
         case 12: {
            DiscoverFragment fragment = (DiscoverFragment)this.target;
            DiscoverViewState viewState = (DiscoverViewState)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // UserLoaded stores the user and then asks the view model for recommendations. The
            // other two branches react to later emissions.
            if (viewState instanceof DiscoverViewState.UserLoaded) {
               Intrinsics.checkNotNullExpressionValue(viewState, "state");
               fragment.setUser(((DiscoverViewState.UserLoaded)viewState).getUser());
               fragment.getViewModel().loadRecommendations();
            } else if (viewState instanceof DiscoverViewState.PropertiesLoaded) {
               // Both the loaded and the error branch hide the progress view, so the spinner does
               // not stay on screen after either outcome.
               View progress = fragment.getBinding().discoverProgress;
               Intrinsics.checkNotNullExpressionValue(progress, "binding.discoverProgress");
               progress.setVisibility(8);
               List<DiscoverRecommender> recommenders = ((DiscoverViewState.PropertiesLoaded)viewState).getRecommenders();
               progress = fragment.getBinding().discoverProgress;
               Intrinsics.checkNotNullExpressionValue(progress, "binding.discoverProgress");
               progress.setVisibility(8);
               // The sections are stored on the fragment before the adapters are built from the
               // same list.
               fragment.setSections(recommenders);
               // With no user, the header's login button opens the login route.
               Tracker headerAdapter = new Tracker(fragment.getUser(), new DiscoverHeaderAdapterAction(fragment));
               // The recommendations adapter is told whether a user is present and is given the
               // "discoverScreen" label and the fragment.
               RecommendationsAdapter recommendationsAdapter = new RecommendationsAdapter(recommenders, fragment.getUser() != null, "discoverScreen", fragment);
               // ConcatAdapter shows the header rows above the recommendation rows in one
               // RecyclerView.
               ConcatAdapter adapter = new ConcatAdapter(headerAdapter, recommendationsAdapter);
               fragment.getRvDiscover().setAdapter(adapter);
               // The scroll listener gets the header adapter and the recommenders.
               fragment.getRvDiscover().addOnScrollListener(new DiscoverScrollListener(fragment, headerAdapter, recommenders));
            } else if (viewState instanceof DiscoverViewState.PropertiesLoadError) {
               View progress = fragment.getBinding().discoverProgress;
               Intrinsics.checkNotNullExpressionValue(progress, "binding.discoverProgress");
               progress.setVisibility(8);
               Throwable error = ((DiscoverViewState.PropertiesLoadError)viewState).getError();
               // The load error is wrapped with a DiscoverLoadErrorAction, so the snackbar's retry
               // goes back to the fragment. Unlisted view states do nothing.
               FragmentHelper.INSTANCE.showErrorSnackbar(fragment, new AccountError(error, new DiscoverLoadErrorAction(fragment)));
            }

            return;
         }
         case 13: {
            Function1 observer = (Function1)this.target;
            LeadState it = (LeadState)value;
            // Both the callback and the emitted LeadState must be non-null before the callback is
            // invoked.
            Intrinsics.checkNotNullParameter(observer, "$observer");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            observer.invoke(it);
            return;
         }
         case 14: {
            LegacyFiltersActivity activity = (LegacyFiltersActivity)this.target;
            List it = (List)value;
            Objects.requireNonNull(activity);
            // A null list is ignored, so nothing is logged and the views are left untouched.
            if (it != null) {
               Object[] args = new Object[0];
               AppLog.forest.info("Filtros:fillTypeProperty", args);

               try {
                  // The adapter is built from the emitted list with UsageLabels.DEFAULT and set on
                  // the listing-type list before that list is measured.
                  ListingTypeAdapter adapter = new ListingTypeAdapter(activity, it, UsageLabels.DEFAULT);
                  activity.secondaryBinding.listingTypeList.setAdapter(adapter);
                  Util.hackListView(activity.secondaryBinding.listingTypeList);
                  // First stores the height of one row, then multiplies it by the row count. For
                  // example, 120 per row with 5 rows gives 600. The second call reads the value
                  // the first one stored, so the order matters.
                  activity.setListHeight(Util.getItemHeightofListView(activity.secondaryBinding.listingTypeList));
                  activity.setListHeight(activity.getListHeight() * activity.secondaryBinding.listingTypeList.getCount());
                  // Applies the filter rule to the new list after the list height has been set.
                  activity.selectFilterRule(it);
                  activity.secondaryBinding.listingTypeList.setOnItemClickListener(new ListItemClickListener(activity));
                  // Both views use the same listener class, with the second argument 6 for the
                  // selected-type layout and 7 for the expand icon.
                  activity.secondaryBinding.selectedTypeLayout.setOnClickListener(new FiltersClickListener(activity, 6));
                  activity.secondaryBinding.expandIcon.setOnClickListener(new FiltersClickListener(activity, 7));
                  return;
               } catch (Exception e) {
                  AppLog.forest.errorThrowable(e);
                  return;
               }
            }

            return;
         }
         case 15: {
            MainActivity activity = (MainActivity)this.target;
            FilterState variable = (FilterState)value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The options menu is rebuilt on every emission, even for states that leave the action
            // bar unchanged.
            activity.invalidateOptionsMenu();
            // Idle shows the app name with 0 as the second argument. Loading, Done, Failed and
            // Reset each pass their own title with 8. Any other state leaves the bar unchanged.
            if (Intrinsics.areEqual(variable, FilterState.Idle.INSTANCE)) {
               activity.updateActionBar(R.string.app_name, 0);
            } else if (Intrinsics.areEqual(variable, FilterState.Loading.INSTANCE)) {
               activity.updateActionBar(br.com.jalrelix.aluguel.R.string.tv_lbl_descobrir, 8);
            } else if (Intrinsics.areEqual(variable, FilterState.Done.INSTANCE)) {
               activity.updateActionBar(br.com.jalrelix.aluguel.R.string.tv_lbl_favoritos, 8);
            } else if (Intrinsics.areEqual(variable, FilterState.Failed.INSTANCE)) {
               activity.updateActionBar(br.com.jalrelix.aluguel.R.string.tv_lbl_anuncie, 8);
            } else if (Intrinsics.areEqual(variable, FilterState.Reset.INSTANCE)) {
               activity.updateActionBar(br.com.jalrelix.aluguel.R.string.tv_lbl_minha_conta, 8);
            }

            return;
         }
         case 16: {
            NavigationBarView navigationView = (BottomNavigationView)this.target;
            // The emitted Boolean is cast but never read.
            Boolean selected = (Boolean)value;
            Intrinsics.checkNotNullParameter(navigationView, "$this_apply");
            // Selects the home item, whatever value was emitted.
            navigationView.setSelectedItemId(br.com.jalrelix.aluguel.R.id.nav_item_home);
            return;
         }
         case 17: {
            LegacyAutoCompleteView view = (LegacyAutoCompleteView)this.target;
            AutoCompleteAction action = (AutoCompleteAction)value;
            // The action is handed to the view's static handleEvent together with the view.
            LegacyAutoCompleteView.handleEvent(view, action);
            return;
         }
         case 18: {
            BusinessTypeSelectorFragment fragment = (BusinessTypeSelectorFragment)this.target;
            BusinessType type = (BusinessType)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(type, "it");
            // The selected type is stored on the fragment before the tab index is worked out from
            // it.
            fragment.setBusinessType(type);
            Objects.requireNonNull(fragment.getViewModel());
            int tabPosition;
            // Maps the type's ordinal to a tab index: 0, 1 and 2 map to the same positions. Any
            // other ordinal throws NoWhenBranchMatchedException before a tab is selected or an
            // event is posted.
            switch (type.ordinal()) {
               case 0:
                  tabPosition = 0;
                  break;
               case 1:
                  tabPosition = 1;
                  break;
               case 2:
                  tabPosition = 2;
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            Activity activity = fragment.getActivity();
            if (activity != null) {
               // Tab selection is posted to the UI thread and skipped if the fragment is detached.
               // The event below is still posted either way.
               activity.runOnUiThread(new TabSelectRunnable(fragment, tabPosition));
            }

            app.filter3.BusinessTypeViewModel viewModel = fragment.getSharedViewModel();
            BusinessTypeEvent.OnBusinessTypeSelected event = new BusinessTypeEvent.OnBusinessTypeSelected(type);
            Objects.requireNonNull(viewModel);
            // postValue hands the event to the main thread later. If several events are posted
            // before it runs, observers receive only the last one. The event has the type that
            // kind 19 handles.
            viewModel.getEvents().postValue(event);
            return;
         }
         case 19: {
            ValueSliderFragment fragment = (ValueSliderFragment)this.target;
            BusinessTypeEvent event = (BusinessTypeEvent)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Only OnBusinessTypeSelected is handled. Other events are ignored.
            if (event instanceof BusinessTypeEvent.OnBusinessTypeSelected) {
               fragment.selectedBusinessType = ((BusinessTypeEvent.OnBusinessTypeSelected)event).getBusinessType();
               app.businesstype.BusinessTypeViewModel sliderViewModel = fragment.getViewModel().getValue();
               BusinessType selected = fragment.selectedBusinessType;
               if (selected == null) {
                  // Throws if the event carried no business type, before any slider state changes.
                  Intrinsics.throwUninitializedPropertyAccessException("selectedBusinessType");
                  throw null;
               }

               // Loads the slider's resource ids for the new type before the price bounds are
               // applied.
               fragment.sliderList = sliderViewModel.getResIdsFor(selected);
               selected = fragment.selectedBusinessType;
               if (selected == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("selectedBusinessType");
                  throw null;
               }

               // SALE and DEVELOPMENT both read the SALE entry. For example, choosing DEVELOPMENT
               // still gives SALE's minimum and maximum. A missing entry passes null for both
               // bounds.
               if (selected == BusinessType.SALE || selected == BusinessType.DEVELOPMENT) {
                  Pair<Integer, Integer> range = fragment.getPriceRanges().get(BusinessType.SALE);
                  Integer min = range == null ? null : range.getFirst();
                  Pair<Integer, Integer> maxRange = fragment.getPriceRanges().get(BusinessType.SALE);
                  fragment.updateSlider(min, maxRange == null ? null : maxRange.getSecond());
               }

               selected = fragment.selectedBusinessType;
               if (selected == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("selectedBusinessType");
                  throw null;
               }

               // RENTAL shows the rent-type group (0 is View.VISIBLE), refreshes the rent-type
               // selection, and then applies RENTAL's own price range. Any other type hides the
               // group with View.GONE.
               if (selected == BusinessType.RENTAL) {
                  View rootView = fragment.getResourceProvider().getRgRentType();
                  if (rootView != null) {
                     rootView.setVisibility(0);
                  }

                  fragment.updateRentTypeSelection();
                  Map<BusinessType, Pair<Integer, Integer>> ranges = fragment.getPriceRanges();
                  selected = fragment.selectedBusinessType;
                  if (selected == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("selectedBusinessType");
                     throw null;
                  }

                  Pair<Integer, Integer> range = ranges.get(selected);
                  Integer min = range == null ? null : range.getFirst();
                  ranges = fragment.getPriceRanges();
                  selected = fragment.selectedBusinessType;
                  if (selected == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("selectedBusinessType");
                     throw null;
                  }

                  range = ranges.get(selected);
                  Integer max = null;
                  if (range != null) {
                     max = range.getSecond();
                  }

                  fragment.updateSlider(min, max);
               } else {
                  View rootView = fragment.getResourceProvider().getRgRentType();
                  if (rootView != null) {
                     rootView.setVisibility(8);
                  }
               }

               // The filter card's container is refreshed after every handled selection, if a card
               // exists.
               FilterCard filterCard = fragment.getFilterCard();
               if (filterCard != null) {
                  filterCard.refreshContainer();
               }
            }

            return;
         }
         case 20: {
            BaseViewModelActivity base = (BaseViewModelActivity)this.target;
            UiState uiState = (UiState)value;
            Intrinsics.checkNotNullParameter(base, "this$0");
            // A null state throws here instead of reaching render.
            Intrinsics.checkNotNull(uiState);
            base.render(uiState);
            return;
         }
         case 21: {
            BaseViewModelFragment base = (BaseViewModelFragment)this.target;
            UiState uiState = (UiState)value;
            Intrinsics.checkNotNullParameter(base, "this$0");
            Intrinsics.checkNotNull(uiState);
            // This case requires every BaseViewModelFragment routed here to be a
            // ConfirmationFragment and every UiState to be an AutocompleteState. Any other subclass
            // throws ClassCastException.
            ConfirmationFragment fragment = (ConfirmationFragment)base;
            AutocompleteState confirmationState = (AutocompleteState)uiState;
            // Loading disables the confirm view, so it cannot be tapped again while the request
            // runs.
            if (confirmationState instanceof AutocompleteState.Loading) {
               fragment.getBinding().confirmView.setEnabled(false);
            } else if (confirmationState instanceof AutocompleteState.Idle) {
               // The booking view model posts Idle once the booking succeeded.
               // RESULT_OK (-1) is set only while a context is attached, but the activity is
               // finished either way.
               if (fragment.getContext() != null) {
                  Activity activity = fragment.getActivity();
                  if (activity != null) {
                     activity.setResult(-1);
                  }
               }

               Activity activity = fragment.getActivity();
               if (activity != null) {
                  activity.finish();
               }
            } else if (confirmationState instanceof AutocompleteState.Error) {
               AutocompleteState.Error error = (AutocompleteState.Error)confirmationState;
               String message = error.getMessage();
               Function0<Unit> retryAction = error.getCallback();
               FragmentSchedulerConfirmationBinding binding = fragment.getBinding();
               // The confirm view is enabled again, so the user can retry after the error.
               binding.confirmView.setEnabled(true);
               // A duration of 0 is Snackbar.LENGTH_LONG.
               Snackbar snackbar = Snackbar.make(binding.getRoot(), message, 0);
               if (retryAction != null) {
                  // The retry action, labelled "Tentar novamente", is added only when the error
                  // carries a callback. Otherwise the snackbar only shows the message.
                  snackbar.setAction("Tentar novamente", new CallbackClickListener(retryAction, 9));
               }

               snackbar.show();
            }

            return;
         }
         default: {
            FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate)this.target;
            LifecycleOwner owner = (LifecycleOwner)value;
            // Kind 22. The delegate must be non-null. A null owner skips the registration below.
            Intrinsics.checkNotNullParameter(delegate, "this$0");
            if (owner != null) {
               // When that view is destroyed, the delegate drops its binding.
               owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                  @Override
                  public void onDestroy(LifecycleOwner destroyedOwner) {
                     // Clearing the delegate's binding field drops the reference to the destroyed
                     // view's binding.
                     delegate.binding = null;
                  }
               });
            }

            return;
         }
      }
   }
}
