/*
 * Groups one listings response from its JSON keys: regular properties, campaigns, the
 * ImoveisSuperDestaque results and a status. The constructor starts every group empty, so keys
 * absent from the JSON leave empty results that the size and id methods can walk. totalListing is
 * separate from the page counts; only its setter changes it from the default of 0.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Imoveis {

    @SerializedName("Imoveis")
    private ResultadoImoveis imovelResponse;
    @SerializedName("Campanhas")
    private ResultadoLancamentos campanhaResponse;
    @SerializedName("ImoveisSuperDestaque")
    private ResultadoImoveis superDestaqueResponse;
    @SerializedName("ResponseStatus")
    private ResponseStatus responseStatus;

    /**
     * Total Listings and Projects
     */
    private int totalListing = 0;

    /**
     * Returns the number of list of properties in the listings page
     *
     * @return properties count from current page
     */
    public int getTotalListingPage() {

        // Counts only this page's items across all three groups. For example, 20 properties, 2
        // super destaque items and 3 campaigns give 25. All three groups must be non-null.
        return imovelResponse.getImoveis().size()
                + superDestaqueResponse.getImoveis().size()
                + campanhaResponse.getCampanhas().size();
    }

    public ResultadoLancamentos getCampanhaResponse() {
        return campanhaResponse;
    }

    public int getImoveisSize() {
        return imovelResponse.getImoveis().size();
    }

    public ResultadoImoveis getImovelResponse() {
        return imovelResponse;
    }

    public ArrayList<String> getListingsIds() {
        final ArrayList<String> ids = new ArrayList<>();
        // Property ids are added as returned, while campaign ids are skipped when null. Properties
        // come first, then campaigns; the super destaque group is not included.
        for (Imovel imovel : this.imovelResponse.getImoveis()) {
            ids.add(imovel.getListingId());
        }
        for (Campanha campanha : this.campanhaResponse.getCampanhas()) {
            if (campanha.getListingId() != null) {
                ids.add(campanha.getListingId());
            }
        }
        return ids;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public ResultadoImoveis getSuperDestaqueResponse() {
        return superDestaqueResponse;
    }

    public int getTotalListing() {
        return totalListing;
    }

    /**
     * Starts every group and the status as empty objects, so any key missing from the JSON still
     * leaves a non-null value for the getters and counters.
     */
    public Imoveis() {
        this.imovelResponse = new ResultadoImoveis();
        this.superDestaqueResponse = new ResultadoImoveis();
        this.campanhaResponse = new ResultadoLancamentos();
        this.responseStatus = new ResponseStatus();
    }

    public void setCampanhaResponse(ResultadoLancamentos campanhaResponse) {
        this.campanhaResponse = campanhaResponse;
    }

    public void setImovelResponse(ResultadoImoveis imovelResponse) {
        this.imovelResponse = imovelResponse;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSuperDestaqueResponse(ResultadoImoveis superDestaqueResponse) {
        this.superDestaqueResponse = superDestaqueResponse;
    }

    public void setTotalListing(int totalListing) {
        this.totalListing = totalListing;
    }
}
