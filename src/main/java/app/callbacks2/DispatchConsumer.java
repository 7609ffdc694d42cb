/*
 * Routes an RxJava emission to one of several targets, chosen by the int type set when the
 * consumer is built. Each public constructor fixes one type for its target class: 0 for
 * LGPDActionRunner, 1 for ListingSearchViewModel, 3 for filter rules, 4 for glossary and 5 for
 * ScheduleBookingViewModel. Type 2 comes only from the static factory. accept casts both the
 * target and the emitted value to the classes its branch expects, so an emission of another class
 * throws ClassCastException.
 */
package app.callbacks2;

import android.util.Log;

import app.base.BaseViewModel2;
import app.map.ListingSearchViewModel;

import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;

import com.jalderex.core.data.repository.filter.FilterRulesRepositoryImpl;
import com.jalderex.core.data.repository.glossary.GlossaryRepositoryImpl;
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse;
import com.jalderex.core.domain.entity.glossary.Glossary;

import autocomplete.state.AutocompleteState;

import schedule.ScheduleBookingViewModel;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several callers; {@link #type} selects which target and action are used.
 */
public final class DispatchConsumer implements Consumer {
    /**
     * Fixed at construction, this decides which cast and action accept performs.
     */
    public final int type;
    /**
     * Held as Object, so each branch casts it back to the class that its constructor took.
     */
    public final Object target;

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                {
                    LGPDActionRunner runner = (LGPDActionRunner) this.target;
                    // The emission must be a Boolean, and it is posted unchanged as the current
                    // consent status.
                    Boolean consent = (Boolean) o;
                    runner.userConsentStatus.postValue(consent);
                    return;
                }
            case 1:
                {
                    ListingSearchViewModel viewModel = (ListingSearchViewModel) this.target;
                    // Type 1 forwards the Throwable itself, while type 2 stores only its stack
                    // trace as text.
                    Throwable error = (Throwable) o;
                    viewModel.error.postValue(error);
                    return;
                }
            case 2:
                {
                    ListingSearchViewModel viewModel = (ListingSearchViewModel) this.target;
                    Throwable error = (Throwable) o;
                    Timber.i("MapViewModel:loadListing:onListingRequestError");
                    // The stack trace is stored as a string from Log.getStackTraceString, and
                    // loading is then set to false.
                    viewModel.errorStackTrace.setValue(Log.getStackTraceString(error));
                    viewModel.loading.set(false);
                    return;
                }
            case 3:
                // Delegates to the repository's static handler and passes the target as its first
                // argument.
                FilterRulesRepositoryImpl.onFilterRulesLoaded((FilterRulesRepositoryImpl) this.target, (FilterRuleResponse) o);
                return;
            case 4:
                GlossaryRepositoryImpl.onGlossaryLoaded((GlossaryRepositoryImpl) this.target, (Glossary) o);
                return;
            // Reached for type 5, set only by the ScheduleBookingViewModel constructor; any other type
            // value also lands here and needs a ScheduleBookingViewModel target.
            default:
                {
                    // Called on subscription: signals that loading has started
                    BaseViewModel2 viewModel = (ScheduleBookingViewModel) this.target;
                    viewModel.getState().postValue(AutocompleteState.Loading.INSTANCE);
                    return;
                }
        }
    }

    /**
     * Type 1 posts each Throwable it receives to the view model's error field.
     */
    public DispatchConsumer(ListingSearchViewModel target) {
        type = 1;
        this.target = target;
    }

    public DispatchConsumer(LGPDActionRunner target) {
        type = 0;
        this.target = target;
    }

    public DispatchConsumer(FilterRulesRepositoryImpl target) {
        type = 3;
        this.target = target;
    }

    public DispatchConsumer(GlossaryRepositoryImpl target) {
        type = 4;
        this.target = target;
    }

    /**
     * The map's view model is ListingSearchViewModel, whose constructor above is type 1, so type 2
     * (a failed listing request of the map) is made here.
     */
    public static DispatchConsumer forListingRequestError(ListingSearchViewModel target) {
        // Type 2 has the same target class as type 1, and Java allows only one constructor for
        // that signature. So the type is carried by this factory and the private constructor
        // instead.
        return new DispatchConsumer(target, 2);
    }

    private DispatchConsumer(ListingSearchViewModel target, int type) {
        this.type = type;
        this.target = target;
    }

    public DispatchConsumer(ScheduleBookingViewModel target) {
        type = 5;
        this.target = target;
    }
}
