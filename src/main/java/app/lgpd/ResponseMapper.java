/*
 * Serves as the Rx Function for four callers, chosen by the constructor that sets kind. Kinds 0
 * and 2 ignore the incoming kotlin.Unit and return user.load(true) from their view model. Kind 1
 * replaces a favorite response with the listings interactor's result as an Observable. Kind 3
 * passes a Throwable to the account repository's recovery helper.
 */
package app.lgpd;

import kotlin.jvm.internal.Intrinsics;
import app.lead.LeadViewModel;
import app.viewmodel5.FavoriteViewModel;
import com.jalderex.core.data.repository.AccountRepositoryImpl;
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;



public final class ResponseMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Object source;

    public ResponseMapper(LgpdConsentViewModel owner) {
        this.kind = 0;
        this.source = owner;
    }

    public ResponseMapper(FavoriteViewModel owner) {
        this.kind = 1;
        this.source = owner;
    }

    public ResponseMapper(LeadViewModel owner) {
        this.kind = 2;
        this.source = owner;
    }

    public ResponseMapper(AccountRepositoryImpl repo) {
        this.kind = 3;
        this.source = repo;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                LgpdConsentViewModel lgpdConsentViewModel = (LgpdConsentViewModel) this.source;
                kotlin.Unit it = (kotlin.Unit) o;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Discards the kotlin.Unit and continues the chain with a user reload.
                return lgpdConsentViewModel.user.load(true);
            }
            case 1: {
                FavoriteViewModel favoriteViewModel = (FavoriteViewModel) this.source;
                // The response is only cast and never read; the cast still fails at once if
                // something other than a FavoriteResponse arrives.
                FavoriteResponse response = (FavoriteResponse) o;
                return favoriteViewModel.listingsInteractor.legacyExecute().toObservable();
            }
            case 2: {
                LeadViewModel leadViewModel = (LeadViewModel) this.source;
                kotlin.Unit it2 = (kotlin.Unit) o;
                Intrinsics.checkNotNullParameter(leadViewModel, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                return leadViewModel.user.load(true);
            }
            // Any kind other than 0 to 2 takes this branch and expects a Throwable, whose handling
            // lies in AccountRepositoryImpl.recoverGoogleAccountCheck.
            default: {
                AccountRepositoryImpl accountRepositoryImpl = (AccountRepositoryImpl) this.source;
                Throwable throwable = (Throwable) o;
                return AccountRepositoryImpl.recoverGoogleAccountCheck(accountRepositoryImpl, throwable);
            }
        }
    }
}
