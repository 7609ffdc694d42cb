package br.com.jalrelix.imoveis.domain;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.util.GlobalUtil;

import com.google.gson.annotations.SerializedName;

/**
 * Classe responsável por definir os atributos mapeados de um imóvel
 */
public class Imovel extends ImovelBase {

    /**
     * Android finds CREATOR on the concrete class, so this one hides ImovelBase.CREATOR and
     * rebuilds the subclass fields as well.
     */
    public static final Parcelable.Creator<Imovel> CREATOR = new Parcelable.Creator<Imovel>() {
        @Override
        public Imovel createFromParcel(Parcel source) {
            return new Imovel(source);
        }

        @Override
        public Imovel[] newArray(int size) {
            return new Imovel[size];
        }
    };
    /**
     * Each SerializedName value is the key this field has in the incoming payload. Renaming the Java
     * field is harmless, but changing the alias is not.
     */
    @SerializedName("CodImobiliaria")
    private int realStateId;
    @SerializedName("CodImovel")
    private int id;
    @SerializedName("IndicadorLocacao")
    private boolean isForRent;
    @SerializedName("Observacao")
    private String description;
    @SerializedName("PrecoCondominio")
    private double condoPrice;
    @SerializedName("PrecoLocacao")
    private double precoLocacao;
    @SerializedName("PrecoVenda")
    private double precoVenda;
    @SerializedName("TipoImovel")
    private String type;

    @SerializedName("ValorIPTU")
    private double iptuValue;

    @SerializedName("ZapID")
    private String zapId;

    @SerializedName("IndDistrato")
    private boolean indDistrato;

    @SerializedName("IndIsentoCondominio")
    private boolean isentoCondominio;

    @SerializedName("IndicadorLocacaoTemporada")
    private boolean isSeasonRent;

    public Imovel() {
    }

    /**
     * Método responsável por formatar o valor do Condomínio
     * para um valor que possa ser visível para o usuário
     *
     * @return valor do condomínio formatado
     */
    public String formatCondoPrice() {
        return GlobalUtil.formatarValor(getCondoPrice());
    }

    /**
     * Método responsável por formatar o valor do IPTU
     * para um valor que possa ser visível para o usuário
     *
     * @return valor do iptu formatado
     */
    public String formatIptuValue() {
        return GlobalUtil.formatarValor(getIptuValue());
    }

    /**
     * Rural listings prefer total area and other types prefer usable area. Either one falls back
     * to the other when it is 0. Example: usable 80 and total 120 give 120 for "rural" and 80
     * otherwise. A null type counts as non-rural.
     */
    @Override
    public long getArea() {
        long area;
        if (getType() != null && getType().equalsIgnoreCase("rural")) {
            area = getTotalArea();
            if (area == 0) {
                area = getUsableArea();
            }
        } else {
            area = getUsableArea();
            if (area == 0) {
                area = getTotalArea();
            }
        }
        return area;
    }

    /**
     * Returns id, not the codigo field of ImovelBase, so setCodigo has no effect on this value for
     * an Imovel.
     */
    @Override
    public int getCodigo() {
        return this.id;
    }

    public double getCondoPrice() {
        return this.condoPrice;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * @return Inteiro que representa o codigo do imóvel
     */
    public int getId() {
        return this.id;
    }

    /**
     * @return codigo do imóvel como String
     */
    public String getIdString() {
        return String.valueOf(this.id);
    }

    public double getIptuValue() {
        return this.iptuValue;
    }

    public boolean getIsentoCondominio() {
        return isentoCondominio;
    }

    /**
     * Never null. When coordinates are missing, getCoordinates supplies a new Coordinates, so no
     * null check is needed here.
     */
    @Override
    public Location getLocation() {
        Location locationProvider = new Location("");
        locationProvider.setLatitude(getCoordinates().getLatitude());
        locationProvider.setLongitude(getCoordinates().getLongitude());
        return locationProvider;
    }

    /**
     * Método responsável por retornar o preço do imóvel
     * levando em consideração o tipo de oferta
     *
     * @param typeDeal oferta do imóvel (venda ou locacao)
     * @return preço de venda ou locação
     */
    public double getPrecoDouble(String typeDeal) {

        // typeDeal must not be null and is matched case-sensitively against "Venda" and "Locacao".
        // Season rent counts as rent.
        if (typeDeal.equals("Venda") && this.isForSale()) {
            return this.precoVenda;
        } else if ((typeDeal.equals("Locacao") && this.isForRent()) || (typeDeal.equals("Locacao") && this.isSeasonRent())) {
            return this.precoLocacao;
        } else {
            // The requested deal is not offered, so return whatever price the listing has.
            // Example: "Locacao" on a sale-only listing returns precoVenda.
            if (this.isForSale()) {
                return this.precoVenda;
            } else {
                return this.precoLocacao;
            }
        }
    }

    public double getPrecoLocacao() {
        return this.precoLocacao;
    }

    public double getPrecoVenda() {
        return this.precoVenda;
    }

    /**
     * Método responsável por retornar o preço do imóvel
     * levando em consideração o tipo de negócio
     *
     * @param tipoNegocio Ex: Venda, Locacao
     * @return valor de venda ou locação formatado
     */
    public String getPrice(String tipoNegocio) {
        return GlobalUtil.formatarValor(getPrecoDouble(tipoNegocio));
    }

    /**
     * @return Inteiro que representa o codigo da imobiliaria
     */
    public int getRealStateId() {
        return this.realStateId;
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    public int getTipoImovelCor() {
        if (isSuperDestaque() || isDestaque()) {
            return R.color.gray_44;
        }
        return R.color.primary;
    }

    public String getType() {
        return type;
    }

    /**
     * Unlike getPrecoDouble there is no fallback, so this may return 0 when the listing lacks that
     * deal type.
     */
    @Override
    public double getValor(boolean forRent) {
        if (forRent) {
            return getPrecoLocacao();
        } else {
            return getPrecoVenda();
        }
    }

    @Override
    public String getValorMetroQuadrado() {
        String valorM2 =  super.getValorMetroQuadrado();
        // The server-provided value wins. It is computed locally only when that value is null or
        // empty.
        if (valorM2 == null || valorM2.length() == 0) {
            double precoMetroQuadrado = getPrecoVenda();
            // The rent price is consulted only when the sale price is exactly 0.
            if (precoMetroQuadrado == 0) {
                precoMetroQuadrado = getPrecoLocacao();
            }
            // If both prices are 0, the server value is returned unchanged (null or empty).
            if (precoMetroQuadrado > 0) {
                long area = getArea();
                precoMetroQuadrado = area > 0 ? precoMetroQuadrado / area : 0;
                if (precoMetroQuadrado > 0) {
                    valorM2 = GlobalUtil.formatarValor(precoMetroQuadrado);
                } else {
                    valorM2 = null;
                }
            }
        }
        return valorM2;
    }

    public String getZapId() {
        return zapId;
    }

    public boolean isForRent() {
        return isForRent;
    }

    public boolean isIndDistrato() {
        return indDistrato;
    }

    public boolean isSeasonRent() {
        return isSeasonRent;
    }

    public void setCondoPrice(double condoPrice) {
        this.condoPrice = condoPrice;
    }

    /**
     * Atribui descrição ao imóvel
     *
     * @param description String que representa a descrição do imóvel
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setForRent(boolean isForRent) {
        this.isForRent = isForRent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndDistrato(boolean indDistrato) {
        this.indDistrato = indDistrato;
    }

    public void setIptuValue(double iptuValue) {
        this.iptuValue = iptuValue;
    }

    public void setIsentoCondominio(boolean isentoCondominio) {
        this.isentoCondominio = isentoCondominio;
    }

    public void setPrecoLocacao(double precoLocacao) {
        this.precoLocacao = precoLocacao;
    }

    public void setPrecoVenda(double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public void setRealStateId(int realStateId) {
        this.realStateId = realStateId;
    }

    public void setSeasonRent(boolean seasonRent) {
        isSeasonRent = seasonRent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZapId(String zapId) {
        this.zapId = zapId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass block must come first because the Parcel constructor calls super(in)
        // before reading these. Every field below must keep the same order in both methods.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.realStateId);
        dest.writeInt(this.id);
        // Booleans travel as one byte and are read back as != 0.
        dest.writeByte(this.isForRent ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeDouble(this.condoPrice);
        dest.writeDouble(this.precoLocacao);
        dest.writeDouble(this.precoVenda);
        dest.writeString(this.type);
        dest.writeDouble(this.iptuValue);
        dest.writeString(this.zapId);
        dest.writeByte(this.indDistrato ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isentoCondominio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSeasonRent ? (byte) 1 : (byte) 0);
    }

    public Imovel(Parcel in) {
        super(in);
        this.realStateId = in.readInt();
        this.id = in.readInt();
        this.isForRent = in.readByte() != 0;
        this.description = in.readString();
        this.condoPrice = in.readDouble();
        this.precoLocacao = in.readDouble();
        this.precoVenda = in.readDouble();
        this.type = in.readString();
        this.iptuValue = in.readDouble();
        this.zapId = in.readString();
        this.indDistrato = in.readByte() != 0;
        this.isentoCondominio = in.readByte() != 0;
        this.isSeasonRent = in.readByte() != 0;
    }
}
