/*
 * Shows the signed-in user's favorite listings, a login prompt or an empty placeholder. onCreate
 * builds the view model and its observers, onCreateView inflates the binding, and
 * onActivityCreated ties the loading and refresh signals to the view's lifecycle. onResume or a
 * user-state change calls loadFavorites, which picks the layout, raises the loading flag and runs
 * an RxJava chain off the main thread whose consumers are built on the view model. The view
 * model's signals then reach LoadingObserver and EmptyStateObserver, which can call back into
 * setLayoutState.
 */
package br.com.jalrelix.imoveis.mvvmlive.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapters.ClickDispatcher;

import analytics3.AnalyticsTracker;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.enums.UserState;
import br.com.jalrelix.imoveis.util.User;

import app.callbacks.UserStateListener;

import app.databinding.EmptyListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel4.AppViewModelFactory;

import app.inject.KoinInjector;

import kotlin.Lazy;

import app.logging3.AppLog;

import app.lgpd.ResponseMapper;

import app.search.ResultMapper2;

import app.viewmodel5.FavoriteListenerAdapter;
import app.viewmodel5.FavoriteListingFunctions;
import app.viewmodel5.FavoriteObserver;
import app.viewmodel5.FavoriteResultConsumer;
import app.viewmodel5.FavoriteViewModel;
import app.viewmodel5.PhotoGallery;
import app.viewmodel5.ResponseFunctions;
import app.viewmodel5.RouteClickListener;
import app.viewmodel5.SingleEvent;

public class FavoriteFragment extends Fragment implements UserStateListener {

    public static final int INITIAL_STATE = 0;

    /**
     * In setLayoutState, each value shows exactly one pane: the recycler, the login prompt or the
     * placeholder.
     */
    public enum LayoutState {LOGGED_OUT, LOGGED_IN_WITH_ITEMS, LOGGED_IN_WITHOUT_ITEMS}

    public FavoriteViewModel viewModel;

    public EmptyListBinding binding;

    public Button loginButton;
    public Button searchButton;

    /**
     * Each Lazy resolves through KoinInjector only on its first getValue, so nothing is looked up
     * when the fragment is constructed.
     */
    public Lazy<AppViewModelFactory> viewModelFactory = KoinInjector.lazyInject(AppViewModelFactory.class);
    public Lazy<AnalyticsTracker> sessionProvider = KoinInjector.lazyInject(AnalyticsTracker.class);
    public Lazy<User> userProvider = KoinInjector.lazyInject(User.class);

    public final SingleEvent<Boolean> emptyStateEvent = new SingleEvent<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory.getValue()).get(FavoriteViewModel.class);

        // Bound to the fragment lifecycle rather than the view's, so these observers stay until
        // the fragment is destroyed; each gets a distinct index, 0, 1 or 2.
        viewModel.events.observe(this, new FavoriteObserver(this, 0));
        viewModel.selectedListing.observe(this, new FavoriteObserver(this, 1));
        viewModel.error.observe(this, new FavoriteObserver(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.forest.warn("FavoriteFragment:onCreateView");

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_favorites, container, false);
        loginButton = binding.loginPrompt.view.findViewById(R.id.button_login);
        searchButton = binding.favoritesPlaceholder.view.findViewById(R.id.btn_search_properties);
        // The adapter is given the view model's favorites list, which EmptyStateObserver checks
        // right after notifyDataSetChanged.
        binding.recyclerView.setAdapter(new PhotoGallery(this.getContext(), viewModel, viewModel.favorites));

        // These are the starting visibilities until onResume calls setLayoutState.
        binding.emptyView.setVisibility(View.GONE);
        binding.listingList.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after onCreateView, so getViewLifecycleOwner is available and these observers
        // are dropped with the view; both observers cast their listener to
        // FavoriteListenerAdapter, here with indexes 0 and 1.
        LoadingLiveData dataSource = viewModel.adapterCallbacks;
        LoadingLiveData.LoadingListener listener = new FavoriteListenerAdapter(this, 0);
        dataSource.observe(getViewLifecycleOwner(), new LoadingObserver(dataSource, listener));
        EmptyStateLiveData dataSource1 = viewModel.refreshSignal;
        EmptyStateLiveData.EmptyStateListener listener1 = new FavoriteListenerAdapter(this, 1);
        dataSource1.observe(getViewLifecycleOwner(), new EmptyStateObserver(dataSource1, listener1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the binding and buttons that setLayoutState needs already exist
        // at this point.
        loadFavorites();
    }

    @Override
    public void onUserStateChanged(UserState userState) {
        loadFavorites();
    }

    public final void loadFavorites() {
        // Logged-in users see the list pane before any result arrives; EmptyStateObserver can
        // later swap in the placeholder when the favorites are empty.
        if (userProvider.getValue().isLogged()) {
            setLayoutState(LayoutState.LOGGED_IN_WITH_ITEMS);
            // Shows the loading state and fetches the favorites in the background
            viewModel.adapterCallbacks.setValue(Boolean.TRUE);
            // Items from the mapped response are expanded by flatMapIterable and marked one by
            // one, then toList gathers them into one list emitted once. The work runs on the io
            // scheduler, and the result reaches consumer 1 on success or consumer 2 on error, on
            // the main thread.
            Disposable subscription = viewModel.interestInteractor.legacyExecute(true)
                    .flatMap(new ResponseMapper(viewModel))
                    .map(ResponseFunctions.TO_IMOVEL_BASE)
                    .flatMapIterable(FavoriteListingFunctions.RECOMMENDATIONS)
                    .map(ResultMapper2.MARK_FAVORITE)
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavoriteResultConsumer(viewModel, 1), new FavoriteResultConsumer(viewModel, 2));
            // The subscription is held in the view model's disposables rather than by the
            // fragment.
            viewModel.disposables.add(subscription);
        } else {
            setLayoutState(LayoutState.LOGGED_OUT);
        }
    }

    /**
     * Requires onCreateView to have run, since the binding and both buttons are dereferenced;
     * emptyView and listingList stay hidden in every state.
     */
    public final void setLayoutState(LayoutState state) {
        AppLog.forest.warn("FavoriteFragment:setupView");
        switch (state){
            case LOGGED_OUT:
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.listingList.setVisibility(View.GONE);
                binding.loginPrompt.view.setVisibility(View.VISIBLE);
                binding.favoritesPlaceholder.view.setVisibility(View.GONE);
                break;
            case LOGGED_IN_WITH_ITEMS:
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.listingList.setVisibility(View.GONE);
                binding.loginPrompt.view.setVisibility(View.GONE);
                binding.favoritesPlaceholder.view.setVisibility(View.GONE);
                break;
            case LOGGED_IN_WITHOUT_ITEMS:
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.listingList.setVisibility(View.GONE);
                binding.loginPrompt.view.setVisibility(View.GONE);
                binding.favoritesPlaceholder.view.setVisibility(View.VISIBLE);
                break;
        }

        // Both click listeners are set again on every call, whichever state is chosen.
        loginButton.setOnClickListener(RouteClickListener.LOGIN_CLICK);
        searchButton.setOnClickListener(new ClickDispatcher(this));
    }

}
