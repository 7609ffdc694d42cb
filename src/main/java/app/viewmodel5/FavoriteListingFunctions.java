/*
 * Supplies RxJava mapping functions for listing streams, with one shared instance per kind and
 * apply choosing its work by kind. Kind 0 turns a list of listings into ImovelBase objects through
 * ListingMapper, and kind 1 filters listings by business type. Kind 2 maps a sign-up throwable
 * through SignUpInteractor.mapSignUpError, and kind 3 or any other value passes the list through
 * unchanged.
 */
package app.viewmodel5;

import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.npv.ListingMapper;

import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.entity.listing.PricingInfo;
import com.jalderex.core.domain.interactor.account.SignUpInteractor;
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class FavoriteListingFunctions implements Function {
    public static final FavoriteListingFunctions TO_IMOVEL_BASE = new FavoriteListingFunctions(0);
    public static final FavoriteListingFunctions FILTER_BUSINESS = new FavoriteListingFunctions(1);
    public static final FavoriteListingFunctions SIGNUP_ERROR = new FavoriteListingFunctions(2);
    public static final FavoriteListingFunctions RECOMMENDATIONS = new FavoriteListingFunctions(3);
    public final int kind;

    @Override
    public final Object apply(Object object) throws IOException {
        // Kind 0 has no body in the switch, so it falls through to the mapping call after it.
        switch (this.kind) {
            default: {
                // This is only a cast: the same list comes back, and an input that is not a List
                // throws ClassCastException.
                return (List)object;
            }
            case 2: {
                Throwable throwable = (Throwable)object;
                return SignUpInteractor.mapSignUpError(throwable);
            }
            case 1: {
                Iterable listings = (List)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listings, "listings");
                ArrayList arrayList = new ArrayList();
                Iterator listingIterator = listings.iterator();
                // Keep only listings with a pricing info of the current business type.
                while (listingIterator.hasNext()) {
                    Object listing = listingIterator.next();
                    List<PricingInfo> pricingInfos = ((Listing)listing).getPricingInfos();
                    // An empty pricing list can match nothing, so matches stays false and the
                    // listing is dropped.
                    boolean isCollection = pricingInfos instanceof Collection;
                    boolean matches = false;
                    if (!isCollection || !pricingInfos.isEmpty()) {
                        Iterator<PricingInfo> iterator = pricingInfos.iterator();
                        // The loop is an any-match search. A pricing info with another business
                        // type continues, the first equal one sets matches and breaks, and running
                        // out of items sets false. For pricing infos [A, B] where only B equals
                        // the current type, A continues, B matches and the listing is kept.
                        do {
                            if (!iterator.hasNext()) {
                                matches = false;
                            } else {
                                PricingInfo pricingInfo = iterator.next();
                                // The current type is fetched again for every pricing info
                                // compared.
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(pricingInfo.getBusinessType(), ParamsSERP.translateLegacyBusinessType())) continue;
                                matches = true;
                            }
                            break;
                        } while (true);
                    }
                    if (!matches) continue;
                    arrayList.add(listing);
                }
                // Kept listings stay in input order in a new list; the input list is only read.
                return arrayList;
            }
            case 0: 
        }
        return ListingMapper.INSTANCE.toImovelBaseList((List)object);
    }

    /**
     * The constructor is public, so other kind values can be made; any value other than 0, 1 or 2
     * returns its input as is.
     */
    public FavoriteListingFunctions(int kind) {
        this.kind = kind;
    }
}
