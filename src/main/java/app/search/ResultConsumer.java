/*
 * Posts a new discover view state for each value it receives, and the state type depends on the
 * kind fixed at construction. Kind zero reports the view model's current user, kind one reports no
 * user, kind two wraps a received list of properties, and any other kind wraps a received error.
 */
package app.search;

import java.util.List;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DiscoverViewModel viewModel;

    public ResultConsumer(DiscoverViewModel discoverViewModel, int i) {
        this.kind = i;
        this.viewModel = discoverViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiscoverViewModel discoverViewModel = this.viewModel;
                // Kinds zero and one ignore the received value; only kinds two and above cast it.
                discoverViewModel.getState().postValue(new DiscoverViewState.UserLoaded(discoverViewModel.user));
                return;
            case 1:
                DiscoverViewModel discoverViewModel2 = this.viewModel;
                discoverViewModel2.getState().postValue(new DiscoverViewState.UserLoaded(null));
                return;
            case 2:
                DiscoverViewModel discoverViewModel3 = this.viewModel;
                List list = (List) obj;
                discoverViewModel3.getState().postValue(new DiscoverViewState.PropertiesLoaded(list));
                return;
            default:
                DiscoverViewModel discoverViewModel4 = this.viewModel;
                Throwable th = (Throwable) obj;
                discoverViewModel4.getState().postValue(new DiscoverViewState.PropertiesLoadError(th));
                return;
        }
    }
}
