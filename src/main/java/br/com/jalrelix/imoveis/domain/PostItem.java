/*
 * Represents a coded item with a description and an optional subtype code, read from JSON as
 * BigDecimal values and exposed as ints. convertToValues writes the description and code into a
 * row using the names in Columns.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class PostItem  implements PostItemInterface, Serializable {

    @SerializedName("CodSubTipo")
    private BigDecimal codSubTipo;

    @SerializedName("Codigo")
    private BigDecimal codigo;

    @SerializedName("Descricao")
    private String descricao;

    public PostItem() {
    }

    public PostItem(int id, String description) {
        this.codigo = new BigDecimal(id);
        this.descricao = description;
    }

    /**
     * Only description and codigo are written; the SubTypeId column is not part of this row.
     */
    @Override
    public ContentValues convertToValues() {
        ContentValues model = new ContentValues();
        model.put(Columns.Description, getDescricao());
        model.put(Columns.Id, getCodigo());
        return model;
    }

    /**
     * Returns 0 when the code is absent. intValueExact throws ArithmeticException when the value
     * has a fractional part, such as 2.5, or lies outside the int range.
     */
    public int getCodSubTipo() {
        return codSubTipo != null ? codSubTipo.intValueExact() : 0;
    }

    public int getCodigo() {
        return codigo != null ? codigo.intValueExact() : 0;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setCodSubTipo(BigDecimal codSubTipo) {
        this.codSubTipo = codSubTipo;
    }

    public void setCodigo(BigDecimal codigo) {
        this.codigo = codigo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setPostItemId(int postItemId) {
        this.codigo = new BigDecimal(postItemId);
    }

    public void setSubTypeId(int subTypeId) {
        this.codSubTipo = new BigDecimal(subTypeId);
    }

    public class Columns {
        public static final String Id = "codigo";
        public static final String Description = "description";
        public static final String SubTypeId = "codigo_subtipo";
    }
}
