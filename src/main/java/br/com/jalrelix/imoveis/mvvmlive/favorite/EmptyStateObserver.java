/*
 * Refreshes the favorites list whenever the refresh signal emits any non-null Boolean, whether
 * true or false, then switches the fragment to the placeholder layout if the view model has no
 * favorites or its empty flag is set.
 */
package br.com.jalrelix.imoveis.mvvmlive.favorite;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.viewmodel5.FavoriteListenerAdapter;

public class EmptyStateObserver implements Observer{
    public final EmptyStateLiveData.EmptyStateListener listener;

    public EmptyStateObserver(EmptyStateLiveData dataSource, EmptyStateLiveData.EmptyStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        Boolean refreshed;
        if ((refreshed = (Boolean) value) != null) {
            // The listener must be a FavoriteListenerAdapter or this cast throws; its fragment
            // field supplies the binding and the view model.
            FavoriteFragment fragment = ((FavoriteListenerAdapter) this.listener).fragment;
            fragment.binding.recyclerView.getAdapter().notifyDataSetChanged();
            // Switches to the empty layout when there is nothing to show
            if (fragment.viewModel.favorites.size() <= 0 || fragment.viewModel.empty.get()) {
                fragment.setLayoutState(FavoriteFragment.LayoutState.LOGGED_IN_WITHOUT_ITEMS);
            }
        }
    }
}
