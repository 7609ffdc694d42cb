/*
 * Carries the number of results a search returned, bound by Gson from the QuantidadeResultados
 * key.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

public class ResultadoBuscaModel {

    @SerializedName("QuantidadeResultados")
    public int quantidadeResultados;

    public ResultadoBuscaModel() { }

    public int getQuantidadeResultados() {
        return quantidadeResultados;
    }

    public void setQuantidadeResultados(int quantidadeResultados) {
        this.quantidadeResultados = quantidadeResultados;
    }
}
