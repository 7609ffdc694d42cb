/*
 * Registers the domain layer's interactors, plus one interceptor, into a Koin module that the
 * caller passes in. The class is itself a function from Module to Unit, so the caller applies it
 * to a module under construction and every definition is added in that one call. Nearly every
 * entry is a factory built by a no-argument constructor, so those instances share no state through
 * the container. The user agent entry is the only one that uses the held DomainModule, and the
 * only one that needs a Client resolved from the container.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.ChangeFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.ChangePasswordInteractor
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.ConfirmEmailInteractor
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.ConfirmPasswordInteractor
import com.jalderex.core.domain.interactor.account.FacebookProfileUrlInteractor
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.account.GetLoginTypeInteractor
import com.jalderex.core.domain.interactor.account.IsFacebookLoginInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.core.domain.interactor.account.LoggedInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.LogoutInteractor
import com.jalderex.core.domain.interactor.account.RefreshTokenInteractor
import com.jalderex.core.domain.interactor.account.ResetPasswordInteractor
import com.jalderex.core.domain.interactor.account.SaveAccessTokenInteractor
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.interactor.account.SignUpInteractor
import com.jalderex.core.domain.interactor.account.UpdateProfileInteractor
import com.jalderex.core.domain.interactor.advertiser.DeleteContactedListingInteractor
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingByIdInteractor
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import com.jalderex.core.domain.interactor.advertiser.RemoveExpiredContactedListingsInteractor
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import com.jalderex.core.domain.interactor.amenities.AmenitiesInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.interactor.common.ValidateNameInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.interactor.deleteaccount.DeleteAccountInteractor
import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.glossary.GetUnitTypeTranslationInteractor
import com.jalderex.core.domain.interactor.listing.GetExpandedListingsInteractor
import com.jalderex.core.domain.interactor.listing.GetFacetsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsByUrlInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.negotiation.AcceptCounterOfferNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CancelNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CounterOfferNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetAllNegotiationsInteractor
import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetUserRecommendedListingsInteractor
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import org.koin.core.module.Module

// Koin definitions of the domain interactors; only the user agent one is a singleton.
class DomainModuleDefinitions(private val domainModule: DomainModule) :
    (Module) -> Unit {

    /**
     * Runs the definitions against the given module through with, so the factory and single calls
     * below are made on that module. Declaration order here does not affect lookups, because Koin
     * runs each lambda only when its type is requested, not while the module is being built.
     */
    override fun invoke(module: Module) {
        // Each definition is keyed by the concrete class its lambda returns, so callers must
        // request that exact class rather than a supertype. Only the user agent lambda calls get(),
        // for its Client; the other definitions resolve no dependencies from the container.
        with(module) {
            // A factory lambda runs on every resolution, so each injection site gets a new
            // AuthenticatorInterceptor and the container keeps no instance to reuse.
            factory { AuthenticatorInterceptor() }
            // The account package entries that follow are plain constructor calls, so resolving
            // any of them needs no other definition in the container.
            factory { ChangePasswordInteractor() }
            factory { ConfirmEmailInteractor() }
            factory { ConfirmPasswordInteractor() }
            factory { GetAccessTokenInteractor() }
            factory { GetCUIDInteractor() }
            factory { LoadProfileInteractor() }
            factory { LocalUserProfileInteractor() }
            factory { LogoutInteractor() }
            factory { LoginInteractor() }
            factory { LoginFacebookInteractor() }
            factory { LoginGoogleInteractor() }
            factory { RefreshTokenInteractor() }
            factory { ResetPasswordInteractor() }
            factory { SignUpInteractor() }
            factory { UpdateProfileInteractor() }
            // The three validators from the common package are factories as well, so each caller
            // holds its own instance rather than a shared one.
            factory { ValidateEmailInteractor() }
            factory { ValidatePasswordInteractor() }
            factory { ValidateNameInteractor() }
            factory { CheckFacebookInteractor() }
            factory { ChangeFacebookEmailInteractor() }
            factory { ConfirmFacebookEmailInteractor() }
            // To add another interactor, add one more line like these; use single instead only
            // when one instance should be shared for the lifetime of the Koin context.
            factory { DeleteFavoriteInteractor() }
            factory { FavoriteInteractor() }
            factory { GetFavoriteListingsInteractor() }
            factory { FacebookProfileUrlInteractor() }
            factory { LoggedInteractor() }
            factory { IsFacebookLoginInteractor() }
            factory { GetLoginTypeInteractor() }
            factory { GetUserRecommendedListingsInteractor() }
            factory { SendLeadInteractor() }
            // Listing and recommendation entries from several packages sit together here; the
            // grouping in this block is only for reading and changes nothing at runtime.
            factory { GetListingByIdInteractor() }
            factory { GetListingsInteractor() }
            factory { GetExpandedListingsInteractor() }
            factory { GetSimilarityRecommendationsInteractor() }
            factory { FilterRulesInteractor() }
            factory { LocalFilterRulesInteractor() }
            factory { GetListingsByUrlInteractor() }
            factory { SaveFilterParamsInteractor() }
            factory { LoadFilterParamsInteractor() }
            factory { GetRecommendationsInteractor() }
            factory { SaveAccessTokenInteractor() }
            factory { SendLGPDConsentInteractor() }

            // Koin builds a single only on first resolution and then hands that one instance to
            // every caller for the life of the Koin context. domainModule builds it at that moment
            // from the loaded Client. Its state must also be fine to share across callers.
            single { domainModule.provideUserAgentInteractor(get()) }

            // These five advertiser package interactors also get a fresh instance on every
            // request, so any state they keep lasts only as long as the caller's reference to
            // them.
            factory { SaveContactedListingInteractor() }
            factory { DeleteContactedListingInteractor() }
            factory { GetContactedListingsInteractor() }
            factory { GetContactedListingByIdInteractor() }
            factory { RemoveExpiredContactedListingsInteractor() }

            // GetFacetsInteractor comes from the listing package but is declared apart from the
            // other listing entries; where it sits has no runtime effect.
            factory { GetFacetsInteractor() }

            // The amenities entry is built with no arguments, like its neighbours.
            factory { AmenitiesInteractor() }

            // The scheduler entries are independent definitions; nothing in this module links
            // them, and each one is created separately when requested.
            factory { ScheduleInteractor() }
            factory { CancelScheduleInteractor() }
            factory { GetDatesScheduleInteractor() }
            factory { GetSchedulesInteractor() }

            // The single glossary entry, which is also a factory with no constructor arguments.
            factory { GetUnitTypeTranslationInteractor() }

            // The six negotiation entries are each a separate factory with no constructor
            // arguments.
            factory { CreateNegotiationInteractor() }
            factory { CancelNegotiationInteractor() }
            factory { GetNegotiationInteractor() }
            factory { GetAllNegotiationsInteractor() }
            factory { CounterOfferNegotiationInteractor() }
            factory { AcceptCounterOfferNegotiationInteractor() }

            // This is the last definition. Once invoke returns, the module holds every entry
            // above.
            factory { DeleteAccountInteractor() }
        }
    }
}
