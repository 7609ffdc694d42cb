package app.similar;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel;

import java.util.List;

/**
 * Consumes recommendation results for the view model. Kind 0 handles a result list, and any other
 * kind handles an error.
 */
public final class ViewModelConsumer implements zm.f {
    public final int kind;
    public final RecommendationsViewModel viewModel;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final BaseViewModel viewModel = this.viewModel;
                final List result = (List) value;

                do_.h_2.e(viewModel, "this$0");

                do_.h_2.d(
                        result,
                        "it"
                );
                // An empty list posts Loading rather than Loaded, so an empty result never reaches
                // Loaded. Only a non-empty list does.
                if(result.isEmpty() != true) {
                    viewModel
                            .getState()
                            .postValue(
                                    (Object) new SimilarPropertiesState.Loaded(
                                            result
                                    )
                            );
                } else {
                    viewModel
                            .getState()
                            .postValue(
                                    (Object) SimilarPropertiesState.Loading.instance
                            );
                }

                return;
            }
            default: {
                final BaseViewModel viewModel = this.viewModel;
                final Throwable throwable = (Throwable) value;

                do_.h_2.e(viewModel, "this$0");

                final MutableLiveData liveData = viewModel.getState();

                do_.h_2.d(
                        throwable,
                        "it"
                );
                // postValue may be called from any thread. When several values are posted before
                // the main thread runs, observers receive only the last one.
                liveData.postValue(
                        (Object) new SimilarPropertiesState.Error(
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
