/*
 * Builds the Koin module for the domain layer, registering every interactor as a factory so each
 * injection gets a new instance. Implementers supply only the user-agent interactor from a Client;
 * everything else is wired in getModule, which pulls repositories, validators and the Client from
 * the container by type. The repositories and the Client are not defined here, so another loaded
 * module must provide them or the matching get calls fail when that interactor is first resolved.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.ChangeFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.ChangePasswordInteractor
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.FacebookProfileUrlInteractor
import com.jalderex.core.domain.interactor.account.LoggedInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.RefreshTokenInteractor
import com.jalderex.core.domain.interactor.account.ResetPasswordInteractor
import com.jalderex.core.domain.interactor.account.SignUpInteractor
import com.jalderex.core.domain.interactor.account.UpdateProfileInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.interactor.common.ValidateNameInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Only provideUserAgentInteractor is abstract, so an implementer just supplies that method and
 * inherits the full module definition from getModule.
 */
interface DomainModule {

  fun provideUserAgentInteractor(client: Client): UserAgentInteractor

  /**
   * Each call runs the module builder again and returns a new Module with the same set of
   * definitions.
   */
  fun getModule(): Module =
      module {
        // Takes no dependencies, and because it is a factory, the interceptor below gets its own
        // RefreshTokenInteractor rather than a shared one.
        factory { RefreshTokenInteractor() }
        // Resolved twice per build, once for the account store and once for the refresh
        // interactor, each looked up by its declared type.
        factory {
          AuthenticatorInterceptor(
              get<AccountLocalRepository>(),
              get<RefreshTokenInteractor>())
        }

        // These three validators are consumed by the login, sign-up, reset and change flows below,
        // and each consumer receives distinct instances.
        factory { ValidateEmailInteractor() }
        factory { ValidatePasswordInteractor() }
        factory { ValidateNameInteractor() }

        // Koin resolves each get by type, but the order of the arguments must still follow the
        // constructor's parameter order.
        factory {
          LoginInteractor(
              get<AccountRepository>(),
              get<ValidateEmailInteractor>(),
              get<ValidatePasswordInteractor>())
        }
        factory { LoginFacebookInteractor(get<AccountRepository>()) }
        factory { LoginGoogleInteractor(get<AccountRepository>()) }
        factory { CheckFacebookInteractor(get<AccountRepository>()) }
        factory { ConfirmFacebookEmailInteractor(get<AccountRepository>()) }
        // Unlike the other account interactors, this one takes the validator before the
        // repository, so the arguments follow its own constructor.
        factory {
          ChangeFacebookEmailInteractor(
              get<ValidateEmailInteractor>(),
              get<AccountRepository>())
        }
        factory {
          ChangePasswordInteractor(
              get<AccountRepository>(),
              get<ValidatePasswordInteractor>())
        }
        // This is the only definition that needs all three validators, in the order email,
        // password, name.
        factory {
          SignUpInteractor(
              get<AccountRepository>(),
              get<ValidateEmailInteractor>(),
              get<ValidatePasswordInteractor>(),
              get<ValidateNameInteractor>())
        }
        factory {
          ResetPasswordInteractor(
              get<AccountRepository>(),
              get<ValidateEmailInteractor>())
        }
        factory { LoggedInteractor(get<AccountRepository>()) }
        factory { FacebookProfileUrlInteractor() }
        // The three favorite interactors all share the UserInterestRepository binding, but each
        // gets whatever instance that binding yields.
        factory { FavoriteInteractor(get<UserInterestRepository>()) }
        factory { DeleteFavoriteInteractor(get<UserInterestRepository>()) }
        factory { FavoriteInterestInteractor(get<UserInterestRepository>()) }
        // This is the only favorites entry that combines two repositories.
        factory {
          GetFavoriteListingsInteractor(
              get<GlueFavoriteRepository>(), get<GlossaryRepository>())
        }
        factory { UpdateProfileInteractor(get<AccountRepository>()) }

        // The bare get() infers Client from the method's parameter type, so the container lookup
        // depends on that signature.
        factory { provideUserAgentInteractor(get()) }

        // From here on, prebuilt definition values are passed instead of inline lambdas. Koin runs
        // each one per injection exactly as it runs the lambdas above, and the type registered is
        // whatever that definition returns.
        factory(definition = ConfirmEmailInteractorFactory)
        factory(definition = ConfirmPasswordInteractorFactory)
        factory(definition = GetAccessTokenFactory)
        factory(definition = GetCUIDFactory)
        factory(definition = LoadProfileInteractorDefinition)
        factory(definition = LocalUserProfileInteractorDefinition)
        factory(definition = LogoutInteractorDefinition)
        factory(definition = IsFacebookLoginInteractorFactory)
        factory(definition = GetLoginTypeInteractorFactory)
        factory(definition = GetUserRecommendedListingsInteractorFactory)
        factory(definition = SendLeadInteractorFactory)
        factory(definition = GetListingByIdInteractorFactory)
        factory(definition = GetListingsInteractorFactory)
        factory(definition = GetExpandedListingsInteractorFactory)
        factory(definition = GetSimilarityRecommendationsInteractorFactory)
        factory(definition = FilterRulesInteractorFactory)
        factory(definition = LocalFilterRulesInteractorFactory)
        factory(definition = GetListingsByUrlInteractorFactory)
        factory(definition = SaveFilterParamsInteractorFactory)
        factory(definition = LoadFilterParamsInteractorFactory)
        factory(definition = GetRecommendationsInteractorFactory)
        factory(definition = SaveAccessTokenInteractorFactory)
        factory(definition = SendLGPDConsentInteractorFactory)
        factory(definition = SaveContactedListingFactory)
        factory(definition = DeleteContactedListingFactory)
        factory(definition = GetContactedListingsFactory)
        factory(definition = GetContactedListingByIdFactory)
        factory(definition = RemoveExpiredContactedListingsFactory)
        factory(definition = GetFacetsFactory)
        factory(definition = AmenitiesFactory)
        factory(definition = ScheduleFactory)
        factory(definition = CancelScheduleFactory)
        factory(definition = GetDatesScheduleFactory)
        factory(definition = GetSchedulesFactory)
        factory(definition = GetUnitTypeTranslationFactory)
        factory(definition = CreateNegotiationFactory)
        factory(definition = CancelNegotiationFactory)
        factory(definition = GetNegotiationFactory)
        factory(definition = GetAllNegotiationsFactory)
        factory(definition = CounterOfferNegotiationFactory)
        factory(definition = AcceptCounterOfferNegotiationFactory)
        // Koin indexes definitions by type, so the position of an entry in this block does not
        // affect resolution, but registering two definitions for the same type in one module is
        // not allowed without an override.
        factory(definition = DeleteAccountInteractorDefinition)
      }
}
