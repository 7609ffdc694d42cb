/*
 * Provides an RxJava consumer that turns a recommendations result into view-model state. Kind 0
 * receives a list and posts a loaded state, while any other kind receives a Throwable and posts an
 * error state. Both kinds use postValue, so they can run on a background thread. If several posts
 * land before the main thread runs, LiveData delivers only the last one.
 */
package app.similar;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel;

import java.util.List;

public final class ViewModelConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    /**
     * Owner of the state LiveData that both branches post to.
     */
    public final RecommendationsViewModel viewModel;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final BaseViewModel viewModel = this.viewModel;
                final List result = (List) value;

                // Throws when built with a null view model, before anything is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        result,
                        "it"
                );
                // An empty list is posted as Loaded too, so the load ends with an empty result.
                viewModel
                        .getState()
                        .postValue(
                                (Object) new SimilarPropertiesState.OnSimilarPropertiesLoaded(
                                        result
                                )
                        );

                return;
            }
            default: {
                final BaseViewModel viewModel = this.viewModel;
                final Throwable throwable = (Throwable) value;

                // A null view model or a null Throwable throws here, and no error state is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");

                final MutableLiveData liveData = viewModel.getState();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        throwable,
                        "it"
                );
                liveData.postValue(
                        (Object) new SimilarPropertiesState.OnSimilarPropertiesError(
                                throwable
                        )
                );

                return;
            }
        }
    }

    public ViewModelConsumer(final RecommendationsViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
