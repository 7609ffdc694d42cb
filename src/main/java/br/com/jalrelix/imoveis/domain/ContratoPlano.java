/*
 * Holds a plan contract mapped from JSON by Gson: the plan code, the HTML body and its version
 * number. It is Serializable so it can be passed as a whole.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContratoPlano implements Serializable {

    @SerializedName("CodPlano")
    private int productId;

    @SerializedName("CorpoHtml")
    private String htmlContract;

    @SerializedName("Versao")
    private int version;

    /**
     * Not mapped to a JSON key; callers set it through setEmailUser.
     */
    private String emailUser;

    public String getEmailUser() {
        return emailUser;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public ContratoPlano() {
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getHtmlContract() {
        return htmlContract;
    }

    public void setHtmlContract(String htmlContract) {
        this.htmlContract = htmlContract;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
