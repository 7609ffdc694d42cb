/*
 * Holds the favourites screen state. This includes an observable list of ImovelBase items, loading
 * and empty flags, and LiveData for errors, the selected listing and refresh signals. It also
 * holds the interactors that fetch, delete and update favourites. FavoriteResultConsumer and
 * FavoriteObserver change the list and flags directly. RxJava subscriptions kept in disposables
 * are disposed when the view model is cleared.
 */
package app.viewmodel5;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.favorite.EmptyStateLiveData;
import br.com.jalrelix.imoveis.mvvmlive.favorite.LoadingLiveData;

import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor;
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor;
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor;

import io.reactivex.disposables.CompositeDisposable;

public class FavoriteViewModel
extends AndroidViewModel {
    public MutableLiveData<Throwable> error;
    /**
     * Changed in place by FavoriteResultConsumer, which replaces the whole list, and by
     * FavoriteObserver, which removes one item.
     */
    public final ObservableList<ImovelBase> favorites = new ObservableArrayList<ImovelBase>();
    public final GetFavoriteListingsInteractor listingsInteractor;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final DeleteFavoriteInteractor deleteInteractor;
    public MutableLiveData<ImovelBase> selectedListing;
    public CompositeDisposable disposables;
    /**
     * Always set to TRUE. LiveData dispatches every setValue, so observers react to each call even
     * though the value never changes.
     */
    public final EmptyStateLiveData refreshSignal = new EmptyStateLiveData();
    public LoadingLiveData adapterCallbacks;
    public final ObservableBoolean empty = new ObservableBoolean();
    public final FavoriteInterestInteractor interestInteractor;
    public final SingleEvent<ImovelBase> events = new SingleEvent<>();

    public FavoriteViewModel(Application application, FavoriteInterestInteractor favoriteInterestInteractor, GetFavoriteListingsInteractor getFavoriteListingsInteractor, DeleteFavoriteInteractor deleteFavoriteInteractor) {
        super(application);
        this.selectedListing = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.interestInteractor = favoriteInterestInteractor;
        this.listingsInteractor = getFavoriteListingsInteractor;
        this.deleteInteractor = deleteFavoriteInteractor;
        this.adapterCallbacks = new LoadingLiveData();
    }

    public void triggerRefresh() {
        // Uses setValue, so it must be called on the main thread.
        this.refreshSignal.setValue(Boolean.TRUE);
    }

    @Override
    public void onCleared() {
        // Once disposed, a CompositeDisposable disposes anything added to it later at once, so
        // subscriptions added afterwards do not stay active.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        super.onCleared();
    }
}
