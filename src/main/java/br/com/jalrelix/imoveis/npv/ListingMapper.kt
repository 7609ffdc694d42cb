/*
 * Converts a core Listing into the legacy Imovel/Campanha domain model. toImovelBase is the entry
 * point: a DEVELOPMENT listing becomes a Campanha, whose ranges come from toLegacyCharacteristics,
 * and any other listing becomes an Imovel, whose prices come from toLegacyPrice. It then fills the
 * fields both share (metadata, client, address, coordinates, media and counts) on whichever object
 * it built. Every method is stateless and reads only the Listing passed in.
 */
package br.com.jalrelix.imoveis.npv

import br.com.jalrelix.imoveis.domain.Address
import br.com.jalrelix.imoveis.domain.Campanha
import br.com.jalrelix.imoveis.domain.Cliente
import br.com.jalrelix.imoveis.domain.Coordinates
import br.com.jalrelix.imoveis.domain.HomePhoto
import br.com.jalrelix.imoveis.domain.Imovel
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.domain.ImovelMetadata
import br.com.jalrelix.imoveis.domain.Telefone
import br.com.jalrelix.imoveis.domain.Video
import br.com.jalrelix.imoveis.npv.entities.LegacyCharacteristics
import br.com.jalrelix.imoveis.npv.entities.LegacyPrice
import br.com.jalrelix.imoveis.npv.entities.LegacyTypes
import com.jalderex.core.domain.entity.listing.Listing
import app.helpers.ApiUtils.maxLongOrZero
import app.util.ScriptUtils.toLongList
import conversions.nullableDouble
import conversions.parseLocalDateTime
import java.time.ZoneOffset

object ListingMapper {

    fun toAddress(listing: Listing): Address {
        val address = Address()
        address.logadouro = listing.address?.street
        // The house number comes from originalAddress, while the other address fields come from
        // the normalized address; a missing number becomes the text "0".
        address.numero = listing.originalAddress?.number ?: "0"
        address.cep = listing.address?.zipCode
        address.bairro = listing.address?.neighborhood
        address.cidade = listing.address?.city
        address.estado = listing.address?.state
        address.zona = listing.address?.zone
        return address
    }

    fun toCampaign(listing: Listing): Campanha {
        val campanha = Campanha()
        val legacyCharacteristics = toLegacyCharacteristics(listing)

        campanha.minSuites = legacyCharacteristics.suitesMinima
        campanha.maxSuites = legacyCharacteristics.suitesMaxima

        campanha.minBathrooms = legacyCharacteristics.bathroomsMinima
        campanha.maxBathrooms = legacyCharacteristics.bathroomsMaxima

        campanha.minArea = legacyCharacteristics.areaMinima
        campanha.maxArea = legacyCharacteristics.areaMaxima

        campanha.minParkingLots = legacyCharacteristics.vagasMinima
        campanha.maxParkingLots = legacyCharacteristics.vagasMaxima

        campanha.minRooms = legacyCharacteristics.dormitoriosMinima
        campanha.maxRooms = legacyCharacteristics.dormitoriosMaxima

        campanha.sellPriceMin = legacyCharacteristics.precoMinima
        campanha.sellPriceMax = legacyCharacteristics.precoMaxima

        val constructionStatus = ConstructionStatusMapper.toLegacyConstructionStatus(listing.constructionStatus)
        campanha.estagioObra = constructionStatus.status
        campanha.descricaoEstagioObra = constructionStatus.description
        campanha.description = listing.description
        // An empty legacyId maps to 0. A non-empty id that is not numeric makes toInt throw
        // NumberFormatException.
        campanha.codCampanha = listing.legacyId.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        campanha.enterprise = listing.title
        return campanha
    }

    fun toClient(listing: Listing): Cliente {
        val account = listing.account
        // The advertiser contact phone takes precedence over the account's primary phone
        val numero = listing.advertiserContact.phones.firstOrNull() ?: account.phones?.primary
        // The DDD is always set empty, so the full phone string goes into the number.
        val ddd = ""
        val telefone = Telefone().apply {
            setDdd(ddd)
            setNumero(numero)
        }
        return Cliente().apply {
            codCliente = account.legacyZapId ?: 0
            accountIdV4 = account.id
            creci = account.licenseNumber
            nome = account.name
            nomeFantasia = account.name
            razaoSocial = account.name
            email = account.emails?.primary ?: ""
            urlLogo = account.logoUrl?.let { ImageUrlMapper.toLogoUrl(it) }
            this.telefone = telefone
        }
    }

    fun toImovel(listing: Listing, legacyTypes: LegacyTypes?): Imovel {
        val imovel = Imovel().apply {
            id = listing.legacyId.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            description = listing.description
        }

        val price = toLegacyPrice(listing)
        imovel.apply {
            precoVenda = price.precoVenda ?: 0.0
            // A season price of exactly zero falls back to the regular rental price
            precoLocacao = if (price.precoTemporada == 0.0) price.precoLocacao ?: 0.0 else price.precoTemporada ?: 0.0
            setForSale(price.indicadorVenda)
            setForRent(price.indicadorLocacao)
            setSeasonRent(price.indicadorLocacaoTemporada)
            condoPrice = price.precoCondominio ?: 0.0
            iptuValue = price.iptu ?: 0.0
            // Exemption is true only when the last pricing info's condo fee parsed to exactly 0.0;
            // see toLegacyPrice.
            isentoCondominio = price.indIsentoCondominio
            type = legacyTypes?.tipoImovel
        }

        return imovel
    }

    fun toImovelBase(listing: Listing): ImovelBase {
        val legacyTypes = toLegacyTypes(listing)
        // The listing type picks the subclass: a DEVELOPMENT gets min/max ranges as a Campanha,
        // and anything else gets single prices as an Imovel.
        val imovelBase = if (listing.listingType == "DEVELOPMENT") toCampaign(listing) else toImovel(listing, legacyTypes)

        return imovelBase.apply {
            // The business type is taken from the last pricing info, so a listing priced for SALE
            // then RENTAL is tagged RENTAL.
            metadata = ImovelMetadata(
                listing.pricingInfos.lastOrNull()?.businessType,
                listing.listingType == "DEVELOPMENT",
                listing.advertiserId,
                listing.campaigns.map { it.stamp },
                listing.account.config,
                unitSubTypes = listing.unitSubTypes,
                unitTypes = listing.unitTypes,
                listingType = listing.listingType,
                listingsCount = listing.listingsCount,
                sourceId = listing.sourceId,
                refListingId = listing.refListingId
            )
            listingId = listing.id
            subTipo = legacyTypes?.subTipoImovel
            categoria = legacyTypes?.estagioImovel ?: ""
            // Total area takes the largest value and usable area the smallest; both fall back to 0
            // when the list is empty.
            totalArea = listing.totalAreas.toLongList().maxOrNull() ?: 0
            usableArea = listing.usableAreas.toLongList().minOrNull() ?: 0
            client = toClient(listing)
            codInternoImobiliaria = listing.externalId
            // Counts keep the largest value, so a listing offering 2 and 3 bedrooms reports 3
            // rooms, and an empty list gives 0.
            rooms = listing.bedrooms.maxOrNull() ?: 0
            subTipoOferta = PublicationTypeMapper.toLegacyPublicationType(listing.publicationType)
            suites = listing.suites.maxOrNull() ?: 0
            bathrooms = listing.bathrooms.maxOrNull() ?: 0
            vagas = listing.parkingSpaces.maxOrNull() ?: 0
            floorCount = listing.floors.maxOrNull() ?: 0
            whatsappNumber = listing.whatsappNumber
            // Amenities are split by externalAmenity: false goes to features and true to
            // common-area features. A null amenity list or a missing group leaves that field null.
            features = listing.amenities?.groupBy { it.externalAmenity }
                ?.get(false)?.map { it.singular }?.toList()
            commomAreaFeatures = listing.amenities?.groupBy { it.externalAmenity }
                ?.get(true)?.map { it.singular }?.toList()
            // The year stays 0 when deliveredAt is absent or does not parse.
            constructionYear = listing.deliveredAt?.parseLocalDateTime()?.year ?: 0
            // An unparseable date yields the text "null"
            updateDate = listing.updatedAt?.let {
                // The parsed local time is read as UTC, so 1970-01-01T00:00:01 becomes "1000".
                it.parseLocalDateTime()?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli().toString()
            }
            address = toAddress(listing)
            coordinates = Coordinates().apply {
                // Coordinates from the normalized address win. The original address point is the
                // fallback, then 0.0.
                latitude = listing.address?.point?.lat ?: listing.originalAddress?.point?.lat ?: 0.0
                longitude = listing.address?.point?.lon ?: listing.originalAddress?.point?.lon ?: 0.0
            }
            // Only IMAGE media become photos, each URL rewritten by ImageUrlMapper, in listing
            // order.
            val imagesUrls = listing
                .medias
                .filter { it.type == "IMAGE" }
                .map { ImageUrlMapper.toImageUrl(it.url) }
                .map { url ->
                    HomePhoto().apply {
                        urlImagem = url
                    }
                }
                .toList()
            // The first photo is marked principal; an empty list has no principal.
            if (imagesUrls.isNotEmpty()) {
                imagesUrls.first().setPrincipal(true)
            }
            photos = imagesUrls

            // Only the first VIDEO medium is flagged true in the Video constructor.
            videos = listing.medias
                .filter { it.type == "VIDEO" }
                .mapIndexed { index, media ->
                    Video(media.url, index == 0)
                }.toList()

            // Only the first VIDEO_TOUR medium is kept, and the field stays null if there is none.
            tourVideo = listing.medias.find { it.type == "VIDEO_TOUR" }?.url

            url = "https://www.listings.example" + listing.link?.href
        }
    }

    /**
     * Keeps input order, one ImovelBase per listing.
     */
    fun toImovelBaseList(listings: List<Listing>): List<ImovelBase> {
        return listings.map { toImovelBase(it) }
    }

    /**
     * Builds the min/max ranges used by toCampaign. Minimums use minOrNull with 0 for an empty
     * list, and maximums go through maxLongOrZero, narrowed to Int except for areas. For example,
     * parkingSpaces [1, 3] gives 1 and 3.
     */
    fun toLegacyCharacteristics(listing: Listing): LegacyCharacteristics {
        val areas = listing.totalAreas.toLongList()
        val garagensMinima = listing.parkingSpaces.minOrNull() ?: 0
        val garagensMaxima = maxLongOrZero(listing.parkingSpaces).toInt()
        val suitesMinima = listing.suites.minOrNull() ?: 0
        val suitesMaxima = maxLongOrZero(listing.suites).toInt()
        val bathroomMinima = listing.bathrooms.minOrNull() ?: 0
        val bathroomMaxima = maxLongOrZero(listing.bathrooms).toInt()
        val roomMinima = listing.bedrooms.minOrNull() ?: 0
        val roomMaxima = maxLongOrZero(listing.bedrooms).toInt()
        val areaMinima = areas.minOrNull() ?: 0L
        val areaMaxima = maxLongOrZero(areas)
        // Prices are gathered across every pricing info, sale and rental alike, and values that
        // fail to parse are dropped by mapNotNull. For example, "300000" and "450000" give
        // 300000.0 and 450000.0, and no parsable price gives 0.0 for both.
        val precoMinima = listing.pricingInfos.mapNotNull { it.price.nullableDouble() }.minOrNull() ?: 0.0
        val precoMaxima = listing.pricingInfos.mapNotNull { it.price.nullableDouble() }.maxOrNull() ?: 0.0
        return LegacyCharacteristics(
                garagensMinima,
                garagensMaxima,
                suitesMinima,
                suitesMaxima,
                bathroomMinima,
                bathroomMaxima,
                roomMinima,
                roomMaxima,
                areaMinima,
                areaMaxima,
                precoMinima,
                precoMaxima
        )
    }

    /**
     * Each pricing info overwrites the IPTU, condo fee and exemption, so the last info wins for
     * those. For example, SALE with condo 500 followed by RENTAL with no condo fee leaves
     * precoCondominio null and not exempt. A null listing yields an untouched LegacyPrice.
     */
    fun toLegacyPrice(listing: Listing?): LegacyPrice {
        val pricingInfos = listing?.pricingInfos
        val price = LegacyPrice()
        pricingInfos?.forEach { info ->
            price.iptu = info.yearlyIptu.nullableDouble()
            price.precoCondominio = info.monthlyCondoFee.nullableDouble()
            // Only a fee parsed to exactly 0.0 counts as exempt; a null fee does not.
            price.indIsentoCondominio = price.precoCondominio == 0.0
            // A business type other than SALE or RENTAL sets only IPTU and condo fields and raises
            // no indicator.
            when (info.businessType) {
                "SALE" -> {
                    price.precoVenda = info.price.nullableDouble()
                    price.indicadorVenda = true
                }
                "RENTAL" -> {
                    // Daily rentals are treated as season rentals
                    if (info.rentalInfo?.period == "DAILY") {
                        price.precoTemporada = info.price.nullableDouble()
                        price.indicadorLocacaoTemporada = true
                    } else {
                        price.precoLocacao = info.price.nullableDouble()
                        price.indicadorLocacao = true
                    }
                }
            }
        }
        return price
    }

    fun toLegacyTypes(listing: Listing?): LegacyTypes? {
        // Sorting makes the key independent of input order. For example, types [HOME, APARTMENT]
        // with sub type [PENTHOUSE] become "APARTMENT_HOME_PENTHOUSE". Null sub types leave only
        // the types, and null types pass null to the mapper.
        val types = listing?.unitTypes?.sorted()?.toMutableList()
        val subTypes = listing?.unitSubTypes?.sorted()
        if (types != null && subTypes != null) {
            types.addAll(subTypes)
        }
        // Unit types followed by sub types form the lookup key
        return UnitTypesMapper.toLegacyTypes(types?.joinToString("_"))
    }
}
