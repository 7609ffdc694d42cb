/*
 * Wraps a FavoriteFragment in one object that can be registered as both a LoadingLiveData loading
 * listener and an EmptyStateLiveData empty-state listener.
 */
package app.viewmodel5;

import br.com.jalrelix.imoveis.mvvmlive.favorite.EmptyStateLiveData;
import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment;
import br.com.jalrelix.imoveis.mvvmlive.favorite.LoadingLiveData;

public final class FavoriteListenerAdapter
implements LoadingLiveData.LoadingListener,
EmptyStateLiveData.EmptyStateListener {
    public final FavoriteFragment fragment;

    public FavoriteListenerAdapter(FavoriteFragment favoriteFragment, int kind) {
        this.fragment = favoriteFragment;
    }
}
