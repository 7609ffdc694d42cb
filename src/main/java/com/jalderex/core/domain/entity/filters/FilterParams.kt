package com.jalderex.core.domain.entity.filters

const val ADDRESS_LAT_KEY = "addressPointLat"
const val ADDRESS_LON_KEY = "addressPointLon"

const val VIEW_PORT_KEY = "viewport"
const val PRICE_MIN_KEY = "priceMin"
const val PRICE_MAX_KEY = "priceMax"
const val USABLE_AREAS_MAX_KEY = "usableAreasMax"
const val USABLE_AREAS_MIN_KEY = "usableAreasMin"
const val BATHROOMS_KEY = "bathrooms"
const val BEDROOMS_KEY = "bedrooms"
const val PARKING_SPACES_KEY = "parkingSpaces"
const val REF_LISTING_ID_KEY = "refListingId"

const val AMENITIES_TYPE_KEY = "amenities"
const val SUGGESTION_KEY = "autoCompleteSuggestionList"
const val ZAPWAY_KEY = "zapway"
const val WARRANTIES_KEY = "warranties"
const val USAGE_TYPES_KEY = "usageTypes"
const val UNIT_TYPES_V3_KEY = "unitTypesV3"
const val UNIT_TYPES_KEY = "unitTypes"
const val UNIT_SUB_TYPES_KEY = "unitSubTypes"
const val BUSINESS_TYPE_KEY = "business"
const val QUERY_TYPE_KEY = ""
const val LISTING_TYPE_KEY = "listingType"

const val RENTAL_TOTAL_PRICE_MAX_KEY = "rentalTotalPriceMax"
const val SELECTED_UNIT_TYPES_KEY = "selectedUnitTypes"
const val HAS_VIDEOS_TOUR_KEY = "hasVideosOrVirtualTour"
const val SORT_KEY = "sort"
const val RADIUS_KEY = "radius"
const val DEDUPLICATION_KEY = ""
const val DEDUPLICATION_VALUE = "mtc:deduplication"

const val DEFAULT_SEARCH_RADIUS = 1

private const val API_ACTIVE_STR = "1"
