/*
 * Gson-mapped address record whose fields carry the API's Portuguese JSON keys. Getters return raw
 * values except street and district, which pass through Util.capitalize on every read, and the
 * display getters build text from those. Serializable lets it travel inside serialized object
 * graphs.
 */
package br.com.jalrelix.imoveis.domain;

import br.com.jalrelix.imoveis.util.Util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.text.WordUtils;

public class Address implements Serializable {

    /**
     * JSON key "Logradouro" fills the field logadouro; its accessors keep that spelling.
     */
    @SerializedName(value = "Logradouro")
    public String logadouro;

    /**
     * Numeric codes stay 0 when the JSON omits them.
     */
    @SerializedName(value = "CodCidade")
    public int codCidade;

    @SerializedName(value = "Bairro")
    public String bairro;

    @SerializedName(value = "CodEstado")
    public int codEstado;

    @SerializedName(value = "CodBairro")
    public int codBairro;

    @SerializedName(value = "Complemento")
    public String complemento;

    @SerializedName(value = "Cidade")
    public String cidade;

    @SerializedName(value = "CEP")
    public String cep;

    @SerializedName(value = "Estado")
    public String estado;

    @SerializedName(value = "Zona")
    public String zona;

    @SerializedName(value = "Numero")
    public String numero;

    @SerializedName(value = "CodBairroJornal")
    public int codBairroJornal;

    public String getBairro() {
        // Capitalization happens on each read; setBairro stores the value unchanged.
        return Util.capitalize(this.bairro);
    }

    public String getCep() {
        return this.cep;
    }

    public String getCidade() {
        return this.cidade;
    }

    public int getCodBairro() {
        return this.codBairro;
    }

    public int getCodBairroJornal() {
        return this.codBairroJornal;
    }

    public int getCodCidade() {
        return this.codCidade;
    }

    public int getCodEstado() {
        return this.codEstado;
    }

    public String getComplemento() {
        return this.complemento;
    }

    public String getEstado() {
        return this.estado;
    }

    public String getLogadouro() {
        return Util.capitalize(this.logadouro);
    }

    public String getLogradouroBairro() {
        // Calls getLogadouro twice; a non-empty street gives "street - district", otherwise only
        // the district is returned.
        return !getLogadouro().equals("") ? getLogadouro() + " - " + getBairro() : getBairro();
    }

    public String getNumero() {
        return this.numero;
    }

    public String getZona() {
        return this.zona;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public void setCodBairro(int codBairro) {
        this.codBairro = codBairro;
    }

    public void setCodBairroJornal(int codBairroJornal) {
        this.codBairroJornal = codBairroJornal;
    }

    public void setCodCidade(int codCidade) {
        this.codCidade = codCidade;
    }

    public void setCodEstado(int codEstado) {
        this.codEstado = codEstado;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setLogadouro(String logadouro) {
        this.logadouro = logadouro;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setZona(String zona) {
        this.zona = zona;
    }

    @Override
    public String toString() {
        // Builds "district, City - state": cidade goes through capitalizeFully, so "SAO PAULO"
        // becomes "Sao Paulo", while estado prints as stored.
        return getBairro() + ", " + WordUtils.capitalizeFully(getCidade()) + " - " + getEstado();
    }
}
