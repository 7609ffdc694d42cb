/*
 * Observes LiveData for FavoriteFragment, with kind choosing how each value is handled. Kind 0
 * opens PdpActivity for the tapped ImovelBase. Kind 1 removes an ImovelBase from the view model's
 * favourites and updates the screen and tracking. Any other kind logs the throwable it receives.
 */
package app.viewmodel5;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;

import java.util.Objects;

import app.util.FavoriteService;

import logging.ErrorLogger;

import snackbar.IconifiedSnackbar;

public final class FavoriteObserver implements Observer {
    public final int kind;
    public final FavoriteFragment fragment;

    @Override
    public void onChanged(Object object) {
        switch (this.kind) {
            default: {
                Throwable throwable = (Throwable)object;
                FavoriteFragment favoriteFragment = this.fragment;
                int initialState = FavoriteFragment.INITIAL_STATE;
                Objects.requireNonNull(favoriteFragment);
                ErrorLogger.log(throwable);
                return;
            }
            case 1: {
                ImovelBase imovelBase = (ImovelBase)object;
                FavoriteFragment favoriteFragment = this.fragment;
                // The index is read before removal because notifyItemRemoved needs the position
                // the item had. An item not in the list gives -1, and the change is ignored.
                int index = favoriteFragment.viewModel.favorites.indexOf(imovelBase);
                if (index == -1) {
                    return;
                }
                // The list is changed before the adapter is told, so the adapter's count already
                // reflects the removal when it reacts.
                favoriteFragment.viewModel.favorites.remove(imovelBase);
                IconifiedSnackbar.show(favoriteFragment.getView(), favoriteFragment.getString(R.string.message_bookmark_removed), favoriteFragment.getResources().getDrawable(R.drawable.ic_favorite_white));
                favoriteFragment.binding.recyclerView.getAdapter().notifyItemRemoved(index);
                // Raises the refresh signal after the adapter update.
                favoriteFragment.viewModel.triggerRefresh();
                // Reports the change with false and the source name favoriteScreen.
                FavoriteService.trackFavorite(favoriteFragment.sessionProvider.getValue(), false, imovelBase.getListingId(), imovelBase.getTransactionType(), "favoriteScreen");
                return;
            }
            case 0: 
        }
        ImovelBase imovelBase = (ImovelBase)object;
        Fragment fragment = this.fragment;
        int initialState = FavoriteFragment.INITIAL_STATE;
        // A fragment with no context cannot build the Intent, so the tap is dropped.
        if (fragment.getContext() == null) return;
        Intent intent = new Intent(fragment.getContext(), PdpActivity.class);
        intent.putExtra("ID_LISTING_V4", imovelBase.getListingId());
        intent.putExtra("EXTRA_IS_FAVORITE", imovelBase.isFavorite());
        // This flag is true only when the item is a Campanha.
        intent.putExtra("LANCAMENTO", imovelBase instanceof Campanha);
        // Request code 2 marks this launch so its result can be told apart.
        fragment.startActivityForResult(intent, 2);
    }

    public FavoriteObserver(FavoriteFragment favoriteFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteFragment;
    }
}
