/*
 * Builds the org.json payloads that AnalyticsManager sends with each analytics event. Each public
 * method creates a fresh JSONObject per call and fills it from its arguments, from domain objects
 * such as ImovelBase or DeepLinkData, or, for the filter event, from the static search state in
 * ParamsSERP. The builder keeps no state of its own. Three private helpers do the shared work:
 * createJSON adds the optional screen source, getBusinessType maps transaction strings to the
 * enum, and getSortParam maps sort keys to labels. Any JSONException or runtime exception thrown
 * here reaches the caller.
 */
package br.com.jalrelix.imoveis.util.events;

import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import br.com.jalrelix.imoveis.domain.DeepLinkData;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.enums.TipoAnuncio;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsJSONBuilder {

	/**
	 * Starts a payload with "screenSource" only when the value is non-null and non-empty, so
	 * callers passing "" or null get an empty object rather than an empty key.
	 */
	private JSONObject createJSON(String screenSource) throws JSONException {
		JSONObject json = new JSONObject();

		if (screenSource != null && !screenSource.equals("")) {
			json.put("screenSource", screenSource);
		}
		return json;
	}

	/**
	 * Matches exact, case-sensitive strings: "Venda" gives VENTA, "Locacao" gives RENTA, and
	 * anything else, including "venda", gives ANUNCIE. A null argument makes the string switch
	 * throw NullPointerException.
	 */
	private AnalyticsEvents.BusinessType getBusinessType(String businessType) {
		switch (businessType) {
			case "Venda":
				return AnalyticsEvents.BusinessType.VENTA;

			case "Locacao":
				return AnalyticsEvents.BusinessType.RENTA;

		}
		return AnalyticsEvents.BusinessType.ANUNCIE;
	}

	/**
	 * Translates a sort key into the label reported as "sort"; for example "Valor" yields "price
	 * asc", and null or any unknown key yields "".
	 */
	private String getSortParam(String param) {
		if ("DataAtualizacao".equals(param))
			return "recent desc";
		else if ("Valor".equals(param))
			return "price asc";
		else if ("Distancia".equals(param))
			return "proximity desc";
		return "";
	}

	public JSONObject deepLinkData(DeepLinkData params) throws JSONException {
		JSONObject json = new JSONObject();

		json.put("businessType", params.getTransactionType());
		json.put("propertyType", params.getPropertyType());
		json.put("locationState", params.getState());
		json.put("locationCity", params.getCity());
		json.put("locationNeighborhood", params.getNeighborhood());
		json.put("locationZone", params.getZone());
		json.put("locationStreet", params.getStreet());
		json.put("locationPOI", params.getNearBy());

		return json;
	}

	/**
	 * Adds "listing_id", the client's account id as "publisherId", and the given position to the
	 * screen-source base; a null client makes this throw NullPointerException.
	 */
	@NonNull
	public JSONObject getJsonObjectOfPropertyIdAndPublisherId(String screenSource, ImovelBase imovelBase, int position) throws JSONException {
		JSONObject json = createJSON(screenSource);
		json.put("listing_id", imovelBase.getListingId());
		json.put("publisherId", imovelBase.getClient().getAccountIdV4());
		json.put("listing_position", position);
		return json;
	}

	@NonNull
	public JSONObject getJsonObjectScreenSource(String screenSource) throws JSONException {
		return createJSON(screenSource);
	}

	public JSONObject locationPermission(boolean authorizationGranted) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("source", AnalyticsEvents.ONBOARDING_PROPERTY_LOCATION);
		json.put("permission", authorizationGranted);
		return json;
	}

	public JSONObject npsRating(int rating, boolean lead, String ratingReason) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("rating", rating);
		json.put("lead", lead);

		// TextUtils.isEmpty treats null and "" alike, so an absent reason leaves out the "comment"
		// key entirely.
		if (!TextUtils.isEmpty(ratingReason)) {
			json.put("comment", ratingReason);
		}

		return json;
	}

    public JSONObject onBoardingBusinessType(String businessType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("source", AnalyticsEvents.ONBOARDING_BUSINESS_TYPE);
        json.put("choice", getBusinessType(businessType));
        return json;
    }

	public JSONObject onBoardingPropertyAttributes(String minBathrooms, String minBedrooms, String minCarSlots) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("source", AnalyticsEvents.ONBOARDING_MINIMUM_FILTERS);
		json.put("bathrooms_", minBathrooms);
		json.put("bedrooms_", minBedrooms);
		json.put("parkingSpots_", minCarSlots);
		return json;
	}

    /**
     * Expects the keys "estado", "cidade" and "bairro"; a missing key yields null from Map.get,
     * and JSONObject.put with a null value removes the key instead of storing it.
     */
    public JSONObject onBoardingPropertySearchLocation(boolean locationFound, Map<String, String> locationContent) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("source", "OnBoardingPropertySarchLocation");
        json.put("nearLocation", locationFound);
        json.put("locationState", locationContent.get("estado"));
        json.put("locationCity", locationContent.get("cidade"));
        json.put("locationNeighborhood", locationContent.get("bairro"));
        return json;
    }

    public JSONObject onBoardingPropertySearchLocation(boolean locationFound, final Address address) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("source", "OnBoardingPropertySarchLocation");
        json.put("nearLocation", locationFound);
        json.put("locationState", address.getAdminArea());
        json.put("locationCity", address.getSubAdminArea());
        json.put("locationNeighborhood", address.getSubLocality());
        return json;
    }

	public JSONObject onBoardingPropertyType(String choice) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("source", AnalyticsEvents.ONBOARDING_PROPERTY_TYPE);
		json.put("choice", choice);
		return json;
	}

	public JSONObject onBoardingRangePrice(String maxPrice, String businessType) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("source", AnalyticsEvents.ONBOARDING_PROPERTY_LOCATION);
		json.put("maxPrice", maxPrice);
		json.put("businessType", businessType);
		return json;
	}

	public JSONObject opensApp(String destination, String origin, boolean isDeeplink) throws JSONException {
		JSONObject json = new JSONObject();
		// Source is "deeplink" only when destination is empty and isDeeplink is true; e.g. ("",
		// "home", true) gives source "deeplink" and destination "home", while ("push", "home",
		// true) keeps source "push".
		json.put("source", TextUtils.isEmpty(destination) && isDeeplink ? "deeplink" : destination);
		json.put("destination", origin);
		return json;
	}

	/**
	 * Reads the filters from ParamsSERP's static fields, so it reports whatever filter state was
	 * last stored there when the method runs.
	 */
	public JSONObject userVisitFilterApplied() throws JSONException {
		JSONObject json = new JSONObject();

		List<Integer> banheiros = ParamsSERP.Suites();
		List<Integer> quartos = ParamsSERP.Quartos();
		List<Integer> vagasGaragem = ParamsSERP.Vagas();
		Gson gson = new Gson();

		// Each list is stored as a JSON string produced by Gson, e.g. a list of 1 and 2 becomes
		// the text "[1,2]" rather than a nested array.
		json.put("bathrooms", gson.toJson(banheiros));
		json.put("bedrooms", gson.toJson(quartos));
		json.put("garages", gson.toJson(vagasGaragem));
		json.put("businessType", getBusinessType(ParamsSERP.Transacao));

		if (ParamsSERP.geocode != null && !TextUtils.isEmpty(ParamsSERP.geocode.getFormattedAddress())) {
			json.put("location", ParamsSERP.geocode.getFormattedAddress());
		}

		json.put("minArea", ParamsSERP.AreaMin);
		json.put("maxArea", ParamsSERP.AreaMax);
		json.put("minPrice", ParamsSERP.PrecoMin);
		json.put("maxPrice", ParamsSERP.PrecoMax);
		json.put("sort", getSortParam(ParamsSERP.Ordenacao));
		// Reported as true only for the Lancamento listing type; any other value, or null, gives
		// false.
		json.put("development", ParamsSERP.tipoAnuncio == TipoAnuncio.Lancamento);
		// trim() needs SubtipoImovel to be non-null; a null throws NullPointerException and the
		// whole payload is lost.
		json.put("propertyType", ParamsSERP.SubtipoImovel.trim());
		json.put("numberOfLocations", 1);

		return json;
	}

	public JSONObject userVisitFormLead(String screenSource) throws JSONException {
		return getJsonObjectScreenSource(screenSource);
	}

	public JSONObject userVisitOpenPropertyLocationMap(final ImovelBase imovelBase, final String screenSource) throws JSONException {
		JSONObject json = createJSON(screenSource);
		json.put("listing_id", imovelBase.getListingId());
		json.put("publisherId", imovelBase.getClient().getAccountIdV4());
		return json;
	}

	public JSONObject userVisitSortApplied(String param) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("sort", getSortParam(param));
		return json;
	}

	public JSONObject userVisitSwitchResultsVisualizationMode(String result) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("choosenMode", result);
		return json;
	}
}
