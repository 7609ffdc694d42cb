/*
 * RxJava consumer callbacks for loading a listing detail, with one class covering both success and
 * error handlers and the integer kind choosing the branch. Each branch writes into the shared
 * ListingDetailViewModel: the loading flag, toast and error messages, the similar listings, the
 * loaded listing with its ImovelBase form, and the network error state. The listing branch also
 * sends a rendered-listing analytics event and an Adjust event.
 */
package app.listeners;

import androidx.databinding.ObservableField;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.npv.AnalyticsExtensionsKt;
import br.com.jalrelix.imoveis.npv.ListingMapper;
import br.com.jalrelix.imoveis.npv.ListingRenderedEventMapperKt;
import br.com.jalrelix.imoveis.util.Util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.criteo.AdjustCriteo;
import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.listing.Listing;

import logging.ErrorLogger;

import analytics.events.ListingRenderedEvent;

import java.util.Arrays;

import java.util.Collections;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class PdpLoadConsumer implements Consumer {
    public final int kind;
    public final ListingDetailViewModel viewModel;
    @Override
    public final void accept(Object obj) {
        // obj is a Response for kind 0, a Listing for kind 4, and a Throwable for every other
        // kind.
        switch (this.kind) {
            case 0:
                ListingDetailViewModel listingDetailViewModel = viewModel;
                Response response = (Response) obj;
                // The response body is not read; a response only clears the loading flag.
                listingDetailViewModel.isLoading.postValue(Boolean.FALSE);
                return;
            case 1:
                ListingDetailViewModel listingDetailViewModel2 = viewModel;
                Throwable th = (Throwable) obj;
                listingDetailViewModel2.toastMessage.postValue(th.getMessage());
                return;
            case 2:
                ListingDetailViewModel listingDetailViewModel3 = viewModel;
                Throwable th2 = (Throwable) obj;
                listingDetailViewModel3.errorMessage.postValue(th2.getMessage());
                return;
            case 3:
                ListingDetailViewModel listingDetailViewModel4 = viewModel;
                Throwable th3 = (Throwable) obj;
                // A failure loading similar listings is turned into an empty list, so observers
                // still get a value, and the error is logged.
                listingDetailViewModel4.similarListings.setValue(Collections.emptyList());
                ErrorLogger.logException(th3);
                return;
            case 4:
                ListingDetailViewModel listingDetailViewModel5 = viewModel;
                Listing listing = (Listing) obj;
                // A null listing does nothing; otherwise it is converted once to ImovelBase, and
                // that one object feeds all three outputs below.
                if (listing != null) {
                    ImovelBase imovel = ListingMapper.INSTANCE.toImovelBase(listing);
                    if (imovel.getPhotos() != null) {
                        ObservableField<String> observableField = listingDetailViewModel5.message;
                        String string = listingDetailViewModel5.getApplication().getString(R.string.contagem);
                        // The photo count fills the R.string.contagem format; for example, 12
                        // photos pass the single argument 12.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(imovel.getPhotos().size())}, 1));
                        observableField.set(format);
                    }
                    // postValue hands the two LiveData values to the main thread later, while
                    // currentImovel is set at once, so code reading currentImovel sees the new
                    // listing before observers of listing fire.
                    listingDetailViewModel5.selectedImovel.postValue(imovel);
                    listingDetailViewModel5.listing.postValue(listing);
                    listingDetailViewModel5.currentImovel.set(imovel);
                    FilterParams execute = listingDetailViewModel5.pdpInteractors.getLoadFilterParamsInteractor().execute();
                    ListingRenderedEvent listingRenderedEvent = ListingRenderedEventMapperKt.toListingRenderedEvent(listing, execute != null ? execute.getBusinessType() : null);
                    AnalyticsExtensionsKt.sendListingRenderedEvent(listingDetailViewModel5.analytics, listingRenderedEvent);
                    // Adjust failures are caught and logged, so they do not stop selectedIndex
                    // from being set afterwards.
                    try {
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        AdjustCriteo.injectViewProductIntoEvent(adjustEvent, listing.getId());
                        Adjust.trackEvent(adjustEvent);
                    } catch (Throwable th4) {
                        ErrorLogger.logMessage("ADJUST_EVENT_TOKEN");
                        ErrorLogger.logException(th4);
                    }
                    listingDetailViewModel5.selectedIndex.set(8);
                    return;
                }
                return;
            default:
                ListingDetailViewModel listingDetailViewModel6 = viewModel;
                Throwable th5 = (Throwable) obj;
                th5.getMessage();
                // Logged as a network error; the error message becomes the subtitle, and
                // dismissEvent fires with null.
                Util.logarErroRede(th5);
                listingDetailViewModel6.subtitle.set(th5.getMessage());
                listingDetailViewModel6.selectedIndex.set(8);
                listingDetailViewModel6.dismissEvent.setValue(null);
                return;
        }
    }
    public PdpLoadConsumer(ListingDetailViewModel listingDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = listingDetailViewModel;
    }
}
