/*
 * Sends a contact-form lead for a listing and records that listing as contacted. It clears the
 * view model's pending subscriptions, builds a Lead from the form's LeadParams and the saved
 * filter's business type, and subscribes to the send with LeadCallback and ErrorStateConsumer
 * handlers. It then saves a ContactedListing snapshot of the ListingInfo stamped with the current
 * time, without waiting for the send's outcome. invoke always returns null.
 */
package app.filters;

import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.LeadIntent;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.ui.activities.FormLead;

import com.jalderex.core.domain.entity.ContactedListing;
import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.lead.Lead;
import com.jalderex.core.domain.entity.lead.Phone;
import com.jalderex.core.domain.entity.lead.PrivacyTermsOptIn;
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor;
import com.jalderex.core.domain.interactor.events.SendLeadInteractor;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.lead.LeadCallback;
import app.lead.LeadParams;
import app.lead.LeadViewModel;
import passwordchange.ErrorStateConsumer;
import logging.ErrorLogger;
import app.util.LdpValuesKt;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mappers.LeadPhoneKt;
import kotlin.jvm.functions.Function0;

public final class SendLeadAction implements Function0 {
    public final FormLead formLead;
    public final LeadParams leadParams;
    public final ListingInfo listingInfo;

    public SendLeadAction(FormLead formLead, LeadParams leadParams, ListingInfo listingInfo) {
        this.formLead = formLead;
        this.leadParams = leadParams;
        this.listingInfo = listingInfo;
    }

    @Override
    public final Object invoke() {
        FormLead formLead = this.formLead;
        LeadParams leadParams = this.leadParams;
        ListingInfo listingInfo = this.listingInfo;
        LeadViewModel viewModel = formLead.viewModel;
        LeadIntent leadIntent = formLead.leadIntent;
        LeadSubject leadSubject = formLead.leadSubject;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(leadParams, "leadParams");
        Intrinsics.checkNotNullParameter(leadIntent, "leadIntent");
        CompositeDisposable disposables = viewModel.disposables;
        // Clearing disposes every earlier subscription in the view model, such as a previous send
        // still in flight, so only this send's callbacks can fire.
        if (disposables != null) {
            disposables.clear();
        }
        SendLeadInteractor sendLeadInteractor = viewModel.sendLeadInteractor;
        // A non-numeric listing id throws NumberFormatException here, before any request is made.
        long listingId = Long.parseLong(leadParams.getListingInfo().getListingId());
        FilterParams filterParams = viewModel.loadFilterParamsInteractor.execute();
        // RENT only when the saved filter's business type equals "RENTAL". Missing params or any
        // other type give SELL.
        String businessType = Intrinsics.areEqual(filterParams == null ? null : filterParams.getBusinessType(), "RENTAL") ? "RENT" : "SELL";
        boolean optIn = leadParams.getMoreInfoOptin();
        // The privacy opt-in is always sent as accepted, with the fixed "v2" terms tag.
        PrivacyTermsOptIn privacyTermsOptIn = new PrivacyTermsOptIn(true, "v2");
        String name = leadParams.getName();
        String email = leadParams.getEmail();
        String message = leadParams.getMessage();
        Phone phone = LeadPhoneKt.toLeadPhone(leadParams.getPhone());
        Lead lead;
        lead = new Lead(listingId, "Zap", "ANDROID", businessType, Boolean.valueOf(optIn), "CONTACT_FORM", name, email, message, phone, privacyTermsOptIn);
        // The request carries the identifier returned by the view model's CUID interactor.
        Single<String> leadObservable = sendLeadInteractor.execute(lead, viewModel.getCUIDInteractor.execute());
        LeadCallback onSubscribe = new LeadCallback(viewModel, 2);
        // LeadCallback codes: 2 runs on subscribe, 3 runs afterwards, and 4 handles errors.
        // ErrorStateConsumer handles the successful result.
        Disposable disposable = leadObservable.doOnSubscribe(onSubscribe).doAfterTerminate(new LeadCallback(viewModel, 3)).subscribe(new ErrorStateConsumer(viewModel, leadParams, leadIntent, leadSubject), new LeadCallback(viewModel, 4));
        CompositeDisposable disposables1 = viewModel.disposables;
        // If disposables is null, the subscription still runs but is not tracked for later
        // disposal.
        if (disposables1 != null) {
            disposables1.add(disposable);
        }
        LeadViewModel viewModel1 = formLead.viewModel;
        Objects.requireNonNull(viewModel1);
        Intrinsics.checkNotNullParameter(listingInfo, "listingInfo");
        SaveContactedListingInteractor saveContactedListingInteractor = viewModel1.saveContactedListingsInteractor;
        // The timestamp is taken when invoke runs, while the send is still pending.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(listingInfo, "<this>");
        Double price = listingInfo.getPrice();
        // A missing price is only logged with the listing URL. It is then stored as 0.0 with an
        // empty formatted price.
        if (price == null) {
            ErrorLogger.log(new RuntimeException("Price is nullable at toContactedListing: " + listingInfo.getUrl()));
        }
        String logo;
        String firstImage;
        String formattedPrice;
        ContactedListing listing;
        // A missing logo, first image or formatted price is stored as an empty string.
        listing = new ContactedListing(listingInfo.getAccountId(), listingInfo.getAccountName(), (logo = listingInfo.getAccountLogoUrl()) == null ? "" : logo,
                listingInfo.getListingId(), listingInfo.getListingType(), listingInfo.getUrl(),
                (firstImage = CollectionsKt.firstOrNull(listingInfo.getImages())) == null ? "" : firstImage, price == null ? 0.0 : price,
                (formattedPrice = price == null ? null : LdpValuesKt.formatPrice(price)) == null ? "" : formattedPrice, listingInfo.getAddressStreet(),
                currentTimeMillis, false, 0, "CONTACT_FORM");
        // Saved whether or not the send later succeeds.
        saveContactedListingInteractor.execute(listing);
        return null;
    }
}
