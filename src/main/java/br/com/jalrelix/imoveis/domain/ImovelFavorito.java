/*
 * Holds one saved property as read from JSON, wrapping either a full listing (imovel) or a
 * campaign (campanha) plus the user's own rating, comment, tags and contacted and visited flags.
 * The display getters for address, photo, price and subtype read from imovel when it is set and
 * otherwise from campanha, so at least one of the two must be non-null. Dates arrive as wrapped
 * epoch-millisecond strings and are parsed again on each call. getContentValues flattens the id,
 * coordinates and main photo URL into a row keyed by the names in Columns.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;
import android.provider.BaseColumns;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.util.GlobalUtil;
import br.com.jalrelix.imoveis.util.Util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ImovelFavorito implements Serializable {

    @SerializedName("ID")
    public String id;

    @SerializedName("Origem")
    public String origem;

    @SerializedName("Tipo")
    public String tipo;

    @SerializedName("Transacao")
    public String transacao;

    @SerializedName("DataCadastro")
    public String dataCadastro;

    @SerializedName("DataAtualizacao")
    public String dataAtualizacao;

    @SerializedName("Avaliacao")
    public String avaliacao;

    @SerializedName("Comentario")
    public String comentario;

    @SerializedName("Contatado")
    public boolean contado;

    @SerializedName("Visitado")
    public boolean visitado;

    @SerializedName("Tags")
    public List<String> tags;

    @SerializedName("Imovel")
    public Imovel imovel;

    @SerializedName("Campanha")
    public Campanha campanha;

    public ImovelFavorito() {
    }

    public String getAdress() {
        if (getImovel() != null)
            return getImovel().getAddress().getLogradouroBairro();

        return getCampanha().getAddress().getLogradouroBairro();
    }

    public String getAvaliacao() {
        return avaliacao;
    }

    /**
     * Maps the rating text to a drawable id. Null, empty or "NaoInformado" (ignoring case) returns
     * 0. Otherwise the good icon is preset and the switch overrides it: "Indiferente" gives medium
     * and "NaoGostei" gives bad. Any other non-empty text, such as "Otimo" or a lower-case "bom",
     * keeps the preset good icon, because the switch matches case exactly.
     */
    public int getAvaliacaoResourceId() {
        int resourceId = 0;

        if (getAvaliacao() != null && !getAvaliacao().equalsIgnoreCase("NaoInformado") && !getAvaliacao().equalsIgnoreCase(""))
            resourceId = R.drawable.btn_rating_good;
        else
            return resourceId;

        switch (getAvaliacao()) {
            case "Bom":
                resourceId = R.drawable.btn_rating_good;
                break;
            case "Indiferente":
                resourceId = R.drawable.btn_rating_medium;
                break;
            case "NaoGostei":
                resourceId = R.drawable.btn_rating_bad;
                break;
        }

        return resourceId;
    }

    public Campanha getCampanha() {
        return campanha;
    }

    public String getComentario() {
        // A null comment becomes an empty string, so callers can show or compare it without a null
        // check.
        if (Objects.equals(comentario, null))
            return "";
        return comentario;
    }

    /**
     * Uses imovel when present and campanha otherwise, through their shared ImovelBase type. The
     * id is stored under both the Android _ID column and the oferta_id column.
     */
    public ContentValues getContentValues() {
        ImovelBase imoveisBase;
        if (getImovel() == null) {
            imoveisBase = getCampanha();
        } else {
            imoveisBase = getImovel();
        }
        final ContentValues imovelDest = new ContentValues();
        imovelDest.put(BaseColumns._ID, id);
        imovelDest.put(Columns.FavoritoID, getId());
        imovelDest.put(Columns.Latitude, imoveisBase.getCoordinates().getLatitude());
        imovelDest.put(Columns.Longitude, imoveisBase.getCoordinates().getLongitude());
        imovelDest.put(Columns.FotoPrincipal, imoveisBase.getUrlFotoPrincipal());

        return imovelDest;
    }

    public Date getDataAtualizacao() {
        if (dataAtualizacao == null) {
            return null;
        }
        // Strips the "/Date(" prefix and the ")/" suffix and reads the rest as milliseconds since
        // the epoch, so "/Date(1000)/" becomes 1000 ms. Any leftover text, such as an offset after
        // the digits, makes Long.parseLong throw NumberFormatException.
        String date = dataAtualizacao.replace("/Date(", "").replace(")/", "");
        return new Date(Long.parseLong(date));
    }

    /**
     * Prefers the update date and falls back to the registration date, putting the elapsed time
     * after the same label.
     */
    public String getDataAtualizacaoTexto() {
        if (getDataAtualizacao() != null)
            return "Atualizado há " + Util.calculateDateDifference(getDataAtualizacao());
        else
            return "Atualizado há " + Util.calculateDateDifference(getDataCadastro());
    }

    public Date getDataCadastro() {
        if (dataCadastro == null) {
            return null;
        }
        String date = dataCadastro.replace("/Date(", "").replace(")/", "");
        return new Date(Long.parseLong(date));
    }

    public String getHomePhoto() {
        if (getImovel() != null)
            return getImovel().getHomePhoto("_gg");

        return getCampanha().getHomePhoto("_grande");
    }

    public String getId() {
        return id;
    }

    public Imovel getImovel() {
        return imovel;
    }

    /**
     * Reads only imovel, unlike the display getters, so this and getLongitude need imovel to be
     * set even when campanha is present.
     */
    public double getLatitude() {
        return getImovel().getCoordinates().getLatitude();
    }

    public double getLongitude() {
        return getImovel().getCoordinates().getLongitude();
    }

    public String getOrigem() {
        return origem;
    }

    /**
     * A listing's value is picked by its rent flag. A campaign always uses getValor(false) and
     * shows "sob consulta" instead when that value is 0.
     */
    public String getPrice() {
        if (getImovel() != null)
            return GlobalUtil.formatarValor(getImovel().getValor(getImovel().isForRent()));

        if (getCampanha().getValor(false) == 0)
            return "sob consulta";
        return GlobalUtil.formatarValor(getCampanha().getValor(false));
    }

    public String getSubTipo() {
        if (getImovel() != null)
            return getImovel().getSubTipo();

        return getCampanha().getSubTipo();
    }

    public String getTipo() {
        return tipo;
    }

    public String getTransacao() {
        return transacao;
    }

    public boolean isContatado() {
        return contado;
    }

    public boolean isVisitado() {
        return visitado;
    }

    public void setAvaliacao(String avaliacao) {
        this.avaliacao = avaliacao;
    }

    public void setCampanha(Campanha campanha) {
        this.campanha = campanha;
    }

    public void setContatado(boolean contado) {
        this.contado = contado;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImovel(Imovel imovel) {
        this.imovel = imovel;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTransacao(String transacao) {
        this.transacao = transacao;
    }

    public void setVisitado(boolean visitado) {
        this.visitado = visitado;
    }

    /**
     * Column names used by getContentValues for the local row; FavoritoID maps to oferta_id.
     */
    public static class Columns {
        public static final String Longitude = "longitude";
        public static final String Latitude = "latitude";
        public static final String FotoPrincipal = "url_foto_principal";
        public static final String FavoritoID = "oferta_id";
    }
}
