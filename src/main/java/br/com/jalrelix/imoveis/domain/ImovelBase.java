/*
 * Holds the listing fields shared by property records. Gson fills them through the SerializedName
 * aliases, and Android parcels carry them between components. The getters add derived values:
 * photo URLs with the "{tipo}" size placeholder filled in, a share URL, an area fallback, a parsed
 * update date, and listing and transaction labels. Several methods branch on whether the runtime
 * object is a Campanha or an Imovel, and Imovel overrides getArea, getDescription, getValor and
 * getValorMetroQuadrado. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package br.com.jalrelix.imoveis.domain;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImovelBase implements Parcelable {

    /**
     * Lower-case path segment that getSharedUrl uses for every object that is not a Campanha.
     */
    public static final String OFFER = "oferta";
    /**
     * Base that getSharedUrl prepends when no url came from the payload; the path built after it
     * ends in "/ficha/ID-" plus a code.
     */
    public static final String URL_PREFIX = "https://www.property-portal.example/";

    /**
     * Rebuilds a plain ImovelBase through the Parcel constructor; Imovel declares its own CREATOR
     * so that its extra fields are read too.
     */
    public static final Parcelable.Creator<ImovelBase> CREATOR = new Parcelable.Creator<ImovelBase>() {
        @Override
        public ImovelBase createFromParcel(Parcel source) {
            return new ImovelBase(source);
        }

        @Override
        public ImovelBase[] newArray(int size) {
            return new ImovelBase[size];
        }
    };
    /**
     * Public fields carry a SerializedName that names their payload key. Fields without an alias
     * (bathrooms, favorite, metadata, whatsappNumber, codigo, isContacted, tourVideo) are filled
     * only through setters or the parcel.
     */
    @SerializedName("AreaTotal")
    public long totalArea;
    @SerializedName("AreaUtil")
    public long usableArea;
    @SerializedName("Categoria")
    public String categoria;
    @SerializedName("Cliente")
    public Cliente client;
    @SerializedName("CodInternoImobiliaria")
    public String codInternoImobiliaria;
    @SerializedName("Coordenadas")
    public Coordinates coordinates;
    @SerializedName("DataAtualizacao")
    public String updateDate;
    @SerializedName("Dormitorios")
    public int rooms;
    @SerializedName("Endereco")
    public Address address;
    @SerializedName("Fotos")
    public List<HomePhoto> photos;
    @SerializedName("IndicadorVenda")
    public boolean isForSale;
    @SerializedName("SubtipoImovel")
    public String subTipo;
    @SerializedName("SubTipoOferta")
    public String subTipoOferta;
    @SerializedName("Suites")
    public int suites;
    @SerializedName("Url")
    public String url;
    @SerializedName("UrlPin")
    public String urlPin;
    @SerializedName("Vagas")
    public int vagas;
    @SerializedName("ValorMetroQuadrado")
    public String valorMetroQuadrado;
    @SerializedName(value = "Videos")
    public List<Video> videos;
    /**
     * Link do vídeo do Tour
     */
    public String tourVideo;
    @SerializedName("AnoConstrucao")
    private int constructionYear;
    @SerializedName("Caracteristicas")
    private List<String> features;
    @SerializedName("CaracteristicasComum")
    private List<String> commomAreaFeatures;
    @SerializedName(value = "QtdAndar")
    private int floorCount;
    private boolean isContacted;
    /**
     * Id do imóvel nos listings
     */
    @SerializedName("IDListingsv4")
    private String listingId;
    private int bathrooms;
    private boolean favorite;
    @SerializedName("OfertaNova")
    private boolean newOffer;
    private ImovelMetadata metadata;
    private String whatsappNumber;
    private int codigo;

    public ImovelBase() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel, so reordering or adding a
     * field on only one side shifts every later value. tourVideo, isContacted and videos are not
     * parceled, so they arrive as null or false. Cliente, Coordinates and Address travel as
     * Serializable objects.
     */
    public ImovelBase(Parcel in) {
        this.totalArea = in.readLong();
        this.usableArea = in.readLong();
        this.categoria = in.readString();
        this.client = (Cliente) in.readSerializable();
        this.codInternoImobiliaria = in.readString();
        this.coordinates = (Coordinates) in.readSerializable();
        this.updateDate = in.readString();
        this.rooms = in.readInt();
        this.address = (Address) in.readSerializable();
        this.photos = in.createTypedArrayList(HomePhoto.CREATOR);
        this.isForSale = in.readByte() != 0;
        this.subTipo = in.readString();
        this.subTipoOferta = in.readString();
        this.suites = in.readInt();
        this.url = in.readString();
        this.urlPin = in.readString();
        this.vagas = in.readInt();
        this.valorMetroQuadrado = in.readString();
        this.newOffer = in.readByte() != 0;
        this.codigo = in.readInt();
        this.features = in.createStringArrayList();
        this.commomAreaFeatures = in.createStringArrayList();
        this.floorCount = in.readInt();
        this.constructionYear = in.readInt();
        this.listingId = in.readString();
        this.favorite = in.readByte() != 0;
        // Uses ImovelMetadata's class loader to resolve the parcelable. A null written by
        // writeParcelable comes back as null.
        this.metadata = in.readParcelable(ImovelMetadata.class.getClassLoader());
        this.whatsappNumber = in.readString();
        this.bathrooms = in.readInt();
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Falls back to total area only when usable area is exactly 0. For example, usable 0 and total
     * 120 gives 120. Imovel reverses this preference for the "rural" type.
     */
    public long getArea() {
        long area = getUsableArea();
        if (area == 0) {
            area = getTotalArea();
        }
        return area;
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public String getCategoria() {
        return categoria;
    }

    public Cliente getClient() {
        return client;
    }

    public String getCodInternoImobiliaria() {
        return codInternoImobiliaria;
    }

    public int getCodigo() {
        return this.codigo;
    }

    public List<String> getCommomAreaFeatures() {
        return commomAreaFeatures;
    }

    public int getConstructionYear() {
        return constructionYear;
    }

    /**
     * Returns a new empty Coordinates instead of null, so getLocation can read latitude and
     * longitude directly. The new object is not stored, so each call creates another.
     */
    public Coordinates getCoordinates() {
        return (coordinates == null) ? new Coordinates() : coordinates;
    }

    /**
     * Always null here; Imovel returns its own description field.
     */
    public String getDescription() {
        return null;
    }

    public List<String> getFeatures() {
        return features;
    }

    public int getFloorCount() {
        return floorCount;
    }

    /**
     * Picks the first photo flagged principal and falls back to the first photo in the list. It
     * then fills the placeholder with "_gg" and escapes spaces. For example, "a/{tipo} b.jpg"
     * becomes "a/_gg%20b.jpg". A null photo list gives "".
     */
    public String getFotoPrincipal() {
        String fotoPrincipal = "";
        List<HomePhoto> fotos = this.photos;
        if(fotos == null) {
            return fotoPrincipal;
        }
        for(HomePhoto foto: photos) {
            if(foto.isPrincipal()) {
                fotoPrincipal = foto.getUrlImagem();
                break;
            }
        }

        // Reached when no photo is principal or the principal one has an empty URL. An empty list
        // leaves the result empty.
        if(fotoPrincipal == null || fotoPrincipal.isEmpty()) {
            if(!this.photos.isEmpty()) {
                fotoPrincipal = this.photos.get(0).getUrlImagem();
            }
        }

        if(fotoPrincipal == null) {
            fotoPrincipal = "";
        }

        return fotoPrincipal.replace("{tipo}", "_gg").replace(" ", "%20");
    }

    public String getHomePhoto() {
        return getHomePhoto("_gg");
    }

    /**
     * Uses the first photo whatever its principal flag, unlike getFotoPrincipal. A null or empty
     * list gives "".
     */
    public String getHomePhoto(String type) {
        return (this.getPhotos() != null && this.getPhotos().size() > 0) ? this.getPhotos().get(0).getUrlImagem().replace("{tipo}", type) : "";
    }

    /**
     * Builds one Uri per photo in list order. The size is trimmed and prefixed with an underscore,
     * so " gg " turns "x{tipo}.jpg" into "x_gg.jpg". A null or blank size removes the placeholder,
     * giving "x.jpg".
     */
    public List<Uri> getImagesOfSize(String imageSize) {
        List<Uri> photosUri = new ArrayList<>();
        if (imageSize != null && imageSize.trim().length() != 0) {
            imageSize = "_" + imageSize.trim();
        } else {
            imageSize = "";
        }
        if (this.getPhotos() == null) {
            return photosUri;
        }
        for (HomePhoto photo : this.getPhotos()) {
            photosUri.add(Uri.parse(photo.getUrlImagem().replace("{tipo}", imageSize)));
        }
        return photosUri;
    }

    /**
     * Same URLs as getImagesOfSize, converted back to strings through Uri.toString.
     */
    public List<String> getImagesUrlOfSize(String imageSize) {
        List<Uri> photosUri = getImagesOfSize(imageSize);
        List<String> photosUrls = new ArrayList<>();
        for (Uri image : photosUri) {
            photosUrls.add(image.toString());
        }
        return photosUrls;
    }

    public String getListingId() {
        return listingId;
    }

    /**
     * Classifies the listing as "DEVELOPMENT" only for a Campanha and as "USED" for everything
     * else, including Imovel.
     */
    public String getListingType() {
        String listingType;
        if (this instanceof Campanha) {
            listingType = "DEVELOPMENT";
        } else {
            listingType = "USED";
        }
        return listingType;
    }

    /**
     * The provider name is empty because the Location only carries coordinates. With no
     * coordinates it holds whatever an empty Coordinates reports.
     */
    public Location getLocation() {
        Location locationProvider = new Location("");
        locationProvider.setLatitude(getCoordinates().getLatitude());
        locationProvider.setLongitude(getCoordinates().getLongitude());
        return locationProvider;
    }

    public ImovelMetadata getMetadata() {
        return metadata;
    }

    public List<HomePhoto> getPhotos() {
        return photos;
    }

    public int getRooms() {
        return rooms;
    }

    /**
     * A non-empty url from the payload or setUrl wins. Otherwise the link is assembled from
     * URL_PREFIX, the offer segment and an id.
     */
    public String getSharedUrl() {
        if(!TextUtils.isEmpty(url)) {
            return url;
        }
        String url = URL_PREFIX;
        int id;
        String tipoOferta;
        // A Campanha uses its campaign code and the "lancamento" segment. Every other object uses
        // getCodigo, which Imovel overrides to return its id.
        if (this instanceof Campanha) {
            id = ((Campanha) this).getCodCampanha();
            tipoOferta = "LANCAMENTO".toLowerCase();
        } else {
            id = getCodigo();
            tipoOferta = OFFER;
        }

        // Example: an Imovel with id 123, or a plain ImovelBase with codigo 123, gives URL_PREFIX +
        // "oferta/ficha/ID-123", and a Campanha gives "lancamento/ficha/ID-" plus its campaign code.
        url += tipoOferta + "/ficha/ID-" + id;

        return url;
    }

    public String getSubTipo() {
        // For a category containing "cobertura" (any case), the category text replaces "Padrão" in
        // the subtype. For example, category "Cobertura Duplex" with subtype "Apartamento Padrão"
        // gives "Apartamento Cobertura Duplex". Other categories return subTipo unchanged.
        if (categoria != null && categoria.toLowerCase(Locale.getDefault()).contains("cobertura")) {
            return subTipo.replace("Padrão", categoria);
        }
        return subTipo;
    }

    public String getSubTipoOferta() {
        return subTipoOferta;
    }

    public int getSuites() {
        return suites;
    }

    public long getTotalArea() {
        return totalArea;
    }

    public String getTourVideo() {
        return tourVideo;
    }
    /**
     * "RENTAL" only for an Imovel whose isForRent is true. Season-rent-only Imovel objects and all
     * other types get "SALE".
     */
    public String getTransactionType() {
        String transactionType;
        if (this instanceof Imovel && ((Imovel) this).isForRent()) {
            transactionType = "RENTAL";
        } else {
            transactionType = "SALE";
        }
        return transactionType;
    }

    /**
     * Expects the "/Date(millis)/" wrapper. Stripping it leaves the epoch milliseconds, so
     * "/Date(1500000000000)/" gives new Date(1500000000000L). A null value gives null, and any
     * non-numeric remainder makes Long.parseLong throw NumberFormatException.
     */
    public Date getUpdateDate() {
        return updateDate != null ? new Date(Long.parseLong(updateDate.replace("/Date(", "").replace(")/", ""))) : null;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Unlike getFotoPrincipal, the loop does not break, so the last principal photo wins. There is
     * no fallback to the first photo, and the placeholder becomes "_m". With no principal photo
     * the result is "".
     */
    public String getUrlFotoPrincipal() {
        String fotoPrincipal = "";
        if (this.photos == null) {
            return fotoPrincipal;
        }
        for (HomePhoto foto : this.photos) {
            if (foto.isPrincipal()) {
                fotoPrincipal = foto.getUrlImagem();
            }
        }
        return (fotoPrincipal != null ? fotoPrincipal : "").replace("{tipo}", "_m").replace(" ", "%20");
    }

    public String getUrlPin() {
        return urlPin;
    }

    /**
     * The base returns 0.0; Imovel returns its rent price when forRent is true and its sale price
     * otherwise.
     */
    public double getValor(boolean forRent) {
        return 0.0;
    }

    public long getUsableArea() {
        return usableArea;
    }

    public int getVagas() {
        return vagas;
    }

    /**
     * Raw string from the payload; Imovel computes a price-per-area fallback when this is null or
     * empty.
     */
    public String getValorMetroQuadrado() {
        return this.valorMetroQuadrado;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public boolean isContacted() {
        return isContacted;
    }

    /**
     * Case-insensitive match on "destaque" only. Super-highlighted listings are detected
     * separately, and Imovel checks both flags to choose its pin colour.
     */
    public boolean isDestaque() {
        return getSubTipoOferta() != null && getSubTipoOferta().equalsIgnoreCase("destaque");
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isForSale() {
        return isForSale;
    }

    /**
     * Accepts both the joined "superdestaque" and the underscored "SUPER_DESTAQUE" spellings,
     * ignoring case.
     */
    public boolean isSuperDestaque() {
        return getSubTipoOferta() != null
                && (getSubTipoOferta().equalsIgnoreCase("superdestaque")
                || getSubTipoOferta().equalsIgnoreCase("SUPER_DESTAQUE"));
    }

    /**
     * Mirrors the "OfertaNova" payload flag, which is also carried through the parcel.
     */
    public boolean ofertaNova() {
        return newOffer;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBathrooms(int bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public void setClient(Cliente client) {
        this.client = client;
    }

    /**
     * @param codInternoImobiliaria código interno do imóvel na imobiliária
     */
    public void setCodInternoImobiliaria(String codInternoImobiliaria) {
        this.codInternoImobiliaria = codInternoImobiliaria;
    }

    /**
     * Atributo para exibição do número do imóvel
     *
     * @param codigo Inteiro que representa o codigo do imóvel
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setCommomAreaFeatures(List<String> commomAreaFeatures) {
        this.commomAreaFeatures = commomAreaFeatures;
    }

    public void setConstructionYear(int constructionYear) {
        this.constructionYear = constructionYear;
    }

    public void setContacted(boolean contacted) {
        isContacted = contacted;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public void setForSale(boolean forSale) {
        isForSale = forSale;
    }

    public void setListingId(String id) {
        listingId = id;
    }

    public void setMetadata(ImovelMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Atribui fotos
     *
     * @param photos lista de fotos do imóvel
     */
    public void setPhotos(List<HomePhoto> photos) {
        this.photos = photos;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public void setSubTipoOferta(String subTipoOferta) {
        this.subTipoOferta = subTipoOferta;
    }

    public void setSuites(int suites) {
        this.suites = suites;
    }

    public void setTotalArea(long totalArea) {
        this.totalArea = totalArea;
    }

    public void setTourVideo(String tourVideo) {
        this.tourVideo = tourVideo;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the field that getUrlPin returns, despite the different method name.
     */
    public void setUrlImagemPin(String urlPin) {
        this.urlPin = urlPin;
    }

    public void setUsableArea(long usableArea) {
        this.usableArea = usableArea;
    }

    public void setVagas(int vagas) {
        this.vagas = vagas;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Imovel calls this first and then appends its own fields, so this order is the prefix both
     * constructors depend on. Any new field needs a write here and a read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.totalArea);
        dest.writeLong(this.usableArea);
        dest.writeString(this.categoria);
        dest.writeSerializable(this.client);
        dest.writeString(this.codInternoImobiliaria);
        dest.writeSerializable(this.coordinates);
        dest.writeString(this.updateDate);
        dest.writeInt(this.rooms);
        dest.writeSerializable(this.address);
        // Paired with createTypedArrayList using HomePhoto.CREATOR, so a null list comes back as
        // null.
        dest.writeTypedList(this.photos);
        dest.writeByte(this.isForSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.subTipo);
        dest.writeString(this.subTipoOferta);
        dest.writeInt(this.suites);
        dest.writeString(this.url);
        dest.writeString(this.urlPin);
        dest.writeInt(this.vagas);
        dest.writeString(this.valorMetroQuadrado);
        dest.writeByte(this.newOffer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.codigo);
        // Paired with createStringArrayList, and both feature lists keep their order.
        dest.writeStringList(this.features);
        dest.writeStringList(this.commomAreaFeatures);
        dest.writeInt(this.floorCount);
        dest.writeInt(this.constructionYear);
        dest.writeString(this.listingId);
        dest.writeByte(favorite ? (byte) 1 : (byte) 0);
        // The flags are passed through so the nested metadata object is written under the same
        // write rules as this object.
        dest.writeParcelable(this.metadata, flags);
        dest.writeString(this.whatsappNumber);
        dest.writeInt(this.bathrooms);
    }

}
