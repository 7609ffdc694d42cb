/*
 * Converts a nullable list of Listing entities into ResultListing cards, one per listing and in
 * the same order. For each listing it picks a seal from a stamp value, fills the image URL
 * templates, and takes the first unit type, subtype and pricing entry. Rental period and business
 * type strings are parsed into enums with defaults, and the favorites id list only sets each
 * card's favorite flag.
 */
package syretix

import images.ImageUrl
import app.listings.CardPricingInfo
import app.listings.CardRentalInfo
import app.listings.CardSeal
import app.listings.ResultListing
import app.theme4.ThemeColors
import br.com.jalrelix.imoveis.commons.enums.Stamp
import com.jalderex.core.domain.entity.listing.Listing
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.ListingCardRentPeriod

object ListingCardMapper {

fun mapToSyreTix(
  items: List<Listing>?,
  favorites: List<String>
): List<ResultListing> {

  // A null input gives an empty list, not an error.
  if (items == null) return emptyList()

  return items.map { item ->
    val id = item.id

    // Developments are stamped by construction status, other listings by publication type
    val seal =
      when(
        if (item.listingType == "DEVELOPMENT") item.constructionStatus.first
        else item.publicationType.first
      ) {
        // Both premium stamps use the surface color, and a value that matches no stamp leaves the
        // card without a seal.
        Stamp.PREMIUM.value -> CardSeal(Stamp.PREMIUM.text, ThemeColors.surface)
        Stamp.SUPER_PREMIUM.value -> CardSeal(Stamp.SUPER_PREMIUM.text, ThemeColors.surface)
        Stamp.BUILT.value -> CardSeal(Stamp.BUILT.text, ThemeColors.accent)
        Stamp.PLAN_ONLY.value -> CardSeal(Stamp.PLAN_ONLY.text, ThemeColors.primary)
        Stamp.UNDER_CONSTRUCTION.value -> CardSeal(Stamp.UNDER_CONSTRUCTION.text, ThemeColors.secondary)
        else -> null
      }

    // Only IMAGE media are kept, and their placeholders are filled so that
    // "{action}/{width}x{height}" becomes "fit-in/870x653" before any "{tipo}" token is removed.
    val images = item.medias
      .filter { it.type == "IMAGE" }
      .map { imageUrl ->
        imageUrl.url
          .replace("{action}", "fit-in")
          .replace("{width}", "870")
          .replace("{height}", "653")
      }
      .map { ImageUrl(it) }
      .toList()
      .map {
        it.url.replace("{tipo}", "")
      }

    // Only the first unit type and subtype are shown, and an empty list gives an empty string.
    val unitType = item.unitTypes.firstOrNull() ?: ""

    val subUnitType = item.unitSubTypes.firstOrNull() ?: ""

    // Only the first pricing entry feeds the card, so every price field below is null when it is
    // absent.
    val pricingInfo = item.pricingInfos.firstOrNull()

    val rentalInfo = pricingInfo?.rentalInfo
    val rentPeriodStr = rentalInfo?.period ?: ""
    // valueOf throws IllegalArgumentException for a missing or unknown period name, so such
    // listings default to MONTHLY.
    val rentPeriod = try {
      ListingCardRentPeriod.valueOf(rentPeriodStr)
    } catch (e: IllegalArgumentException) {
      ListingCardRentPeriod.MONTHLY
    }

    val cardRentalInfo = CardRentalInfo(
      period = rentPeriod,
      monthlyRentalTotalPrice = rentalInfo?.monthlyRentalTotalPrice,
      displayPeriod = rentalInfo?.displayPeriod,
      warranties = rentalInfo?.warranties
    )

    val businessTypeStr = pricingInfo?.businessType ?: ""
    // An unparsable business type falls back to SALE in the same way.
    val businessType = try {
      BusinessType.valueOf(businessTypeStr)
    } catch (e: IllegalArgumentException) {
      BusinessType.SALE
    }

    val cardPricingInfo = CardPricingInfo(
      rentalInfo = cardRentalInfo,
      businessType = businessType,
      yearlyIptu = pricingInfo?.yearlyIptu,
      monthlyCondoFee = pricingInfo?.monthlyCondoFee,
      price = pricingInfo?.price
    )

    val title = item.title

    val bedrooms = item.bedrooms

    val bathrooms = item.bathrooms

    val parking = item.parkingSpaces

    // One unparsable area drops the whole list rather than keeping the valid ones.
    val areas = try {
      item.totalAreas.map { it.toInt() }
    } catch (e: NumberFormatException) {
      listOf()
    }

    val address = item.originalAddress?.let { address ->
      when (address.street.isNullOrEmpty()) {
        true -> {
          address.neighborhood.trim()
        }
        false -> {
          "%s - %s".format(address.street.trim(), address.neighborhood.trim())
        }
      }
    } ?: ""

    val isFavorite = favorites.contains(item.id)

    val showBadge = item.listingType == "DEVELOPMENT"

    val totalListings = item.listingsCount

    // Null source and reference ids become empty strings.
    val sourceId = item.sourceId ?: ""
    val refListingId = item.refListingId ?: ""
    val publicationType = item.publicationType.first ?: ""

    ResultListing(
      id = id,
      seal = seal,
      images = images,
      unitType = unitType,
      subUnitType = subUnitType,
      pricingInfo = cardPricingInfo,
      title = title,
      bedrooms = bedrooms,
      bathrooms = bathrooms,
      parkingSpaces = parking,
      area = areas,
      address = address,
      isDevelopment = showBadge,
      isFavorite = isFavorite,
      listingsCount = totalListings,
      sourceId = sourceId,
      refListingId = refListingId,
      publicationType = publicationType
    )
  }
}
}
