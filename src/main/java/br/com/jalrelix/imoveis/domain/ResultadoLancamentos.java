/*
 * Adds the Campanhas list to a ResultadoBuscaModel. The getter returns the stored list, not a
 * copy, and setCampanhas swaps in the caller's own list.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The campaigns (developments) of one search result; starts empty.
 */
public class ResultadoLancamentos extends ResultadoBuscaModel {

    @SerializedName("Campanhas")
    private ArrayList<Campanha> campanhas = new ArrayList<>();

    public ArrayList<Campanha> getCampanhas() {
        return campanhas;
    }

    public void setCampanhas(ArrayList<Campanha> campanhas) {
        this.campanhas = campanhas;
    }
}
