/*
 * Holds a client's data read from JSON by Gson through the serialized names. It is Serializable so
 * the whole object can be passed along, and it has only plain getters and setters with no logic of
 * its own.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cliente implements Serializable {

    @SerializedName("CodCliente")
    private int codCliente;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Email")
    private String email;

    @SerializedName("Creci")
    private String creci;

    @SerializedName("RazaoSocial")
    private String razaoSocial;

    @SerializedName("NomeFantasia")
    private String nomeFantasia;

    /**
     * The nested Telefone is serialized together with this object, so Java serialization of a
     * client with a phone works only if Telefone is serializable too.
     */
    @SerializedName("Telefone")
    private Telefone telefone;

    @SerializedName("UrlLogo")
    private String urlLogo;

    private String accountIdV4;

    public String getAccountIdV4() {
        return accountIdV4;
    }

    public void setAccountIdV4(String accountIdV4) {
        this.accountIdV4 = accountIdV4;
    }

    public Cliente() {
    }

    public int getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(int codCliente) {
        this.codCliente = codCliente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreci() {
        return creci;
    }

    public void setCreci(String creci) {
        this.creci = creci;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public Telefone getTelefone() {
        return telefone;
    }

    public void setTelefone(Telefone telefone) {
        this.telefone = telefone;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }
}
