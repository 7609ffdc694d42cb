/*
 * Consumes results of favourite-list RxJava streams for FavoriteViewModel, with kind choosing the
 * handling. Kind 0 posts a throwable to the error LiveData, and kind 1 replaces the favourites
 * with a loaded list. Any other kind ends loading after a failure but keeps the current
 * favourites.
 */
package app.viewmodel5;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class FavoriteResultConsumer implements Consumer {
    public final int kind;
    public final FavoriteViewModel viewModel;

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            default: {
                Throwable throwable = (Throwable)object;
                FavoriteViewModel favoriteViewModel = this.viewModel;
                // This branch uses setValue, so it must run on the main thread, unlike kind 0,
                // which uses postValue.
                favoriteViewModel.loading.set(false);
                favoriteViewModel.adapterCallbacks.setValue(Boolean.FALSE);
                favoriteViewModel.triggerRefresh();
                return;
            }
            case 1: {
                List list = (List)object;
                FavoriteViewModel favoriteViewModel = this.viewModel;
                favoriteViewModel.loading.set(false);
                // Clearing first makes the result a full replacement. An empty list leaves no
                // favourites and sets empty to true.
                favoriteViewModel.favorites.clear();
                favoriteViewModel.favorites.addAll(list);
                favoriteViewModel.empty.set(list.isEmpty());
                favoriteViewModel.adapterCallbacks.setValue(Boolean.FALSE);
                favoriteViewModel.triggerRefresh();
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable)object;
        FavoriteViewModel favoriteViewModel = this.viewModel;
        favoriteViewModel.error.postValue(throwable);
    }

    public FavoriteResultConsumer(FavoriteViewModel favoriteViewModel, int kind) {
        this.kind = kind;
        this.viewModel = favoriteViewModel;
    }
}
