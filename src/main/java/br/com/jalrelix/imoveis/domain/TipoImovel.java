/*
 * Represents a property subtype with its own code, the code of its parent type and a description,
 * read from JSON and turned into a row for the subtipo table. OfferGroup holds a list of these.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipoImovel implements PostItemInterface, Serializable {

    public static final String TABLE_NAME = "subtipo";

    public class Columns {
        public static final String Id = "codigo";
        public static final String Description = "descricao";
        public static final String TypeId = "codigo_tipo";
    }

    /**
     * Parent type code, stored under codigo_tipo. There is no setter here, so it gets its value
     * from deserialization.
     */
    @SerializedName("CodTipoImovel")
    private int codTipoImovel;

    @SerializedName("Codigo")
    private int codigo;

    @SerializedName("Descricao")
    private String description;

    @Override
    public ContentValues convertToValues() {
        ContentValues model = new ContentValues();
        model.put(Columns.Id, getCodigo());
        model.put(Columns.TypeId, getCodTipoImovel());
        model.put(Columns.Description, getDescription());

        return model;
    }

    public int getCodTipoImovel() {
        return codTipoImovel;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Writes the codigo field, the value stored under the Id column.
     */
    public void setCode(int code) {
        this.codigo = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
