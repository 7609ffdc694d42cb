/*
 * LiveData observer that passes every ListingEvent to SimilarListingsView's static favorite
 * handler, together with the view it was created for.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import br.com.jalrelix.imoveis.ui.view.SimilarListingsView;

import favorite.event.ListingEvent;

public final class SimilarListingsObserver implements Observer<ListingEvent> {
    public final int index;
    public final SimilarListingsView view;

    public SimilarListingsObserver(SimilarListingsView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onChanged(ListingEvent event) {
        // Because the handler is static, the target view has to be passed explicitly.
        SimilarListingsView.handleFavoriteEvent(view, event);
    }
}
