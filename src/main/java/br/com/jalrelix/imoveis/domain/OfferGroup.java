/*
 * Describes a group of property subtypes read from JSON, with a numeric code, a description and
 * the nested list of TipoImovel subtypes. convertToValues turns the code and description into a
 * row for the agrupamento table and leaves the subtype list out, so that list has to be stored
 * separately.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferGroup implements Serializable, PostItemInterface {

    /**
     * Table name and column names for the row built by convertToValues.
     */
    public static final String TABLE_NAME = "agrupamento";

    public class Columns {
        public static final String Id = "agrupamento_code";
        public static final String Description = "descricao";
    }

    @SerializedName("Codigo")
    private int code;

    @SerializedName("Descricao")
    private String description;

    @SerializedName("Subtipos")
    private List<TipoImovel> subTypes;

    @Override
    public ContentValues convertToValues() {
        final ContentValues model = new ContentValues();
        model.put(Columns.Id, getCode());
        model.put(Columns.Description, getDescription());

        return model;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<TipoImovel> getSubTypes() {
        return subTypes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
