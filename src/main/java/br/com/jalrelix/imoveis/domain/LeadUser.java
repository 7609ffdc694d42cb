/*
 * Carries a lead's contact details (name, email, phone and whether they accept offers) as a
 * Serializable bean whose public fields Gson binds by their SerializedName keys.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Lead contact data bound through SerializedName names.
 */
public class LeadUser implements Serializable {

    @SerializedName("Email")
    public String email;

    /**
     * Boxed Boolean, so a missing key leaves it null rather than false, and callers that unbox it
     * must handle null.
     */
    @SerializedName("ReceberOfertas")
    public Boolean receberOfertas;

    @SerializedName("Nome")
    public String nome;

    /**
     * Nested Telefone object, bound from its own DDD and Numero keys.
     */
    @SerializedName("Telefone")
    public Telefone telefone;

    /**
     * Has no SerializedName, unlike the other fields.
     */
    public String message;

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getNome() {
        return nome;
    }

    public Boolean getReceberOfertas() {
        return receberOfertas;
    }

    public Telefone getTelefone() {
        return telefone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setReceberOfertas(Boolean receberOfertas) {
        this.receberOfertas = receberOfertas;
    }

    public void setTelefone(Telefone telefone) {
        this.telefone = telefone;
    }
}
