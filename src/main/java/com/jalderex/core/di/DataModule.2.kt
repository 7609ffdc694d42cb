package com.jalderex.core.di

/**
 * These names are private, so they can only be referenced in this file. Any lookup matches the
 * string value, not the constant's name, so keep every value distinct.
 */
private const val FILTER_RULE_LOCAL_REPOSITORY_NAME = "filterRuleLocalRepository"

private const val FILTER_RULE_STORE_NAME = "filterRuleStore"

private const val GLOSSARY_LOCAL_REPOSITORY_NAME = "glossaryLocalRepository"

private const val GLOSSARY_STORE_NAME = "glossaryStore"

private const val LOCAL_STORE_LOCATION_SUGGESTION_ITEM = "localStoreLocationSuggestionItem"

private const val STORE_LOCATION_SUGGESTION = "storeLocationSuggestion"

private const val LOCAL_STORE_SUGGESTION_SEARCH = "localStoreSuggestionSearch"

private const val STORE_SUGGESTION = "storeSuggestion"

private const val STORE_RECENT_SEARCH = "storeRecentSearch"

private const val LOCAL_STORE_RECENT_SEARCH = "localStoreRecentSearch"

private const val LOCAL_STORE_RECENT_SUGGESTION_SEARCH = "localStoreRecentSuggestionSearch"

private const val LOCAL_STORE_CURRENT_LOCATION_SUGGESTION_ITEM =
		"localStoreCurrentLocationSuggestionItem"

private const val STORE_CURRENT_LOCATION_SUGGESTION = "storeCurrentLocationSuggestion"

private const val RECENT_SUGGESTION = "recentSuggestion"

private const val CONTACTED_LISTING_STORE_NAME = "contactedListingStore"

private const val LOCAL_STORE_CONTACTED_LISTING = "localStoreContactedListing"

/**
 * The constant's name and its value put their words in a different order. Code that matches on the
 * string must use "localStoreFilterParams".
 */
private const val LOCAL_FILTER_PARAMS_STORE = "localStoreFilterParams"

private const val LOCAL_STORE_FAV_RESPONSE = "localStoreFavoriteResponse"

private const val AMENITIES_CATEGORIES = "amenitiesCategories"

/**
 * Unlike the others, this constant is public and can be referenced outside this file.
 */
const val LOCAL_STORE_AMENITIES_CATEGORIES = "localStoreAmenitiesCategories"
