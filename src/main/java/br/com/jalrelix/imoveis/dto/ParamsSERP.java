/*
 * Holds the current property-search filter as mutable static fields and converts it to and from
 * FilterParams. load() reads the persisted FilterParams through an injected interactor and copies
 * its query-map values into the legacy fields. toFilterParams() builds FilterParams from those
 * fields and adds a location, taken from saved suggestions or from the stored params depending on
 * a remote-config flag. It then persists the result and notifies the notification providers.
 * FiltrosGA derives a path string from the same fields, so every caller sees whatever the last
 * setter or load() left behind.
 */
package br.com.jalrelix.imoveis.dto;

import app.holders.MapState;
import app.inject.KoinInjector;

import br.com.jalrelix.imoveis.enums.TipoAnuncio;
import br.com.jalrelix.imoveis.npv.extensions.StringExtKt;
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig;
import br.com.jalrelix.imoveis.suggest.Geocode;
import br.com.jalrelix.imoveis.util.LocationUtil;
import br.com.jalrelix.imoveis.util.PrefsUtil;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jalderex.core.domain.entity.LocationSuggestionType;
import com.jalderex.core.domain.entity.Viewport;
import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.filters.FilterRule;
import com.jalderex.core.domain.entity.filters.Suggestion;
import com.jalderex.core.domain.entity.filters.extensions.FilterParamsExtKt;
import com.jalderex.core.domain.entity.listing.MetricUnit;
import com.jalderex.core.domain.entity.listing.Point;
import com.jalderex.core.domain.entity.suggestion.MapOption;
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor;
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

import config.Constants;

import notifications.NotificationProviders;

public class ParamsSERP {

    /**
     * Filled by load() from the stored FilterParams and passed to the builder only when non-null;
     * the first rule's name also becomes SubtipoImovel.
     */
    public static List<FilterRule> filterRules;

    public static Geocode geocode;
    public static LatLngBounds mapViewport;
    public static TipoAnuncio tipoAnuncio = TipoAnuncio.Todos;
    public static TipoAnuncio tipoAnuncioAnterior;
    public static LatLng pontoCentral;
    public static String Transacao = "Venda";
    public static Integer AreaMax = 0;
    public static Integer AreaMin = 0;
    public static Integer PrecoMax = 0;
    public static Integer PrecoMin = 0;
    public static Integer RentalPriceMax = 0;
    /**
     * One-based page number: 0 or less means the first page, and buildFromPage turns it into a
     * result offset.
     */
    public static Integer Pagina = 0;

    /**
     * Set by load() from the stored viewport's corners; left unchanged when the stored params have
     * no viewport.
     */
    public static Double LatMax = 0d;
    public static Double LngMax = 0d;

    public static Double LatMin = 0d;
    public static Double LngMin = 0d;

    public static String SubtipoImovel = "";
    /**
     * These lists are created lazily by Quartos(), Suites() and Vagas().
     * setBedrooms/setBathrooms/setParkingSpaces replace their contents with one value, while
     * setQuartos/setSuites/setVagas replace the reference itself.
     */
    private static List<Integer> mDormitorios;
    private static List<Integer> mSuites;
    private static List<Integer> mVagas;

    private static List<String> amenities;
    /**
     * These single counts are what toFilterParams sends; only the int setters keep them in step
     * with the lists.
     */
    private static int nBedrooms;
    private static int nBathrooms;
    private static int nParkingSpaces;
    public static String Ordenacao = "Relevancia";

    /**
     * setOrderType keeps Ordenacao in step with this; load() sets Ordenacao from "sort" without
     * touching it.
     */
    private static FilterParams.OrderType orderType = FilterParams.OrderType.RELEVANCE;
    public static boolean pertoDeMim = false;
    public static boolean PrecoAluguelCondominio = false;
    public static int codCliente = 0;
    public static boolean hasVideosOrVirtualTour = false;
    public static boolean doSearch = true;

    /**
     * Each Lazy resolves its dependency on the first getValue() call, not when the class loads.
     */
    private static final Lazy<LoadFilterParamsInteractor> loadFilterParamsInteractor = KoinInjector.lazyInject(LoadFilterParamsInteractor.class);
    private static final Lazy<SaveFilterParamsInteractor> saveFilterParamsInteractor = KoinInjector.lazyInject(SaveFilterParamsInteractor.class);
    private static final Lazy<GetSavedSuggestionsInteractor> getSuggestionInteractor = KoinInjector.lazyInject(GetSavedSuggestionsInteractor.class);
    private static final Lazy<NotificationProviders> notificationProviders = KoinInjector.lazyInject(NotificationProviders.class);
    private static final Lazy<RemoteConfig> remoteConfig = KoinInjector.lazyInject(RemoteConfig.class);

    private static final String MIGRATED_KEY = "isFiltersMigrated";

    /**
     * Static-only holder; never instantiated.
     */
    private ParamsSERP() {
    }

    /**
     * Builds "key-value" segments joined by slashes, with zero or empty values written as NULL.
     * Example: Venda, no subtype, AreaMin 50, no prices, location "Sao Paulo, SP" gives
     * "/zap/imoveis/resultado-busca/trans-venda/tipoimovel-null/area-50-null/price-null-null/local-sao-paulo--sp/mobile-android"
     * before Util.removerAcentos. The doubled dash appears because spaces become dashes only after
     * the comma handling.
     */
    public static String FiltrosGA(String location) {

        StringBuilder param = new StringBuilder();



        param.append("trans-");
        param.append(Transacao).append("/");

        param.append("tipoimovel-");
        param.append(SubtipoImovel.length() > 0 ? SubtipoImovel : "NULL").append("/");

        param.append("area-");
        param.append(AreaMin > 0 ? AreaMin.toString() : "NULL");
        param.append("-");
        param.append(AreaMax > 0 ? AreaMax.toString() : "NULL").append("/");

        param.append("price-");
        param.append(PrecoMin > 0 ? PrecoMin.toString() : "NULL");
        param.append("-");
        param.append(PrecoMax > 0 ? PrecoMax.toString() : "NULL").append("/");

        // An empty location becomes "pertodemim". Commas become dashes, and the two "--" passes
        // collapse runs of up to four dashes to one ("----" to "--" to "-").
        param.append("local-").append(location.length() == 0 ? "pertodemim" : location.replace(",", "-").replace("--", "-").replace("--", "-"));

        // Calling Quartos(), Suites() or Vagas() creates the list if needed. Each value is
        // appended, so [1, 2] yields "/quartos-1-2".
        if(Quartos().size() > 0) {
            param.append("/quartos");
            for(Integer q : Quartos()) {
                param.append("-"+q);
            }
        }

        if(Suites().size() > 0) {
            param.append("/suites");
            for(Integer q : Suites()) {
                param.append("-"+q);
            }
        }

        if(Vagas().size() > 0) {
            param.append("/vagas");
            for(Integer q : Vagas()) {
                param.append("-"+q);
            }
        }

        return Util.removerAcentos(String.format("/zap/imoveis/resultado-busca/%s/mobile-android", param.toString()).toLowerCase(Locale.getDefault()).replace(" ", "-"));
    }

    /**
     * Returns the live shared list; callers that add to it change the filter for everyone.
     */
    public static List<Integer> Quartos() {
        if(mDormitorios == null)
            mDormitorios = new ArrayList<>();
        return mDormitorios;
    }

    /**
     * NearMe is always written, but PrecoAluguelCondominio only when true, so a false never
     * overwrites a stored true.
     */
    public static void Save() {

        PrefsUtil.gravar("NearMe", pertoDeMim);

        if (PrecoAluguelCondominio)
            PrefsUtil.gravar("PrecoAluguelCondominio", true);
    }

    public static List<Integer> Suites() {
        if(mSuites == null)
            mSuites = new ArrayList<>();
        return mSuites;
    }

    public static List<Integer> Vagas() {
        if(mVagas == null)
            mVagas = new ArrayList<>();
        return mVagas;
    }

    /**
     * Offset is itemsPerPage * (Pagina - 1): Pagina 3 with 20 per page gives 40, and Pagina 0 or 1
     * gives 0.
     */
    public static int buildFromPage(int itemsPerPage) {

        if (Pagina > 0) {
            return itemsPerPage * (Pagina -1);
        }

        return 0;
    }

    public static int getBathrooms() { return nBathrooms; }

    public static int getBedrooms() { return nBedrooms; }

    public static String getListingTypeByLegacy() {

        if (tipoAnuncio == null) {
            tipoAnuncio = TipoAnuncio.Todos;
        }

        if (tipoAnuncio.equals(TipoAnuncio.Todos))
            return "USED";
        else if (tipoAnuncio.equals(TipoAnuncio.Lancamento))
            return "DEVELOPMENT";
        else if (tipoAnuncio.equals(TipoAnuncio.Usado))
            return "USED";
        else
            return null;
    }

    public static FilterParams.OrderType getOrderType() {
        return orderType;
    }

    public static int getParkingSpaces() { return nParkingSpaces; }

    /**
     * Uses the last suggestion's point and caches it in pontoCentral. With an empty list or a null
     * point it returns the previously cached value, which may be null. The list itself must be
     * non-null.
     */
    public static LatLng getPontoCentral(List<Suggestion> suggestions) {

        if (suggestions.size() > 0) {
            Suggestion suggestion = suggestions.get(suggestions.size() - 1);

            if (suggestion.getPoint() != null) {
                pontoCentral = new LatLng(suggestion.getPoint().getLat(), suggestion.getPoint().getLon());
            }
        }

        return pontoCentral;
    }

    /**
     * Fallback order: the suggestion point, then MapState.northEast when pertoDeMim is set and
     * useViewPort is false. If that is still null, getLastLocationSelected() is tried, which
     * returns null here, so LocationUtil.getGenericLatLng() is used last.
     */
    public static Point getPontoCentralAsPoint(boolean useViewPort, List<Suggestion> suggestions) {

        LatLng latLng = ParamsSERP.getPontoCentral(suggestions);

        if (pertoDeMim && !useViewPort) {
            latLng = MapState.northEast;
        }

        if (latLng == null) {

            latLng = ParamsSERP.getLastLocationSelected();

            if (latLng == null) {
                latLng = LocationUtil.getGenericLatLng();
            }
        }

        return new Point(latLng.latitude, latLng.longitude, "");
    }

    private static LatLng getLastLocationSelected() {
        return null;
    }

    /**
     * Does nothing if no params are stored. Numeric keys go through toInt, so a missing or
     * non-numeric value becomes 0.
     */
    public static void load() {
        final FilterParams filterParams = loadFilterParamsInteractor.getValue().execute();

        if (filterParams != null) {

            final Map<String, String> queryMap = filterParams.toQueryMap();

            int bathrooms = queryMap.containsKey("bathrooms")
                    ? toInt(queryMap.get("bathrooms"))
                    : 0;

            int bedrooms = queryMap.containsKey("bedrooms")
                    ? toInt(queryMap.get("bedrooms"))
                    : 0;

            int parkingSpaces = queryMap.containsKey("parkingSpaces")
                    ? toInt(queryMap.get("parkingSpaces"))
                    : 0;

            amenities = FilterParamsExtKt.amenities(filterParams);

            // When Util.isZapFull() is false, Transacao is always derived from "RENTAL". Otherwise
            // the query map's business value is used only when getBusiness() is empty.
            if (Util.isZapFull()) {

                if (filterParams.getBusiness().isEmpty() && queryMap.get("business") != null) {
                    Transacao = StringExtKt.toLegacyBusinessType(queryMap.get("business"));
                } else {
                    Transacao = StringExtKt.toLegacyBusinessType(filterParams.getBusiness());
                }

            } else {
                Transacao = StringExtKt.toLegacyBusinessType("RENTAL");
            }

            setBathrooms(bathrooms);
            setBedrooms(bedrooms);
            setParkingSpaces(parkingSpaces);
            PrecoMin = queryMap.containsKey("priceMin")
                    ? toInt(queryMap.get("priceMin"))
                    : 0;
            PrecoMax = queryMap.containsKey("priceMax")
                    ? toInt(queryMap.get("priceMax"))
                    : 0;
            RentalPriceMax = queryMap.containsKey("rentalTotalPriceMax")
                    ? toInt(queryMap.get("rentalTotalPriceMax"))
                    : 0;
            AreaMin = queryMap.containsKey("usableAreasMin")
                    ? toInt(queryMap.get("usableAreasMin"))
                    : 0;
            AreaMax = queryMap.containsKey("usableAreasMax")
                    ? toInt(queryMap.get("usableAreasMax"))
                    : 0;
            tipoAnuncio = queryMap.containsKey("listingType")
                    ? toListingTypeLegacy(queryMap.get("listingType"))
                    : TipoAnuncio.Usado;

            filterRules = filterParams.getFilterRules();

            // With no rules, SubtipoImovel keeps its previous value rather than being cleared.
            if (filterRules.size() > 0) {
                FilterRule filterRule = filterRules.get(0);
                SubtipoImovel = filterRule != null ? filterRule.getName() : "";
            }

            Viewport viewport = filterParams.getViewPort();
            if (viewport != null) {
                LatMin = viewport.getSouthWest().getLat();
                LngMin = viewport.getSouthWest().getLon();
                LatMax = viewport.getNorthEast().getLat();
                LngMax = viewport.getNorthEast().getLon();
            }

            // getLastLocationSelected() returns null, so load() clears any cached central point.
            pontoCentral = getLastLocationSelected();
            // A missing "sort" gives an empty string, which differs from every value
            // toLegacyOrderType produces.
            Ordenacao = queryMap.containsKey("sort")
                    ? queryMap.get("sort")
                    : "";

            // Re-persists the rental-plus-condo flag only when it is already set in memory.
            if (PrecoAluguelCondominio) {
                PrefsUtil.gravar("PrecoAluguelCondominio", true);
            }

            if (queryMap.containsKey("hasVideosOrVirtualTour")) {
                hasVideosOrVirtualTour = toBoolean(queryMap.get("hasVideosOrVirtualTour"));
            } else {
                hasVideosOrVirtualTour = false;
            }
        }
    }

    /**
     * Values below 1 are raised to 1 before incrementing. Starting from 0, the first call yields
     * 2, which buildFromPage turns into an offset of one page.
     */
    public static void proxPagina() {

        //somativo (incremental).
        if (Pagina < 1) {
            Pagina = 1;
        }

        Pagina++;
    }

    /**
     * Besides nBathrooms, the bathroom count is stored as the only element of mSuites. Clearing
     * mutates any list previously handed in through setSuites.
     */
    public static void setBathrooms(int n) {
        nBathrooms = n;
        if (mSuites == null) {
            mSuites = new ArrayList<>();
        } else {
            mSuites.clear();
        }

        mSuites.add(n);
    }

    /**
     * Same pattern for bedrooms: the list is cleared in place and holds only n afterwards.
     */
    public static void setBedrooms(int n) {
        nBedrooms = n;
        if (mDormitorios == null) {
            mDormitorios = new ArrayList<>();
        } else {
            mDormitorios.clear();
        }

        mDormitorios.add(n);
    }

    @Deprecated
    public static void setFiltersMigrated() {
        PrefsUtil.gravar(MIGRATED_KEY, true);
    }

    /**
     * toLegacyOrderType switches on the enum, so a null orderType throws NullPointerException.
     */
    public static void setOrderType(FilterParams.OrderType orderType) {
        ParamsSERP.orderType = orderType;
        Ordenacao = toLegacyOrderType(orderType);
    }

    public static void setParkingSpaces(int n) {
        nParkingSpaces = n;
        if (mVagas == null) {
            mVagas = new ArrayList<>();
        } else {
            mVagas.clear();
        }

        mVagas.add(n);
    }

    /**
     * Stores the caller's list reference and does not update nBedrooms, which is what
     * toFilterParams sends. The same holds for setSuites and setVagas.
     */
    public static void setQuartos(List<Integer> mDormitorios) {
        ParamsSERP.mDormitorios = mDormitorios;
    }

    public static void setSuites(List<Integer> mSuites) {
        ParamsSERP.mSuites = mSuites;
    }

    public static void setVagas(List<Integer> mVagas) {
        ParamsSERP.mVagas = mVagas;
    }

    /**
     * Boolean.parseBoolean does not throw: it is true only for "true" in any case, and null or
     * other text gives false.
     */
    private static Boolean toBoolean(String value) {
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Convert the attributes to {@code FilterParams}.
     *
     * @return FilterParams
     */
    public static FilterParams toFilterParams() {

        // The business type is passed both to the constructor and to withBusiness. Size is set
        // here and set again later when the location is added.
        FilterParams.Builder filterParamsBuilder =
                new FilterParams.Builder(translateLegacyBusinessType())
                        .withBathrooms(getBathrooms())
                        .withBedrooms(getBedrooms())
                        .withParkingSpaces(getParkingSpaces())
                        .withBusiness(translateLegacyBusinessType())
                        .withPriceMin(PrecoMin)
                        .withUsableAreasMax(AreaMax)
                        .withUsableAreasMin(AreaMin)
                        .withCategoryPage("RESULT")
                        .withListingType(ParamsSERP.getListingTypeByLegacy())
                        .withPage(ParamsSERP.Pagina)
                        .orderBy(ParamsSERP.getOrderType(), FilterParams.OrderMethod.ASC)
                        .withIncludeFields("search,fullUriFragments,developments,superPremium")
                        .withSize(Constants.LISTINGS_PER_PAGE)
                        .withDevelopmentsSize(3)
                        .withSuperPremiumSize(3)
                        .withVideosOrVirtualTour(ParamsSERP.hasVideosOrVirtualTour)
                        .withCityWiseStreet();

        // PrecoMax goes to the rental-total maximum only for Locacao with the condo flag set;
        // otherwise it is the plain price maximum.
        if (ParamsSERP.Transacao.equals("Locacao")
                && ParamsSERP.PrecoAluguelCondominio) {
            filterParamsBuilder.withRentalTotalPriceMax(ParamsSERP.PrecoMax);
        } else {
            filterParamsBuilder.withPriceMax(ParamsSERP.PrecoMax);
        }

        // Applied after the PrecoMax branch, so when both target the rental total, RentalPriceMax
        // is the value set last.
        if (ParamsSERP.RentalPriceMax > 0) {
            filterParamsBuilder.withRentalTotalPriceMax(ParamsSERP.RentalPriceMax);
        }

        if (ParamsSERP.filterRules != null) {
            filterParamsBuilder.withFilterRules(ParamsSERP.filterRules);
        }

        // A null amenities list is replaced with an empty one and stored back into the static
        // field.
        if (ParamsSERP.amenities == null) {
            ParamsSERP.amenities = new ArrayList<>();
        }

        filterParamsBuilder.withAmenities(ParamsSERP.amenities);

        // With the flag off, the location comes from the saved suggestions. With it on,
        // suggestions, offset and size are copied only when stored params exist.
        if (!remoteConfig.getValue().getConfig().isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED)) {
            List<Suggestion> suggestionList = getSuggestionInteractor.getValue().execute();
            buildFromAndSize(filterParamsBuilder, suggestionList);
        } else {
            FilterParams filterParams = loadFilterParamsInteractor.getValue().execute();
            if (filterParams != null) {
                filterParamsBuilder.withSuggestions(filterParams.getSuggestions());
                filterParamsBuilder.withFrom(buildFromPage(Constants.LISTINGS_PER_PAGE));
                filterParamsBuilder.withSize(Constants.LISTINGS_PER_PAGE);
            }
        }

        // Every call persists the built params and notifies the providers, so this method always
        // writes state, not just converts.
        final FilterParams filterParams = filterParamsBuilder.build();

        ParamsSERP.saveFilterParamsInteractor.getValue().execute(filterParams);

        notificationProviders.getValue().onFilterParamsSaved();

        return filterParams;
    }

    /**
     * Null, empty, or non-integer text such as "12.5" becomes 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * AREA shares the Relevancia label with RELEVANCE; any other constant maps to null.
     */
    public static String toLegacyOrderType(FilterParams.OrderType orderType) {
        switch (orderType) {
            case AREA:
            case RELEVANCE:
                return "Relevancia";
            case PRICE:
                return "Valor";
            case UPDATE_DATE:
                return "DataAtualizacao";
            default:
                return null;
        }
    }

    /**
     * Everything except exactly "DEVELOPMENT", including null, maps to Usado.
     */
    private static TipoAnuncio toListingTypeLegacy(String listingType) {
        if ("DEVELOPMENT".equals(listingType)) {
            return TipoAnuncio.Lancamento;
        } else {
            return TipoAnuncio.Usado;
        }
    }

    /**
     * Picks one location mode in priority order: the last MAP suggestion's map-option bounds as
     * viewport, then the last MAP point with a 1 km radius, then the last MY_LOCATION point with a
     * 1 km radius, otherwise every suggestion's metadata. Example: a list with a city and a MAP
     * suggestion that has a point but no map option uses that point with 1 km.
     */
    private static void buildFromAndSize(FilterParams.Builder filterParamsBuilder, List<Suggestion> suggestions) {
        filterParamsBuilder.withFrom(buildFromPage(Constants.LISTINGS_PER_PAGE));
        filterParamsBuilder.withSize(Constants.LISTINGS_PER_PAGE);

        Suggestion mapSuggestion = null;
        Suggestion myLocationSuggestion = null;
        // Only its non-null state matters: it marks that a viewport or radius mode was chosen.
        FilterParams.Builder filterParamsBuilderFinal = null;

        // last MAP suggestion of the list
        ListIterator<Suggestion> mapIterator = suggestions.listIterator(suggestions.size());
        while (mapIterator.hasPrevious()) {
            Suggestion suggestion = mapIterator.previous();
            if (suggestion.getType() == LocationSuggestionType.MAP) {
                mapSuggestion = suggestion;
                break;
            }
        }

        // last MY_LOCATION suggestion of the list
        ListIterator<Suggestion> myLocationIterator = suggestions.listIterator(suggestions.size());
        while (myLocationIterator.hasPrevious()) {
            Suggestion suggestion = myLocationIterator.previous();
            if (suggestion.getType() == LocationSuggestionType.MY_LOCATION) {
                myLocationSuggestion = suggestion;
                break;
            }
        }

        if (mapSuggestion != null) {
            MapOption mapOption = mapSuggestion.getMapOption();

            if (mapOption != null) {
                filterParamsBuilderFinal = filterParamsBuilder.withViewport(mapOption.getBounds());
            }
        }

        if (filterParamsBuilderFinal == null) {
            if (mapSuggestion != null) {
                Point point = mapSuggestion.getPoint();

                if (point != null) {
                    filterParamsBuilder.withAddressPoint(point);

                    filterParamsBuilderFinal = filterParamsBuilder.withRadius(1, MetricUnit.KILOMETER);
                }
            }

            if (filterParamsBuilderFinal == null) {
                if (myLocationSuggestion != null) {
                    Point point = myLocationSuggestion.getPoint();

                    if (point != null) {
                        filterParamsBuilder.withAddressPoint(point);

                        filterParamsBuilderFinal = filterParamsBuilder.withRadius(1, MetricUnit.KILOMETER);
                    }
                }

                if (filterParamsBuilderFinal == null) {
                    // Holds the metadata of all suggestions, including MAP and MY_LOCATION ones
                    // that lacked usable data. It is empty when the list is empty.
                    List metadata = new ArrayList<>(suggestions.size());

                    for (Suggestion suggestion : suggestions) {
                        metadata.add(suggestion.getMetadata());
                    }

                    filterParamsBuilder.withMultipleMetadata(metadata);
                }
            }
        }
    }

    /**
     * Only the exact string "Venda" maps to SALE; any other Transacao, including "Locacao", maps
     * to RENTAL.
     */
    public static String translateLegacyBusinessType() {
        if (Transacao.equals("Venda"))
            return "SALE";
        else
            return "RENTAL";
    }
}
