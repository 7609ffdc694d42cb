/*
 * Collects search filters as string key/value pairs and turns them into query parameters. The
 * nested Builder writes into the shared outputMap through chained with... methods, and toQueryMap
 * later drops every entry whose value is empty. Next to the map, the object keeps the chosen
 * FilterRules and location Suggestions, which the builder expands into unit-type, address,
 * viewport and radius keys. Location keys displace each other: withViewport clears address keys,
 * withAddresses drops the viewport key, and locationSuggestionItem rebuilds an address and a
 * suggestion type from whichever keys remain.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcel
import android.os.Parcelable
import com.jalderex.core.data.datasource.cloud.entity.Facet
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.MetricUnit
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.ext.center
import com.jalderex.core.domain.ext.putNotNullOrEmpty

/**
 * The builder below writes these same strings as literals, so editing a constant here does not
 * change what the builder puts into the map.
 */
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

open class FilterParams() : Parcelable {
    var viewPort: Viewport? = null
    /**
     * Mirrors the value given to the Builder constructor or to withBusiness; a null passed to
     * withBusiness leaves it unchanged.
     */
    var business: String = ""

    private val _filterRules: MutableList<FilterRule> = mutableListOf()
    private val _suggestions: MutableList<Suggestion> = mutableListOf()

    /**
     * Insertion-ordered, so parameters keep the order in which each key was first set; rewriting
     * an existing key changes its value but not its position. Internal visibility lets
     * LocationSuggestionParams read and write it.
     */
    internal val outputMap: MutableMap<String, String> = linkedMapOf()

    /**
     * Builds a new map without the empty-valued entries, in the same order; for example {q="",
     * page="2"} becomes {page="2"}, as after withQuery("").
     */
    fun toQueryMap(): Map<String, String> = outputMap
        .filterValues { it.isNotEmpty() }

    /**
     * Reads the "business" key rather than the business field, so it is null until some builder
     * call writes that key; LocationSuggestionParams reads "businessType" instead.
     */
    open val businessType: String?
        get() = outputMap["business"]

    val filterRules: List<FilterRule>
        get() = _filterRules

    /**
     * The checks run top to bottom and the first match wins, so a viewport key means MAP even when
     * address keys exist. Example: addressState plus addressCity without addressNeighborhood gives
     * CITY, addressState plus addressStreet without addressCity gives STATE because that check
     * comes first, and only addressZone gives NONE.
     */
    private fun getLocationSuggestionTypeByMapValues(): LocationSuggestionType {
        return when {
            outputMap.containsKey("viewport") -> LocationSuggestionType.MAP
            outputMap.containsKey("addressState") && !outputMap.containsKey("addressCity") -> LocationSuggestionType.STATE
            outputMap.containsKey("addressCity") && !outputMap.containsKey("addressNeighborhood") -> LocationSuggestionType.CITY
            outputMap.containsKey("addressNeighborhood") && !outputMap.containsKey("addressStreet") -> LocationSuggestionType.NEIGHBORHOOD
            outputMap.containsKey("addressStreet") -> LocationSuggestionType.STREET
            else -> LocationSuggestionType.NONE
        }
    }

    val suggestions: List<Suggestion>
        get() = _suggestions

    /**
     * Rebuilt from the map on every read: a missing address key becomes an empty string,
     * complement is always empty, and the viewport field is passed through, possibly null.
     */
    val locationSuggestionItem: LocationSuggestionItem
        get() {
            val city = outputMap["addressCity"].orEmpty()
            val state = outputMap["addressState"].orEmpty()
            val locationId = outputMap["addressLocationId"].orEmpty()
            val street = outputMap["addressStreet"].orEmpty()
            val neighborhood = outputMap["addressNeighborhood"].orEmpty()
            val zone = outputMap["addressZone"].orEmpty()

            // A set viewport wins and its center is used; otherwise lat and lon are parsed from
            // the stored text, and a missing or unparseable value becomes 0.0, as with "1.5,2.5"
            // written by withAddresses for two addresses.
            val point = run {
                viewPort?.center ?: Point(
                    outputMap["addressPointLat"].orEmpty().toDoubleOrNull() ?: 0.0,
                    outputMap["addressPointLon"].orEmpty().toDoubleOrNull() ?: 0.0,
                    "filterParams"
                )
            }

            val address = Address(
                city,
                neighborhood = neighborhood,
                point = point,
                state = state,
                street = street,
                locationId = locationId,
                zone = zone,
                complement = ""
            )

            return LocationSuggestionItem(
                address,
                getLocationSuggestionTypeByMapValues(),
                viewPort
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the state itself is not parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * Marks rules that carry no unit type: withFilterRule writes no unit keys for such a rule,
         * and withFilterRules leaves it out of unitTypes.
         */
        val UNITTYPE_NONE = "UnitType_NONE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterParams> {
            // Consumes the marker int so the read position matches what writeToParcel wrote, then
            // returns a new FilterParams with no filters set.
            override fun createFromParcel(parcel: Parcel): FilterParams {
                parcel.readInt()
                return FilterParams()
            }

            override fun newArray(size: Int): Array<FilterParams?> = arrayOfNulls(size)
        }
    }

    /**
     * Mutates one FilterParams in place, and later calls overwrite earlier values for the same
     * key. A subclass may swap in its own instance from an init block, as
     * LocationSuggestionParams.Builder does.
     */
    open class Builder(business: String? = null) {

        var filterParams: FilterParams = FilterParams()

        /**
         * Delegation runs the primary constructor and init first, against a fresh FilterParams,
         * before this body swaps in the given instance, so the given object's map is not modified
         * here.
         */
        constructor(filterParams: FilterParams) : this(filterParams.business) {
            this.filterParams = filterParams
        }

        /**
         * A null business leaves the field and the map untouched; an empty one is stored, and
         * toQueryMap later drops it.
         */
        init {
            business?.let {
                filterParams.outputMap["business"] = it
                filterParams.business = it
            }
        }

        fun withQuery(query: String) = apply {
            filterParams.outputMap["q"] = query
        }

        /**
         * Replaces the rule list with this single rule. For a rule whose unitType is UNITTYPE_NONE
         * the map is left as it was; otherwise each non-null field overwrites its key and null
         * fields keep the earlier value. Example: unitSubTypes ["A","B"] becomes
         * unitSubTypes="A,B".
         */
        fun withFilterRule(filterRule: FilterRule) = apply {
            with(filterParams) {
                _filterRules.clear()
                _filterRules.add(filterRule)

                if (filterRule.unitType != UNITTYPE_NONE) {
                    filterRule.unitType?.let { outputMap["unitTypes"] = it }
                    filterRule.unitSubTypes?.let { outputMap["unitSubTypes"] = it.joinToString(",") }
                    filterRule.unitTypeV3?.let { outputMap["unitTypesV3"] = it }
                    filterRule.usageType?.let { outputMap["usageTypes"] = it }
                }
            }
        }

        /**
         * A null or empty list, or one where every rule is UNITTYPE_NONE (joined to ""), removes
         * the four unit keys; otherwise all four are overwritten from the whole list.
         */
        fun withFilterRules(filterRules: List<FilterRule>?): Builder = apply {
            if (filterRules.isNullOrEmpty()) {
                removeFilterRules()
            } else {
                with(filterParams) {
                    _filterRules.clear()
                    _filterRules.addAll(filterRules)

                    // UNITTYPE_NONE rules are skipped only here, and this join uses the default ",
                    // " separator, so types NONE, "A", "B" give "A, B"; the next three keys
                    // include every rule and use ",".
                    val unitTypes = filterRules
                        .filter {
                            it.unitType != UNITTYPE_NONE
                        }
                        .map { it.unitType }
                        .joinToString()
                    // Each rule's subtypes are joined with ",", repeated groups are dropped in
                    // first-seen order, and groups are joined with "|": [a,b], [c], [a,b] give
                    // "a,b|c". A rule with null subtypes adds no group.
                    val unitSubTypes = filterRules.mapNotNull { it.unitSubTypes }.map { it.joinToString(",") }.toSet().joinToString("|")
                    val unitTypesV3 = filterRules.map { it.unitTypeV3 }.joinToString(",")
                    val usageTypes = filterRules.map { it.usageType }.joinToString(",")

                    if (unitTypes.isNullOrEmpty()) {
                        removeFilterRules()
                    } else {
                        with(outputMap) {
                            set("unitTypes", unitTypes)
                            set("unitSubTypes", unitSubTypes)
                            set("unitTypesV3", unitTypesV3)
                            set("usageTypes", usageTypes)
                        }
                    }
                }
            }
        }

        /**
         * For each key found in any map, takes the values from the maps that hold it, removes
         * duplicates in first-seen order and joins them with ",", overwriting any earlier value.
         * Example: {city=X}, {city=Y, state=S}, {city=X} give city="X,Y" and state="S".
         */
        fun withMultipleMetadata(data: List<Map<String, String?>>) = apply {
            data.flatMap { it.keys }.distinct()
                .forEach { key ->
                    val newValue = data
                        .filter { it.keys.contains(key) }
                        .map { it[key] }
                        .distinct()

                    filterParams.outputMap[key] = newValue.joinToString(",")
                }
        }

        /**
         * Only positive pages are stored; 0 or a negative number leaves any earlier page value in
         * place.
         */
        fun withPage(page: Int) = apply {
            if (page > 0) {
                filterParams.outputMap["page"] = page.toString()
            }
        }

        fun withAddressZone(zone: String?) = apply {

            filterParams.outputMap.putNotNullOrEmpty("addressZone",
                zone
            )
        }

        fun withAddressState(state: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressState",
                state
            )
        }

        fun withAddressCity(city: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressCity",
                city
            )
        }

        fun withAddressNeighborhood(neighborhood: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressNeighborhood",
                neighborhood
            )
        }

        fun withAddressLocationId(locationId: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressLocationId",
                locationId
            )
        }

        fun withAddressStreet(street: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressStreet",
                street
            )
        }

        /**
         * Written for any value, zero and negatives included, unlike the positive-only setters
         * such as withPage.
         */
        fun withFrom(from: Int) = apply {
            filterParams.outputMap["from"] = from.toString()
        }

        fun withSize(size: Int) = apply {
            filterParams.outputMap["size"] = size.toString()
        }

        /**
         * Entries are written one at a time, each replacing its key, unlike withMultipleMetadata,
         * which merges values from several maps into comma lists.
         */
        fun withMetadata(data: Map<String, String?>) = apply {
            data.forEach {
                filterParams.outputMap.putNotNullOrEmpty(it.key, it.value)
            }
        }

        fun withDeduplication() = apply {
            filterParams.outputMap["__zt"] = "mtc:deduplication"
        }

        fun withRentalTotalPriceMax(rentalTotalPriceMax: Int) = apply {
            if (rentalTotalPriceMax > 0) {
                filterParams.outputMap["rentalTotalPriceMax"] =
                    rentalTotalPriceMax.toString()
            }
        }

        fun withFields(fields: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("fields",
                fields
            )
        }

        fun withLocations(locations: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("locations",
                locations
            )
        }

        /**
         * Open so LocationSuggestionParams.Builder can store the business under its own key; a
         * null argument keeps the current business field.
         */
        open fun withBusiness(business: String?) = apply {
            filterParams.business = business ?: filterParams.business
            filterParams.outputMap.putNotNullOrEmpty("business",
                business
            )
        }

        fun withUriCategoryName(categoryName: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("uriCategoryName",
                categoryName
            )
        }

        fun withIncludeFields(includeFields: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("includeFields",
                includeFields
            )
        }

        fun withFacets(facets: List<Facet>) = apply {
            filterParams.outputMap.putNotNullOrEmpty("facets",
                facets.joinToString(",") { it.actualName }
            )
        }

        fun withCategoryPage(categoryPage: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("categoryPage",
                categoryPage
            )
        }

        fun withListingType(listingType: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("listingType",
                listingType
            )
        }

        fun withVideosOrVirtualTour(hasVideosOrVirtualTour: Boolean) = apply {
            if (hasVideosOrVirtualTour) {
                filterParams.outputMap["hasVideosOrVirtualTour"] =
                    hasVideosOrVirtualTour.toString()
            } else {
                filterParams.outputMap.remove("hasVideosOrVirtualTour")
            }
        }

        fun withDevelopmentsSize(developmentsSize: Int) = apply {
            filterParams.outputMap["developmentsSize"] =
                developmentsSize.toString()
        }

        fun withSuperPremiumSize(superPremiumSize: Int) = apply {
            filterParams.outputMap["superPremiumSize"] =
                superPremiumSize.toString()
        }

        fun withWarranties(warranties: List<String>?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("warranties",
                warranties?.joinToString(",")
            )
        }

        fun withRefListingId(refListingId: String) = apply {
            filterParams.outputMap["refListingId"] =
                refListingId
        }

        fun withDisplayAddressType(displayAddressType: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("display",
                displayAddressType
            )
        }

        /**
         * RELEVANCE removes the sort key. Any other type gives type+method, and PRICE adds a term
         * built from the current businessType, so withBusiness must be called first. Example:
         * PRICE, ASC with business SALE gives
         * "pricingInfos.price+ASC+sortFilter:pricingInfos.businessType='SALE'"; AREA, DESC gives
         * "usableAreas+DESC".
         */
        fun orderBy(
            orderType: OrderType,
            orderMethod: OrderMethod
        ) = apply {
            if (orderType == OrderType.RELEVANCE) {
                filterParams.outputMap.remove("sort")
            } else {
                val orderValues = listOfNotNull(
                    orderType.getValue(),
                    orderMethod.getValue(),
                    getComparationValue(orderType)
                )
                filterParams.outputMap.putNotNullOrEmpty("sort",
                    FilterOrder(orderValues).toString()
                )
            }
        }

        /**
         * Writes lat and lon as decimal text into the same two keys that locationSuggestionItem
         * parses back.
         */
        fun withAddressPoint(point: Point?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("addressPointLat",
                point?.lat.toString()
            )
            filterParams.outputMap.putNotNullOrEmpty("addressPointLon",
                point?.lon.toString()
            )
        }

        /**
         * Like the other numeric limits below (maximum price, bedrooms, bathrooms), only positive
         * values are stored; 0 leaves an earlier value in place rather than removing it.
         */
        fun withPriceMin(priceMin: Int) = apply {
            if (priceMin > 0) {
                filterParams.outputMap["priceMin"] = priceMin.toString()
            }
        }

        fun withPriceMax(priceMax: Int) = apply {
            if (priceMax > 0) {
                filterParams.outputMap["priceMax"] = priceMax.toString()
            }
        }

        fun withBedrooms(bedrooms: Int) = apply {
            if (bedrooms > 0) {
                filterParams.outputMap["bedrooms"] = bedrooms.toString()
            }
        }

        fun withBathrooms(bathrooms: Int) = apply {
            if (bathrooms > 0) {
                filterParams.outputMap["bathrooms"] = bathrooms.toString()
            }
        }

        fun withUnitTypes(unitTypes: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("unitTypes",
                unitTypes
            )
        }

        fun withUnitTypes(unitTypes: List<String>?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("unitTypes",
                unitTypes?.joinToString(",")
            )
        }

        /**
         * Writes the singular key "unitType", which is separate from the "unitTypes" key set by
         * the methods above.
         */
        fun withUnitType(unitType: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("unitType",
                unitType
            )
        }

        fun withConstructionStatus(constructionStatus: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("constructionStatus",
                constructionStatus
            )
        }

        fun withUsageTypes(usageTypes: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("usageTypes",
                usageTypes
            )
        }

        /**
         * An empty list removes the key; otherwise the values are joined with ",", so
         * ["POOL","GYM"] becomes "POOL,GYM".
         */
        fun withAmenities(amenities: List<String>) = apply {
            if (amenities.isEmpty()) {
                filterParams.outputMap.remove("amenities")
            } else {
                filterParams.outputMap["amenities"] =
                    amenities.joinToString(",")
            }
        }

        /**
         * A null or empty list clears the location keys. Otherwise the filtered suggestions
         * replace the stored list, a map or my-location entry may add viewport or point-and-radius
         * keys, and every metadata key is then written as a comma list.
         */
        fun withSuggestions(suggestions: List<Suggestion>?) = apply {
            if (suggestions.isNullOrEmpty()) {
                removeSuggestions()
            } else {
                // A map or my-location suggestion at the start is dropped; one at the end replaces the others
                val suggestionsFiltered = suggestions
                    .takeIf { it.count() != 1 }
                    ?.let { suggestionsCount ->
                        when {
                            suggestionsCount.first().type == LocationSuggestionType.MAP ||
                                suggestionsCount.first().type == LocationSuggestionType.MY_LOCATION -> suggestionsCount
                                .filter { it.type != LocationSuggestionType.MAP && it.type != LocationSuggestionType.MY_LOCATION }
                            suggestionsCount.last().type == LocationSuggestionType.MAP ||
                                suggestionsCount.last().type == LocationSuggestionType.MY_LOCATION -> suggestionsCount
                                .filter { it.type == LocationSuggestionType.MAP || it.type == LocationSuggestionType.MY_LOCATION }
                            else -> suggestionsCount.filterNot {
                                it.type == LocationSuggestionType.MAP || it.type == LocationSuggestionType.MY_LOCATION
                            }
                        }
                    } ?: suggestions

                with(filterParams._suggestions) {
                    clear()
                    addAll(suggestionsFiltered)
                }

                // Merged before the metadata, so a metadata key with the same name overwrites the
                // value taken from the suggestion's viewport or point.
                val extraMap = createExtraOutputMap(suggestionsFiltered)
                filterParams.outputMap.putAll(extraMap)

                val metaDataList = suggestionsFiltered.map { it.metadata }.listKeys()

                // For each key, takes one value per suggestion in list order, using "" where a
                // suggestion lacks the key, and joins them with ","; {addressCity=A} and
                // {addressCity=B, addressState=S} give addressCity="A,B" and addressState=",S".
                // Keys repeated by listKeys collapse in toMap.
                val fieldsMapam = metaDataList.map { key ->
                    val newValue = suggestionsFiltered.map { it.metadata }.map { it[key] ?: "" }
                    Pair(key, newValue)
                }.map { Pair(it.first, it.second.joinToString(",")) }.toMap()

                // Drops the raw entry that withFilterValues writes from the suggestion list's
                // toString, so only the expanded keys remain.
                filterParams.outputMap.remove("autoCompleteSuggestionList")
                filterParams.outputMap.putAll(fieldsMapam)
            }
        }

        fun withText(text: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("text",
                text
            )
        }

        /**
         * Clears the address keys, writes every entry's toString, then rebuilds rules and
         * suggestions from the two list entries. A missing or non-list value there counts as null,
         * and for suggestions that also drops the address keys this same data just wrote.
         */
        fun withFilterValues(data: Map<String, Any>) = apply {
            removeAddressKeys()
            data.forEach { (key, value) ->
                filterParams.outputMap.putNotNullOrEmpty(key,
                    value.toString()
                )
            }

            val filterRules = data["selectedUnitTypes"] as? List<FilterRule>
            withFilterRules(filterRules)

            val suggestions =
                data["autoCompleteSuggestionList"] as? List<Suggestion>
            withSuggestions(suggestions)
        }

        /**
         * Stores the viewport in the field and its toString under "viewport", then removes every
         * key that starts with "address".
         */
        fun withViewport(viewport: Viewport) = apply {
            filterParams.viewPort = viewport
            filterParams.outputMap["viewport"] = viewport.toString()

            removeAddressKeys()
        }

        /**
         * Appends the unit suffix: 5 with KILOMETER gives "5km", and 5 with METER gives "5m".
         */
        fun withRadius(value: Int, metricUnit: MetricUnit) = apply {
            filterParams.outputMap.putNotNullOrEmpty("radius",
                when (metricUnit) {
                    MetricUnit.KILOMETER -> "${value}km"
                    MetricUnit.METER -> "${value}m"
                }
            )
        }

        /**
         * Each field is joined across the addresses in list order with ",", so cities A and B give
         * addressCity="A,B"; the lat and lon lists are built the same way, and the viewport key is
         * then removed.
         */
        fun withAddresses(addresses: List<Address>) = apply {
            withAddressState(addresses.joinToString(DELIMITER) { it.state })
            withAddressCity(addresses.joinToString(DELIMITER) { it.city })
            withAddressStreet(addresses.joinToString(DELIMITER) { it.street })
            withAddressLocationId(addresses.joinToString(DELIMITER) { it.locationId })
            withAddressNeighborhood(addresses.joinToString(DELIMITER) { it.neighborhood })
            filterParams.outputMap.putNotNullOrEmpty("addressPointLat",
                addresses.map { it.point?.lat }.joinToString(DELIMITER)
            )
            filterParams.outputMap.putNotNullOrEmpty("addressPointLon",
                addresses.map { it.point?.lon }.joinToString(DELIMITER)
            )
            withAddressZone(addresses.joinToString(DELIMITER) { it.zone })
            if (filterParams.outputMap.containsKey("viewport")) {
                filterParams.outputMap.remove("viewport")
            }
        }

        fun withCityWiseStreet() = apply {
            filterParams.outputMap["cityWiseStreet"] = "1"
        }

        fun withParkingSpaces(parkingSpaces: Int) = apply {
            if (parkingSpaces > 0) {
                filterParams.outputMap["parkingSpaces"] =
                    parkingSpaces.toString()
            }
        }

        fun withUsableAreasMin(usableAreasMin: Int) = apply {
            if (usableAreasMin > 0) {
                filterParams.outputMap["usableAreasMin"] =
                    usableAreasMin.toString()
            }
        }

        fun withUsableAreasMax(usableAreasMax: Int) = apply {
            if (usableAreasMax > 0) {
                filterParams.outputMap["usableAreasMax"] =
                    usableAreasMax.toString()
            }
        }

        fun withExternalId(externalId: String?) = apply {
            filterParams.outputMap.putNotNullOrEmpty("externalId",
                externalId
            )
        }

        /**
         * Picks at most one source, in this order: the last MAP suggestion's bounds as a viewport,
         * else that suggestion's point, else the last MY_LOCATION suggestion's point. With none of
         * these, the result is an empty map.
         */
        private fun createExtraOutputMap(suggestionsFiltered: List<Suggestion>): Map<String, String> {
            val mapSuggestion = suggestionsFiltered.lastOrNull { it.type == LocationSuggestionType.MAP }

            val myLocationSuggestion = suggestionsFiltered
                .lastOrNull { it.type == LocationSuggestionType.MY_LOCATION }

            return mapSuggestion
                ?.mapOption
                ?.bounds
                ?.toMapWithViewPort() ?: mapSuggestion
            ?.point
                ?.toMapWithPointAndRadius()
                ?: myLocationSuggestion
                ?.point
                ?.toMapWithPointAndRadius()
                .orEmpty()
        }

        /**
         * Always pairs the point with the fixed RADIUS_VALUE, which replaces any radius set
         * earlier once the result is merged.
         */
        private fun Point.toMapWithPointAndRadius(): Map<String, String> =
            mapOf(
                Pair<String, String>(
                    "addressPointLat",
                    lat.toString()
                ),
                Pair<String, String>(
                    "addressPointLon",
                    lon.toString()
                ),
                Pair<String, String>(
                    "radius",
                    RADIUS_VALUE
                )
            )

        /**
         * Longitude comes before latitude: north-east lon 2.0, lat 1.0 and south-west lon 4.0, lat
         * 3.0 give "2.0,1.0|4.0,3.0".
         */
        private fun Viewport.toMapWithViewPort(): Map<String, String> = mapOf(
            Pair(
                "viewport",
                "${this.northEast.lon},${this.northEast.lat}|${this.southWest.lon},${this.southWest.lat}"
            )
        )

        private fun List<Map<String, String?>>.listKeys(): List<String> {
            return mutableListOf<String>()
                .also {
                    this.forEach { map -> it += map.keys }
                }
        }

        private fun removeAddressKeys() {
            // filter first copies the matching keys into a new list, so removing them from the map
            // does not disturb the iteration over its keys.
            filterParams.outputMap.keys
                .filter { it.startsWith("address") }
                .forEach {
                    filterParams.outputMap.remove(it)
                }
        }

        private fun removeSuggestions() {
            removeAddressKeys()
            filterParams.outputMap.remove("autoCompleteSuggestionList")
            filterParams.outputMap.remove("viewport")
            filterParams.outputMap.remove("radius")
        }

        private fun removeFilterRules() {
            with(filterParams.outputMap) {
                remove("unitTypes")
                remove("unitSubTypes")
                remove("unitTypesV3")
                remove("usageTypes")
            }
        }

        private fun getComparationValue(orderType: OrderType): String? {
            return if (orderType == OrderType.PRICE) {
                "sortFilter:pricingInfos.businessType='${filterParams.businessType}'"
            } else {
                null
            }
        }

        /**
         * Unchecked cast: T must match the runtime class of filterParams, which is
         * LocationSuggestionParams when built through that class's Builder; a mismatched T shows
         * up as a ClassCastException where the result is used.
         */
        open fun <T : FilterParams> build(): T = filterParams as T

        companion object {
            private const val RADIUS_VALUE = "1km"
            private const val DELIMITER = ","
        }
    }

    enum class OrderMethod(private val value: String) {
        ASC("ASC"), DESC("DESC");

        fun getValue() = value
    }

    /**
     * Each value is the field name used as the first sort term; orderBy removes the sort key for
     * RELEVANCE, so its empty value is not written there.
     */
    enum class OrderType(private val value: String) {
        AREA("usableAreas"),
        UPDATE_DATE("updatedAt"),
        PRICE("pricingInfos.price"),
        RELEVANCE("")
        ;

        fun getValue(): String = value
    }
}
