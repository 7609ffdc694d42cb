/*
 * Turns a Boolean loading signal into a progress dialog: true shows it with the favorites title
 * and a loading message, false dismisses it, and null is ignored.
 */
package br.com.jalrelix.imoveis.mvvmlive.favorite;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.viewmodel5.FavoriteListenerAdapter;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.util.DialogUtil;

public class LoadingObserver implements Observer {
    public final LoadingLiveData.LoadingListener listener;

    /**
     * The listener must be a FavoriteListenerAdapter, since onChanged casts it to reach its
     * fragment.
     */
    public LoadingObserver(LoadingLiveData dataSource, LoadingLiveData.LoadingListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        Boolean loading;
        if ((loading = (Boolean) value) != null) {
            Fragment fragment = ((FavoriteListenerAdapter) this.listener).fragment;
            // Shows the loading dialog while favorites are being fetched
            if (loading) {
                // getString and getActivity need the fragment to be attached when this runs.
                DialogUtil.show(fragment.getActivity(), fragment.getString(R.string.tv_lbl_favoritos), fragment.getString(R.string.lbl_loading));
            } else {
                DialogUtil.dismiss();
            }
        }
    }
}
