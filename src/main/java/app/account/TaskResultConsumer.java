/*
 * Turns RxJava results into updates on view models, a consent callback and an account repository.
 * Each constructor fixes kind (0 to 8), the owner that receives the effect and one captured
 * argument, and accept casts both back to the types that kind implies. Kinds 0, 1, 2 and 8 treat
 * the value as a failure and publish an error state whose retry reruns the same request with the
 * captured argument. Kinds 3 to 7 treat it as a result. Kind 5 does the most work: it splits a
 * paged search into campaign and regular listings, reports analytics and rebuilds the view model's
 * lists and message.
 */
package app.account;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.helpers.SuggestionsHelperKtKt;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ListingDetailViewModel;
import app.logging3.AppLog;
import app.map.ListingSearchViewModel;
import app.viewmodel5.FavoriteViewModel;

import account.confirm.AccountState;
import account.confirm.ConfirmEmailViewModel;

import autocomplete.state.AutocompleteState;

import schedule.ScheduleBookingViewModel;

import kotlin.jvm.functions.Function0;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imoveis;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.domain.ResultadoImoveis;
import br.com.jalrelix.imoveis.domain.ResultadoLancamentos;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;
import br.com.jalrelix.imoveis.npv.AnalyticsExtensionsKt;
import br.com.jalrelix.imoveis.npv.ListingMapper;
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys;

import com.jalderex.core.data.repository.AccountRepositoryImpl;
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn;
import com.jalderex.core.domain.entity.filters.Suggestion;
import com.jalderex.core.domain.entity.listing.PaginatedSearch;
import com.jalderex.core.domain.entity.social.SocialProfile;
import com.jalderex.core.domain.exception.AccountException;
import com.jalderex.scheduler.features.schedule.model.ScheduleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import confirmfacebookemail.ConfirmFacebookEmailViewModel;
import confirmfacebookemail.RegisterFacebookState;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;

/**
 * Handles the results of several account, listing and scheduling requests; {@code kind} selects the handler.
 */
public final class TaskResultConsumer implements Consumer {

    /**
     * The real type depends on kind: a view model for most kinds, a Function0 callback for kind 3
     * and AccountRepositoryImpl for kind 7. accept casts it back to that type.
     */
    public final Object owner;
    /**
     * Holds the value the handler needs later, such as the e-mail, token, profile or schedule item
     * that a retry resends, the listing to post, or the text shown when a search is empty.
     */
    public final Object argument;
    /**
     * Only the constructor sets it, so each kind is paired with the owner and argument types its
     * case casts to.
     */
    public final int kind;

    public TaskResultConsumer(final ResetPasswordViewModel viewModel, final String argument) {
        this.kind = 0;
        this.owner = viewModel;
        this.argument = argument;
    }

    public TaskResultConsumer(final ConfirmEmailViewModel viewModel, final String argument) {
        this.kind = 1;
        this.owner = viewModel;
        this.argument = argument;
    }

    public TaskResultConsumer(final ConfirmFacebookEmailViewModel viewModel, final SocialProfile argument) {
        this.kind = 2;
        this.owner = viewModel;
        this.argument = argument;
    }

    /**
     * For kind 3 the callback is the owner and the runner is the argument, the reverse of the
     * view-model kinds.
     */
    public TaskResultConsumer(final Function0 callback, final LGPDActionRunner argument) {
        this.kind = 3;
        this.owner = callback;
        this.argument = argument;
    }

    public TaskResultConsumer(final FavoriteViewModel viewModel, final ImovelBase listing) {
        this.kind = 4;
        this.owner = viewModel;
        this.argument = listing;
    }

    public TaskResultConsumer(final ListingSearchViewModel viewModel, final String argument) {
        this.kind = 5;
        this.owner = viewModel;
        this.argument = argument;
    }

    public TaskResultConsumer(final ListingDetailViewModel viewModel, final ImovelBase argument) {
        this.kind = 6;
        this.owner = viewModel;
        this.argument = argument;
    }

    public TaskResultConsumer(final AccountRepositoryImpl repository, final PrivacyTermsOptIn argument) {
        this.kind = 7;
        this.owner = repository;
        this.argument = argument;
    }

    public TaskResultConsumer(final ScheduleBookingViewModel viewModel, final ScheduleItem argument) {
        this.kind = 8;
        this.owner = viewModel;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // The value must have the type the request for this kind emits, or the cast throws
        // ClassCastException: Throwable for 0, 1, 2 and 8, Boolean for 3, Response for 4,
        // PaginatedSearch for 5 and Unit for 6 and 7.
        switch(kind) {
            // Only kind 4 reaches default, since every other kind the constructors set has its own
            // case. The Response is ignored and the listing captured at construction is posted.
            default: {
                FavoriteViewModel viewModel = (FavoriteViewModel) this.owner;
                final ImovelBase listing = (ImovelBase) this.argument;
                Response response = (Response) value;
                viewModel.selectedListing.postValue(listing);
                break;
            }
            case 3: {
                final Function0 callback = (Function0) this.owner;
                LGPDActionRunner runner = (LGPDActionRunner) this.argument;
                Boolean hasConsent = (Boolean) value;
                // Each check throws when its reference is null. hasConsent is checked before it is
                // unboxed in the if, which would otherwise fail with a NullPointerException.
                Intrinsics.checkParameterIsNotNull(callback, "$callback");
                Intrinsics.checkParameterIsNotNull(runner, "this$0");
                Intrinsics.checkExpressionValueIsNotNull(hasConsent, "hasConsent");
                if (hasConsent) {
                    callback.invoke();
                } else {
                    // Without consent the callback is not run now; it is wrapped in a
                    // RunIfUserConsentedRetry on the runner and posted on
                    // userConsentRequestedEvent.
                    runner.userConsentRequestedEvent.postValue(runner.new RunIfUserConsentedRetry(callback));
                }
                break;

            }
            case 0: {
                final ResetPasswordViewModel viewModel = (ResetPasswordViewModel) this.owner;
                final String email = (String) this.argument;
                Throwable it = (Throwable) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(email, "$email");
                // The state is changed with setValue, which LiveData allows only on the main
                // thread, so this handler must be called there.
                MutableLiveData<ResetPasswordState> state = viewModel.getState();
                ResetPasswordState newState;
                // An EmailInvalidException gets the Sent state, which the recovery screens show as
                // an invalid e-mail, not as an error.
                if (it instanceof AccountException.EmailInvalidException) {
                    newState = ResetPasswordState.Sent.INSTANCE;
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // wrapError turns the throwable into an AccountError and receives a retry that
                    // calls resetPassword again with the same e-mail.
                    final AccountError error = viewModel.wrapError(it, () -> {
                        viewModel.resetPassword(email);
                        return Unit.INSTANCE;
                    });
                    newState = new ResetPasswordState.StateError(error);
                }

                state.setValue(newState);
                break;
            }
            case 1: {
                final ConfirmEmailViewModel viewModel = (ConfirmEmailViewModel) this.owner;
                final String token = (String) this.argument;
                final Throwable it = (Throwable) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(token, "$token");
                MutableLiveData<AccountState> state = viewModel.getState();
                AccountState newState;
                // An expired-token exception is mapped to Success rather than to an error state.
                // Any other throwable becomes StateError with a retry of confirmEmail.
                if (it instanceof AccountException.ExpiredTokenExceptions) {
                    newState = AccountState.Success.INSTANCE;
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    final AccountError error = viewModel.wrapError(it, () -> {
                        viewModel.confirmEmail(token);
                        return Unit.INSTANCE;
                    });
                    newState = new AccountState.StateError(error);
                }

                state.setValue(newState);
                break;
            }
            case 2: {
                final ConfirmFacebookEmailViewModel viewModel = (ConfirmFacebookEmailViewModel) this.owner;
                final SocialProfile socialProfile = (SocialProfile) this.argument;
                Throwable it = (Throwable) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(socialProfile, "$socialProfile");
                MutableLiveData<RegisterFacebookState> state = viewModel.getState();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // No exception type gets special handling here: every failure becomes an Error
                // state whose retry calls confirmEmail with the same social profile.
                final AccountError error = viewModel.wrapError(it, () -> {
                    viewModel.confirmEmail(socialProfile);
                    return Unit.INSTANCE;
                });
                state.setValue(new RegisterFacebookState.Error(error));
                break;
            }
            case 5: {
                final ListingSearchViewModel viewModel = (ListingSearchViewModel) this.owner;
                final String noDateAvailable = (String) this.argument;
                PaginatedSearch search = (PaginatedSearch) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(noDateAvailable, "$noDateAvailable");
                // An empty page skips all mapping. The captured text becomes the message,
                // locationState is set to true and loading stops, while listings and pagedListings
                // keep their previous contents.
                if (search.getListings().isEmpty()) {
                    AppLog.forest.info("MapViewModel:loadListing:onDataNotAvailable");
                    viewModel.message.set(noDateAvailable);
                    viewModel.locationState.setValue(Boolean.TRUE);
                    viewModel.loading.set(false);
                } else {
                    // Three passes sort the mapped items: campaigns, everything else, and
                    // non-campaign items whose isSuperDestaque() is true. Each of the last group
                    // therefore also sits in the regular list. For example, items [A campaign, B
                    // flagged, C plain] give campaigns [A], regular [B, C] and flagged [B].
                    Iterable mappedListings = ListingMapper.INSTANCE.toImovelBaseList(search.getListings());
                    Imoveis imoveis = new Imoveis();

                    ArrayList listCampanha = new ArrayList<>();
                    for (Object item : mappedListings) {
                        if ((ImovelBase) item instanceof Campanha) {
                            listCampanha.add(item);
                        }
                    }

                    ArrayList listImovel = new ArrayList<>();
                    for (Object item : mappedListings) {
                        if (!((ImovelBase) item instanceof Campanha)) {
                            listImovel.add(item);
                        }
                    }

                    ArrayList listSuperDestaque = new ArrayList<>();
                    for (Object item : mappedListings) {
                        ImovelBase base = (ImovelBase) item;
                        if (base.isSuperDestaque() && !(base instanceof Campanha)) {
                            listSuperDestaque.add(item);
                        }
                    }

                    Integer totalCount = search.getTotalCount();
                    // A null total count is stored as 0.
                    imoveis.setTotalListing(totalCount == null ? 0 : totalCount.intValue());

                    imoveis.setCampanhaResponse(new ResultadoLancamentos());
                    ResultadoLancamentos campanhaResponse = imoveis.getCampanhaResponse();
                    // collectionSizeOrDefault returns the size of any collection, so each
                    // ArrayList is presized exactly; 10 would only apply to a non-collection.
                    ArrayList<Campanha> campanhaItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listCampanha, 10));
                    for (ImovelBase base : (ArrayList<ImovelBase>) listCampanha) {
                        campanhaItems.add((Campanha) base);
                    }
                    campanhaResponse.setCampanhas(campanhaItems);

                    imoveis.setSuperDestaqueResponse(new ResultadoImoveis());
                    ResultadoImoveis superDestaqueResponse = imoveis.getSuperDestaqueResponse();
                    ArrayList superDestaqueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listSuperDestaque, 10));
                    for (ImovelBase base : (ArrayList<ImovelBase>) listSuperDestaque) {
                        // Non-Campanha items are cast to Imovel here and again for the regular
                        // list, so each mapped item must be one or the other, or a
                        // ClassCastException ends the handler.
                        superDestaqueItems.add((Imovel) base);
                    }
                    superDestaqueResponse.setImoveis(new ArrayList<>(superDestaqueItems));

                    imoveis.setImovelResponse(new ResultadoImoveis());
                    ResultadoImoveis imovelResponse = imoveis.getImovelResponse();
                    ArrayList imovelItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listImovel, 10));
                    for (ImovelBase base : (ArrayList<ImovelBase>) listImovel) {
                        imovelItems.add((Imovel) base);
                    }
                    imovelResponse.setImoveis(new ArrayList<>(imovelItems));

                    Number pagina = ParamsSERP.Pagina;
                    Intrinsics.checkExpressionValueIsNotNull(pagina, "Pagina");
                    int page = pagina.intValue();
                    boolean filterRefactorEnabled = viewModel.remoteConfig.currentValues().isEnabled(RemoteConfigKeys.FILTER_REFACTOR_ENABLED);
                    List<Suggestion> suggestions = SuggestionsHelperKtKt.loadSuggestions(filterRefactorEnabled, viewModel.savedSuggestionsInteractor, viewModel.loadFilterParamsInteractor);
                    // A non-null exception from the analytics call is posted to error, but the
                    // update of listings and message still goes on.
                    Exception exception = AnalyticsExtensionsKt.sendRankingRenderedEventBySuggestions(viewModel.analytics, filterRefactorEnabled, imoveis, page, suggestions, viewModel.loadFilterParamsInteractor.execute());
                    if (exception != null) {
                        viewModel.error.postValue(exception);
                    }

                    // listings is cleared and refilled in place, with regular listings first and
                    // campaigns after; searchState is set to true once it is complete.
                    viewModel.listings.clear();
                    List listings = viewModel.listings;
                    ArrayList<Imovel> imovelList = imoveis.getImovelResponse().getImoveis();
                    Intrinsics.checkExpressionValueIsNotNull(imovelList, "imoveis.imovelResponse.imoveis");
                    listings.addAll(imovelList);
                    List allListings = viewModel.listings;
                    List<Campanha> campanhas = imoveis.getCampanhaResponse().getCampanhas();
                    Intrinsics.checkExpressionValueIsNotNull(campanhas, "imoveis.campanhaResponse.campanhas");
                    allListings.addAll(campanhas);
                    viewModel.searchState.setValue(Boolean.TRUE);

                    ObservableField<String> message = viewModel.message;
                    Context context = viewModel.context;
                    Integer totalCountValue = search.getTotalCount();
                    int total;
                    // The total is read from the search again and is treated as 0 when null, the
                    // same value stored in imoveis.
                    if (totalCountValue == null) {
                        total = 0;
                    } else {
                        total = totalCountValue;
                    }

                    imoveis.getTotalListing();
                    String text = context.getString(R.string.message_nothing_found);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.string.message_nothing_found)");
                    // Above zero, the count is grouped for the pt-BR locale and put into the
                    // found-count sentence; for example, 1234 gives "Foram encontrados 1.234
                    // imóveis". Zero keeps the message_nothing_found text.
                    if (total > 0) {
                        Object[] formatArgs = new Object[1];
                        String count = String.format(new Locale("pt", "BR"), "%,d", Arrays.copyOf(new Object[] {Integer.valueOf(total)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(count, "format(locale, format, *args)");
                        formatArgs[0] = count;
                        text = String.format("Foram encontrados %s imóveis", Arrays.copyOf(formatArgs, 1));
                        Intrinsics.checkExpressionValueIsNotNull(text, "format(format, *args)");
                    }

                    message.set(text);
                    AppLog.forest.info("MapViewModel:setListingLogoPin");
                    // pagedListings is rebuilt from listings in the same order, so kept campaigns
                    // come after kept regular listings.
                    viewModel.pagedListings.clear();
                    // Only listings with a pin logo are kept, unless a client code is set
                    for (ImovelBase base : viewModel.listings) {
                        if (!StringUtils.isNotEmpty(base.getUrlPin()) && ParamsSERP.codCliente <= 0) {
                            continue;
                        }
                        viewModel.pagedListings.add(base);
                    }
                    // loading goes false only after both lists and the message are set, as on the
                    // empty-page path.
                    viewModel.loading.set(false);
                }
                break;

            }
            case 6: {
                final ListingDetailViewModel viewModel = (ListingDetailViewModel) this.owner;
                final ImovelBase listing = (ImovelBase) this.argument;
                Unit unit = (Unit) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(listing, "$listing");
                // The favorite is announced through notificationProviders before isFavorite is
                // posted as true.
                viewModel.notificationProviders.notifyFavorite(listing);
                viewModel.isFavorite.postValue(Boolean.TRUE);
                break;

            }
            case 7: {
                final AccountRepositoryImpl repository = (AccountRepositoryImpl) this.owner;
                final PrivacyTermsOptIn optIn = (PrivacyTermsOptIn) this.argument;
                Unit unit = (Unit) value;
                // The repository's static handler does all the work for kind 7, taking the
                // repository, the opt-in and the emitted Unit.
                AccountRepositoryImpl.onPrivacyTermsOptInSaved(repository, optIn, unit);
                break;
            }
            case 8: {
                final ScheduleBookingViewModel viewModel = (ScheduleBookingViewModel) this.owner;
                final ScheduleItem item = (ScheduleItem) this.argument;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                Intrinsics.checkParameterIsNotNull(item, "$item");
                MutableLiveData<AutocompleteState> state = viewModel.getState();
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                // getLocalizedMessage can return null for an exception built without a message, so
                // the exception's own description is used in that case.
                String message = throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString();
                Intrinsics.checkExpressionValueIsNotNull(message, "it.localizedMessage");
                Function0<Unit> retry = () -> {
                    viewModel.bookSchedule(item);
                    return Unit.INSTANCE;
                };
                // postValue, unlike the setValue used by kinds 0, 1 and 2, can be called from any
                // thread.
                state.postValue(new AutocompleteState.Error(throwable, message, retry));
                break;
            }
        }
    }
}
