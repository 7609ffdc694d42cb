/*
 * Models a launch campaign listing built on ImovelBase. Gson fills it from JSON through the
 * serialized names, and it travels between Android components as a Parcelable. Most numeric
 * attributes come as a minimum/maximum pair. The single-value overrides pick one number from each
 * pair: the maximum, else the minimum, else the base class value. The range getters turn the same
 * pair into text through formatRangeInformation. The price is the minimum sale price, and the
 * work-stage description selects a color resource. The parcel writer and the Parcel constructor
 * both handle the superclass first, then the fields in one shared order.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;

import app.logging3.AppLog;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.util.GlobalUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Campanha extends ImovelBase {

    @SerializedName("AreaMaxima")
    private long maxArea;

    @SerializedName("AreaMinima")
    private long minArea;

    /**
     * Boxed so that a missing code can stay null; getCodigo and the parcel writer both turn null
     * into 0.
     */
    @SerializedName("CodigoCampanha")
    private Integer codCampanha;

    @SerializedName("CodigoCampanhaImovel")
    private int codCampanhaImovel;

    @SerializedName("Descricao")
    private String description;

    @SerializedName("EstagioObra")
    public String estagioObra;

    @SerializedName("DescricaoEstagioObra")
    private String descricaoEstagioObra;

    @SerializedName("DormitoriosMaxima")
    private int maxRooms;

    @SerializedName("DormitoriosMinima")
    private int minRooms;

    @SerializedName("Empreendimento")
    private String enterprise;

    @SerializedName("PrecoVendaMaximo")
    private double sellPriceMax;

    @SerializedName("PrecoVendaMinimo")
    private double sellPriceMin;

    @SerializedName("SuitesMaxima")
    private int maxSuites;

    @SerializedName("SuitesMinima")
    private int minSuites;

    @SerializedName("VagasMaxima")
    private int maxParkingLots;

    @SerializedName("VagasMinima")
    private int minParkingLots;

    private int maxBathrooms;

    private int minBathrooms;

    @Override
    public int getCodigo() {
        // A campaign without a code reports 0 instead of failing on unboxing.
        if (codCampanha == null) {
            return 0;
        }
        return codCampanha;
    }

    @ColorRes
    public int getCorEstagioObra() {
        try {
            // Matching ignores case, using the device locale. Any text other than the three known
            // stages gets the transparent stripe color. A null description fails here, is logged,
            // and is rethrown as a RuntimeException.
            switch (descricaoEstagioObra.toLowerCase(Locale.getDefault())) {
                case "na planta":
                    return R.color.purple_dark;
                case "em obras":
                    return R.color.purple_light;
                case "pronto":
                    return R.color.brown;
                default:
                    return R.color.tarja_transparente;
            }
        } catch (Exception e) {
            AppLog.forest.errorThrowable(e);
            throw new RuntimeException("Estágio da obra inválido");
        }
    }

    /**
     * Picks one count for display: the maximum when positive, else the minimum when positive, else
     * super.getRooms(). For min 2 and max 4 it returns 4; for min 2 and max 0 it returns 2; with
     * both at 0 it uses the base class value.
     */
    @Override
    public int getRooms() {
        int rooms = getMinRooms();
        if (getMaxRooms() > 0) {
            rooms = getMaxRooms();
        } else if (rooms <= 0) {
            rooms = super.getRooms();
        }
        return rooms;
    }

    /**
     * Text form of the same pair, so min 2 and max 4 give "2 a 4".
     */
    public String getRoomsRange() {
        return formatRangeInformation(getMinRooms(), getMaxRooms(), super.getRooms());
    }

    /**
     * Same order as getRooms: maximum, then minimum, then the base class suites.
     */
    @Override
    public int getSuites() {
        int suites = getMinSuites();
        if (getMaxSuites() > 0) {
            suites = getMaxSuites();
        } else if (suites <= 0) {
            suites = super.getSuites();
        }
        return suites;
    }

    public String getSuitesRange() {
        return formatRangeInformation(getMinSuites(), getMaxSuites(), super.getSuites());
    }

    /**
     * Same selection order as getRooms, on long values for area.
     */
    @Override
    public long getUsableArea() {
        long area = getMinArea();
        if (getMaxArea() > 0) {
            area = getMaxArea();
        } else if (area <= 0) {
            area = super.getUsableArea();
        }
        return area;
    }

    /**
     * Area as text: min 50 and max 80 give "50 a 80". When neither bound yields text, it falls
     * back to the base usable area.
     */
    public String getAreaUtilString() {
        return formatRangeInformation(getMinArea(), getMaxArea(), super.getUsableArea());
    }

    /**
     * Same maximum, then minimum, then base class order as getRooms.
     */
    @Override
    public int getVagas() {
        int parkingLots = getMinParkingLots();
        if (getMaxParkingLots() > 0) {
            parkingLots = getMaxParkingLots();
        } else if (parkingLots <= 0) {
            parkingLots = super.getVagas();
        }
        return parkingLots;
    }

    public String getVagasRange() {
        return formatRangeInformation(getMinParkingLots(), getMaxParkingLots(), super.getVagas());
    }

    @Override
    public String getValorMetroQuadrado() {
        // not implemented
        return null;
    }

    /**
     * Falls back to super.getBathrooms() when neither bathroom bound is positive.
     */
    public String getBathroomsRange() {
        return formatRangeInformation(getMinBathrooms(), getMaxBathrooms(), super.getBathrooms());
    }

    /**
     * Traces: (2,4) gives "2 a 4", (0,4) gives "4", (3,3) gives "3", (5,3) gives "5". (0,0) with
     * base 2 gives "2", and (0,0) with base 0 gives the empty string. A range is written only when
     * a positive max is strictly above min.
     */
    private String formatRangeInformation(long min, long max, long baseOption) {
        StringBuilder builder = new StringBuilder();
        if (max > 0 && max > min) {
            if (min > 0) builder.append(min);
            // The separator is appended only after a minimum was written, so a zero minimum never
            // leaves a leading " a ".
            if (builder.length() > 0) builder.append(" a ");
            builder.append(max);
        } else if (min > 0) {
            builder.append(min);
        }
        // Checked after both branches, so the base value is used only when the pair produced no
        // text at all.
        if (builder.length() == 0 && baseOption > 0) {
            builder.append(baseOption);
        }
        return builder.toString();
    }

    /**
     * The usableArea flag is not consulted; the result is always the minimum sale price.
     */
    @Override
    public double getValor(boolean usableArea) {
        return getPriceDouble();
    }

    /**
     * The campaign's single price is the lower bound of its range; sellPriceMax is not read here.
     */
    public double getPriceDouble() {
        return getSellPriceMin();
    }

    public Integer getCodCampanha() {
        return codCampanha;
    }

    public int getCodCampanhaImovel() {
        return codCampanhaImovel;
    }

    public String getDescricaoEstagioObra() {
        return descricaoEstagioObra;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getEnterprise() {
        return enterprise;
    }

    /**
     * Builds a new Location with an empty provider name from the base class coordinates on each
     * call. Changes made to the returned object do not reach this campaign.
     */
    @Override
    public Location getLocation() {
        Location location = new Location("");
        location.setLatitude(getCoordinates().getLatitude());
        location.setLongitude(getCoordinates().getLongitude());
        return location;
    }

    public long getMaxArea() {
        return maxArea;
    }

    public int getMaxBathrooms() {
        return maxBathrooms;
    }

    public int getMaxParkingLots() {
        return maxParkingLots;
    }

    public int getMaxRooms() {
        return maxRooms;
    }

    public int getMaxSuites() {
        return maxSuites;
    }

    public long getMinArea() {
        return minArea;
    }

    public int getMinBathrooms() {
        return minBathrooms;
    }

    public int getMinParkingLots() {
        return minParkingLots;
    }

    public int getMinRooms() {
        return minRooms;
    }

    public int getMinSuites() {
        return minSuites;
    }

    /**
     * A positive price is formatted by GlobalUtil.formatarValor. Zero or a negative price yields
     * the localized on-request label, which is the only case that reads the context.
     */
    public String getPrice(Context context) {
        double price = getPriceDouble();
        if (price > 0d) {
            return GlobalUtil.formatarValor(price);
        }
        return context.getString(R.string.lbl_on_request);
    }

    public double getSellPriceMax() {
        return sellPriceMax;
    }

    public double getSellPriceMin() {
        return sellPriceMin;
    }

    public void setCodCampanha(int code) {
        this.codCampanha = code;
    }

    public void setCodCampanhaImovel(int code) {
        this.codCampanhaImovel = code;
    }

    public void setDescricaoEstagioObra(String descricaoEstagioObra) {
        this.descricaoEstagioObra = descricaoEstagioObra;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public void setMaxArea(long maxArea) {
        this.maxArea = maxArea;
    }

    public void setMaxBathrooms(int maxBathrooms) {
        this.maxBathrooms = maxBathrooms;
    }

    public void setMaxParkingLots(int maxParkingLots) {
        this.maxParkingLots = maxParkingLots;
    }

    public void setMaxRooms(int maxRooms) {
        this.maxRooms = maxRooms;
    }

    public void setMaxSuites(int maxSuites) {
        this.maxSuites = maxSuites;
    }

    public void setMinArea(long minArea) {
        this.minArea = minArea;
    }

    public void setMinBathrooms(int minBathrooms) {
        this.minBathrooms = minBathrooms;
    }

    public void setMinParkingLots(int minParkingLots) {
        this.minParkingLots = minParkingLots;
    }

    public void setMinRooms(int minRooms) {
        this.minRooms = minRooms;
    }

    public void setMinSuites(int minSuites) {
        this.minSuites = minSuites;
    }

    public void setSellPriceMax(double sellPriceMax) {
        this.sellPriceMax = sellPriceMax;
    }

    public void setSellPriceMin(double sellPriceMin) {
        this.sellPriceMin = sellPriceMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Superclass data goes first, then each field in the order the Parcel constructor reads them
     * back. Changing one side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.maxArea);
        dest.writeLong(this.minArea);
        // A null campaign code is written as 0, so after a round trip it comes back as 0 instead
        // of null; getCodigo reports both cases the same way.
        dest.writeInt(this.codCampanha == null ? 0 : this.codCampanha);
        dest.writeInt(this.codCampanhaImovel);
        dest.writeString(this.description);
        dest.writeString(this.descricaoEstagioObra);
        dest.writeInt(this.maxRooms);
        dest.writeInt(this.minRooms);
        dest.writeString(this.enterprise);
        dest.writeDouble(this.sellPriceMax);
        dest.writeDouble(this.sellPriceMin);
        dest.writeInt(this.maxSuites);
        dest.writeInt(this.minSuites);
        dest.writeInt(this.maxParkingLots);
        dest.writeInt(this.minParkingLots);
        dest.writeInt(this.maxBathrooms);
        dest.writeInt(this.minBathrooms);
    }

    public Campanha() {
    }

    /**
     * super(in) must run first to consume the base class's share of the parcel before this class's
     * fields are read in the writer's order.
     */
    public Campanha(Parcel in) {
        super(in);
        this.maxArea = in.readLong();
        this.minArea = in.readLong();
        this.codCampanha = in.readInt();
        this.codCampanhaImovel = in.readInt();
        this.description = in.readString();
        this.descricaoEstagioObra = in.readString();
        this.maxRooms = in.readInt();
        this.minRooms = in.readInt();
        this.enterprise = in.readString();
        this.sellPriceMax = in.readDouble();
        this.sellPriceMin = in.readDouble();
        this.maxSuites = in.readInt();
        this.minSuites = in.readInt();
        this.maxParkingLots = in.readInt();
        this.minParkingLots = in.readInt();
        this.maxBathrooms = in.readInt();
        this.minBathrooms = in.readInt();
    }

    /**
     * Lets Android rebuild campaigns from parcels through the Parcel constructor.
     */
    public static final Parcelable.Creator<Campanha> CREATOR = new Parcelable.Creator<Campanha>() {
        @Override
        public Campanha createFromParcel(Parcel source) {
            return new Campanha(source);
        }

        @Override
        public Campanha[] newArray(int size) {
            return new Campanha[size];
        }
    };
}
