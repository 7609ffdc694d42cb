/*
 * Represents a complaint type read from JSON as an id and a name, and converts it through
 * convertToValues into a row for the complaint_types table.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class TipoDenuncia implements PostItemInterface {

    public static final String TABLE_NAME = "complaint_types";

    public class Columns {
        public static final String Id = "code";
        public static final String Name = "name";
    }

    @SerializedName("ID")
    private int id;

    @SerializedName("Nome")
    private String name;

    @Override
    public ContentValues convertToValues() {
        ContentValues model = new ContentValues();
        // Fields are written directly, so a missing Nome key stores a null name.
        model.put(Columns.Id, id);
        model.put(Columns.Name, name);
        return model;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
