/*
 * Autocomplete suggestion from the location API, holding a type, a term and a list of "key:value"
 * criteria strings. getFilters and parseAddress both turn the criteria into mapCriteria, renaming
 * "sigla" to "estado"; parseAddress copies city, state, zone and district into fields, while
 * getFilterParam builds a compact filter string and, for types "bairro" and "cidade", sets
 * coordinates read from that map. mapCriteria is replaced on each of these calls, so it reflects
 * the latest one.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe que representa um registro de autocomplete
 * - Callbacks de retorno da API
 */
public class AutoSuggest {

    //static final
    public static final String INCLUDE_FIELDS = "address.city,address.complement,address.country,address.district,address.geoJson,address.level,address.locationId,address.name,address.neighborhood,address.point,address.precision,address.source,address.state,address.street,address.zipCode,address.zone";
    public static final String URI_CATEGORY_NAMES = "NEIGHBORHOOD,STREET,CITY";

    //members
    private boolean header = false;

    private String locationId;
    private String stateAbbreviation;// estado
    private String stateFullName;// estado
    /**
     * Starts empty, so parsing before setCriteria yields an empty map.
     */
    private List<String> criteria = new ArrayList<>();

    /**
     * Gson reads these three from Tipo, Termo and Utilizacao; unannotated fields use their own
     * names as JSON keys.
     */
    @SerializedName(value = "Tipo")
    private String type;

    @SerializedName(value = "Termo")
    private String term;

    @SerializedName(value = "Utilizacao")
    private String use;

    private String city;
    private String neighborhood;

    private String state;
    private String zone;
    private String street;

    private LatLng latLng;
    private String district;

    /**
     * Null until getFilters, parseAddress or setMapCriteria runs.
     */
    private Map<String, String> mapCriteria;

    //primary constructor
    public AutoSuggest(final String type, boolean header) {
        this.type = type;
        this.header = header;
    }

    public AutoSuggest(final String type) {
        this.type = type;
    }

    private String getFilters() {
        JSONObject json;
        mapCriteria = new HashMap<>();

        for (String criterio : getCriteria()) {
            // Example: "sigla:RJ" becomes estado=RJ, "bairro" with no colon becomes bairro="", and
            // in "a:b:c" only "b" is kept as the value.
            String[] arr = criterio.split(":");
            String key = arr[0];
            String value = arr.length > 1 ? arr[1] : "";
            key = key.equals("sigla") ? "estado" : key;
            // A later criterion with the same key overwrites an earlier one.
            mapCriteria.put(key, value);
        }

        json = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so absent criteria are left out
            // of the object.
            json.put("cidade", mapCriteria.get("cidade"));
            json.put("bairro", mapCriteria.get("bairro"));
            json.put("zona", mapCriteria.get("zona"));
            json.put("estado", mapCriteria.get("estado"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Removing quotes and the text null turns {"cidade":"Rio","estado":"RJ"} into
        // {cidade:Rio,estado:RJ}.
        return json.toString().replace("\"", "").replace("null", "");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        AutoSuggest temp = (AutoSuggest) obj;
        // Equality rests on term alone; suggestions with the same term but different types compare
        // equal.
        if (this.term.equals(temp.term))
            equal = true;

        return equal;
    }

    //gets & sets
    public String getCity() {
        return city;
    }

    public List<String> getCriteria() {
        return criteria;
    }

    public String getDistrict() {
        return district;
    }

    public String getFilterParam() {
        // getFilters must run first because it rebuilds mapCriteria, which the coordinate lookups
        // below read; other types leave latLng unchanged.
        String filters = getFilters();
        switch (getType()) {
            case "bairro": {
                // Needs latitudebairro and longitudebairro criteria; a missing one hands null to
                // parseDouble and throws, and non-numeric text throws NumberFormatException.
                setLatLng(new LatLng(Double.parseDouble(mapCriteria.get("latitudebairro")), Double.parseDouble(mapCriteria.get("longitudebairro"))));
                break;
            }
            case "cidade": {
                // Same rule for cidade with latitudecidade and longitudecidade.
                setLatLng(new LatLng(Double.parseDouble(mapCriteria.get("latitudecidade")), Double.parseDouble(mapCriteria.get("longitudecidade"))));
                break;
            }
        }

        return filters;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Double getLatitude() {
        // Without coordinates both getLatitude and getLongitude report 0.0 instead of null.
        return latLng != null ? latLng.latitude : 0.0d;
    }

    public String getLocationId() {
        return locationId;
    }

    public Double getLongitude() {
        return latLng != null ? latLng.longitude : 0.0d;
    }

    public Map<String, String> getMapCriteria() {
        return mapCriteria;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getState() {
        return state;
    }

    public String getStateAbbreviation() {
        return stateAbbreviation;
    }

    public String getStateFullName() {
        return stateFullName;
    }

    public String getStreet() {
        return street;
    }

    public String getTerm() {
        return term;
    }

    public ArrayList<String> getTermArray() {
        // Each call returns a new one-element list, so changes to it do not affect term.
        ArrayList<String> list = new ArrayList<>();
        list.add(term);
        return list;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getTypeArray() {
        ArrayList<String> list = new ArrayList<>();
        list.add(type);
        return list;
    }

    public String getUse() {
        return use;
    }

    public String getZone() {
        return zone;
    }

    public boolean isHeader() {
        return header;
    }

    public void parseAddress() {
        mapCriteria = new HashMap<>();
        String key, value;
        String[] arr;

        for (String criterio : getCriteria()) {
            arr = criterio.split(":");
            key = arr[0];
            value = arr.length > 1 ? arr[1] : "";
            key = key.equals("sigla") ? "estado" : key;
            mapCriteria.put(key, value);
        }

        // Only cidade, estado (including a renamed sigla), zona and bairro are copied;
        // neighborhood and street stay untouched, and a missing key sets its field to null.
        city = mapCriteria.get("cidade");
        state = mapCriteria.get("estado");
        zone = mapCriteria.get("zona");
        district = mapCriteria.get("bairro");

    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCriteria(List<String> criteria) {
        this.criteria = criteria;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHeader(Boolean header) {
        // The boxed Boolean is unboxed here, so passing null throws NullPointerException.
        this.header = header;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMapCriteria(Map<String, String> mapCriteria) {
        this.mapCriteria = mapCriteria;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateAbbreviation(String stateAbbreviation) {
        this.stateAbbreviation = stateAbbreviation;
    }

    public void setStateFullName(String stateFullName) {
        this.stateFullName = stateFullName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }


}
