/*
 * Stores a phone number as area code and number strings, both defaulting to empty, and joins them
 * for display.
 */
package br.com.jalrelix.imoveis.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Telefone implements Serializable {

    @SerializedName("DDD")
    public String ddd = "";

    @SerializedName("Numero")
    public String numero = "";

    public Telefone() {
    }

    public Telefone(String ddd, String numero) {
        this.ddd = ddd;
        this.numero = numero;
    }

    public String getDdd() {
        return ddd;
    }

    public String getNumero() {
        return numero;
    }

    /**
     * Returns null when both parts are empty or null, the number alone when there is no area code,
     * and otherwise the two joined without a separator, so "21" and "5551234" give "215551234".
     */
    public String getTelefoneCompleto() {
        if (TextUtils.isEmpty(ddd) && TextUtils.isEmpty(numero)) {
            return null;
        }

        if (TextUtils.isEmpty(ddd)) {
            return numero;
        }

        return ddd.concat(numero);
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
