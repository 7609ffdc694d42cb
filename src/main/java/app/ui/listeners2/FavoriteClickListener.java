/*
 * Handles a click on a listing row's favorite control. If the favorite flag is set, the click
 * toggles the listing through the presenter: an already-favorite listing goes to the delete
 * interactor and any other listing goes to the add interactor. Each call is wrapped by
 * applySchedulers and answered by FavoriteResultHandler instances, which carry distinct integer
 * codes for success and error. The subscription joins the presenter's disposables. If the flag is
 * clear, the click opens the login route as a VIEW intent instead.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.ui.view.SimilarListingsView;

import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor;
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor;

import favorite.FavoriteResultHandler;
import favorite.ui.FavoriteViewModel;



import navigation.R;

import app.rx.RxExtensionsKt;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SimilarListingsView.ListingViewHolder holder;
    /**
     * Chooses the branch in onClick: true toggles the favorite and false opens the login route.
     */
    public final boolean favorite;
    public final ImovelBase property;
    public final FavoriteViewModel presenter;
    public final String screenSource;

    @Override
    public final void onClick(View it) {
        if (favorite) {
            // The listing's current state decides the action, so repeated clicks alternate between
            // removing and adding.
            if (property.isFavorite()) {
                DeleteFavoriteInteractor deleteFavoriteInteractor = presenter.deleteFavoriteInteractor;
                String listingId = property.getListingId();
                // Codes 2 and 3 mark the success and error of a removal, while the add path below
                // uses 0 and 1; the handler tells the outcomes apart only by these codes.
                io.reactivex.disposables.Disposable disposable = RxExtensionsKt.applySchedulers(deleteFavoriteInteractor.legacyExecute(listingId))
                        .subscribe(
                                new FavoriteResultHandler(property, presenter, 2),
                                new FavoriteResultHandler(property, presenter, 3));
                // Adding the subscription to the presenter's disposables lets it be disposed
                // together with the presenter's other subscriptions.
                RxExtensionsKt.addTo(disposable, presenter.getDisposables());
            } else {
                FavoriteInteractor favoriteInteractor = presenter.favoriteInteractor;
                String listingId = property.getListingId();
                io.reactivex.disposables.Disposable disposable = RxExtensionsKt.applySchedulers(favoriteInteractor.legacyExecute(listingId))
                        .subscribe(
                                new FavoriteResultHandler(property, presenter, 0),
                                new FavoriteResultHandler(property, presenter, 1));
                RxExtensionsKt.addTo(disposable, presenter.getDisposables());
            }
        } else {
            // Not allowed to favorite: open the login route instead.
            Context context = holder.itemView.getContext();
            String route = context.getString(R.string.route_login);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(route));
            context.startActivity(intent);
        }
    }

    public FavoriteClickListener(
            SimilarListingsView.ListingViewHolder holder,
            boolean favorite,
            ImovelBase property,
            FavoriteViewModel presenter,
            String screenSource) {
        this.holder = holder;
        this.favorite = favorite;
        this.property = property;
        this.presenter = presenter;
        this.screenSource = screenSource;
    }
}
