/*
 * Describes one photo of a property, filled by Gson from JSON. It is both Serializable and
 * Parcelable, so it can travel in either form. Fields are public and can be used directly as well
 * as through the accessors. getUrlImagem adjusts the image host in non-release builds before
 * returning the address.
 */
package br.com.jalrelix.imoveis.domain;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.jalrelix.imoveis.util.Util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePhoto implements Serializable, Parcelable {

    @SerializedName("CodImovelFoto")
    public int codImagem;

    @SerializedName("Descricao")
    public String descricao;

    @SerializedName("Origem")
    public String origem;

    /**
     * Has no getter; it is kept only through the public field and the parcel.
     */
    @SerializedName("PrioridadeFoto")
    public int prioridadeFoto;

    @SerializedName("Principal")
    public boolean principal;

    @SerializedName("UrlImagem")
    public String urlImagem;

    public HomePhoto() {
    }

    public int getCodImagem() {
        return codImagem;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getOrigem() {
        return origem;
    }

    public String getUrlImagem() {
        if (!Util.isRelease() && this.urlImagem != null) {
            this.urlImagem = this.urlImagem.replace("https://homol.imagens", "https://imagens");
        }

        // Never returns null; a missing address comes back as the empty string.
        return urlImagem == null ? "" : urlImagem;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public void setPrincipal(boolean principal) {
        this.principal = principal;
    }

    public void setUrlImagem(String urlImagem) {
        this.urlImagem = urlImagem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in an order different from their declaration, and the Parcel constructor
     * must read them in this same order. principal is stored as a single byte, 1 for true and 0
     * for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.urlImagem);
        dest.writeByte(this.principal ? (byte) 1 : (byte) 0);
        dest.writeString(this.descricao);
        dest.writeString(this.origem);
        dest.writeInt(this.codImagem);
        dest.writeInt(this.prioridadeFoto);
    }

    private HomePhoto(Parcel in) {
        this.urlImagem = in.readString();
        this.principal = in.readByte() != 0;
        this.descricao = in.readString();
        this.origem = in.readString();
        this.codImagem = in.readInt();
        this.prioridadeFoto = in.readInt();
    }

    public static final Parcelable.Creator<HomePhoto> CREATOR = new Parcelable.Creator<HomePhoto>() {
        @Override
        public HomePhoto createFromParcel(Parcel source) {
            return new HomePhoto(source);
        }

        @Override
        public HomePhoto[] newArray(int size) {
            return new HomePhoto[size];
        }
    };
}
