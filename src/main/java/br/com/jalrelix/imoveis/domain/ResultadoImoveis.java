/*
 * Adds the Imoveis list to a ResultadoBuscaModel; the getter hands out the stored list itself, so
 * edits to it change this result.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The listings of one search result group; starts empty.
 */
public class ResultadoImoveis extends ResultadoBuscaModel {

    @SerializedName("Imoveis")
    private ArrayList<Imovel> imoveis = new ArrayList<>();

    public ArrayList<Imovel> getImoveis() {
        return imoveis;
    }

    public void setImoveis(ArrayList<Imovel> imoveis) {
        this.imoveis = imoveis;
    }
}
