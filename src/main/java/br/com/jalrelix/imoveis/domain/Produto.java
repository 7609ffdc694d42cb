/*
 * Describes a product with its transaction type, code, names, period, price, daily price and photo
 * limit, bound from JSON and passed between Android components as a Parcelable. Its identity is
 * the product code alone, and the Parcel write and read sequences must stay aligned field by
 * field.
 */
package br.com.jalrelix.imoveis.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Produto implements Parcelable {

    @SerializedName("Transacao")
    private String productType;

    @SerializedName("Codigo")
    private int productId;

    @SerializedName("Nome")
    private String name;

    @SerializedName("NomeExibicao")
    private String label;

    @SerializedName("Periodo")
    private int     validation;

    @SerializedName("Valor")
    private double  value;

    @SerializedName("ValorDia")
    private double  valuePerDay;

    @SerializedName("QuantidadeFotos")
    private int     maxPictures;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two products are equal when their codes match, whatever their names or prices. For null or a
     * non-Produto argument it falls back to Object.equals and so returns false.
     */
    public boolean equals(Object anobject) {
        if (anobject instanceof Produto) {
            Produto temp = (Produto) anobject;
            return temp.getProductId() == getProductId();
        }
        return super.equals(anobject);
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public int getValidation() {
        return validation;
    }

    public double getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String _productType) {
        this.productType = _productType;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Writes all eight fields, including productType, valuePerDay and maxPictures, which have no
     * getters here, so they survive a round trip through a Parcel. The private constructor reads
     * them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productType);
        dest.writeInt(productId);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(validation);
        dest.writeDouble(value);
        dest.writeDouble(valuePerDay);
        dest.writeInt(maxPictures);
    }

    private Produto(Parcel in) {
        productType = in.readString();
        productId = in.readInt();
        name = in.readString();
        label = in.readString();
        validation = in.readInt();
        value = in.readDouble();
        valuePerDay = in.readDouble();
        maxPictures = in.readInt();
    }

    public static final Creator<Produto> CREATOR = new Creator<Produto>() {
        public Produto createFromParcel(Parcel in) {
            return new Produto(in);
        }

        public Produto[] newArray(int size) {
            return new Produto[size];
        }
    };
}
