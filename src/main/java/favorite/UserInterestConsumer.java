/*
 * Passes each value from an Rx stream to one of three static handlers on
 * UserInterestRepositoryImpl, with the stored repository as the first argument. The mode given at
 * construction picks the handler.
 */
package favorite;

import com.jalderex.core.data.repository.favorite.UserInterestRepositoryImpl;
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;

import retrofit2.Response;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class UserInterestConsumer implements Consumer {
    // Selects which repository callback receives the value.
    public final int mode;
    public final UserInterestRepositoryImpl repository;

    public UserInterestConsumer(UserInterestRepositoryImpl userInterestRepositoryImpl, int i) {
        this.mode = i;
        this.repository = userInterestRepositoryImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 casts to Response, 1 casts to FavoriteResponse, and any other value casts to
        // Unit. A value of the wrong type throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                UserInterestRepositoryImpl.handleResponse(this.repository, (Response) obj);
                return;
            case 1:
                UserInterestRepositoryImpl.handleFavoriteResponse(this.repository, (FavoriteResponse) obj);
                return;
            default:
                UserInterestRepositoryImpl.handleResult(this.repository, (Unit) obj);
                return;
        }
    }
}
