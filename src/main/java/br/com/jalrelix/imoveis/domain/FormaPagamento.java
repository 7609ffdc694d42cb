/*
 * Represents a payment method in three forms. It is read from JSON through Gson's serialized names
 * and stored as a forma_pagamento row through convertToValues. The Cursor constructor reads the
 * row back, and the Parcelable methods carry it between components. The Columns constants tie the
 * two database directions together, and equality depends only on the numeric code. The logo is
 * kept as a string internally and exposed as a Uri.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FormaPagamento implements PostItemInterface, Parcelable {

    /**
     * These names serve both when writing ContentValues and when reading a Cursor, so a rename
     * must match the table's actual columns.
     */
    public class Columns {
        public static final String Id = "code";
        public static final String Name = "name";
        public static final String Type = "type";
        public static final String Enumerator = "enumerator";
        public static final String Logo = "logo";
    }

    public static final String TABLE_NAME = "forma_pagamento";

    @SerializedName("Codigo")
    private int code;

    @SerializedName("Descricao")
    private String name;

    @SerializedName("Bandeira")
    private String type;

    @SerializedName("FormaPagamento")
    private String enumerator;

    @SerializedName("Logo")
    private String logoUrl;

    public FormaPagamento() {
    }

    /**
     * Puts each field under its Columns name; the Cursor constructor reads the same names back,
     * with the code read as an int.
     */
    @Override
    public ContentValues convertToValues() {
        ContentValues values = new ContentValues();
        values.put(Columns.Id, getCode());
        values.put(Columns.Name, getName());
        values.put(Columns.Type, getType());
        values.put(Columns.Enumerator, getEnumerator());
        // Stores the logo string as held, so a null logoUrl is stored as null.
        values.put(Columns.Logo, logoUrl);
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two payment methods are equal when their codes match, whatever their names, types or logos.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FormaPagamento) {
            FormaPagamento formaPagamento = (FormaPagamento) obj;
            return formaPagamento.getCode() == getCode();
        }
        return false;
    }

    public int getCode() {
        return code;
    }

    public String getEnumerator() {
        return enumerator;
    }

    /**
     * Parses the stored string into a new Uri on every call.
     */
    public Uri getLogoUrl() {
        return Uri.parse(logoUrl);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEnumerator(String enumerator) {
        this.enumerator = enumerator;
    }

    /**
     * Stores the string form of the given Uri; the argument must be non-null because buildUpon is
     * called on it.
     */
    public void setLogoUrl(Uri logoUrl) {
        this.logoUrl = logoUrl.buildUpon().toString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * PARCELABLE IMPLEMENTATION
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the private Parcel constructor exactly: code, name, type,
        // enumerator, logo.
        dest.writeInt(code);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(enumerator);
        dest.writeString(logoUrl);
    }

    /**
     * Reads the row at the cursor's current position. The cursor must contain all five Columns,
     * since getColumnIndex returns -1 for a missing one.
     */
    public FormaPagamento(Cursor cursor) {
        code = cursor.getInt(cursor.getColumnIndex(Columns.Id));
        name = cursor.getString(cursor.getColumnIndex(Columns.Name));
        type = cursor.getString(cursor.getColumnIndex(Columns.Type));
        enumerator = cursor.getString(cursor.getColumnIndex(Columns.Enumerator));
        logoUrl = cursor.getString(cursor.getColumnIndex(Columns.Logo));
    }

    private FormaPagamento(Parcel in) {
        this.code = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.enumerator = in.readString();
        logoUrl = in.readString();
    }

    /**
     * Rebuilds payment methods from parcels through the private Parcel constructor.
     */
    public static final Creator<FormaPagamento> CREATOR = new Creator<FormaPagamento>() {
        @Override
        public FormaPagamento createFromParcel(Parcel in) {
            return new FormaPagamento(in);
        }

        @Override
        public FormaPagamento[] newArray(int size) {
            return new FormaPagamento[size];
        }
    };
}
