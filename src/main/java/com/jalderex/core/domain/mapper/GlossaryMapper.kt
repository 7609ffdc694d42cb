/*
 * Turns a glossary JSON object into a Glossary by reading each named section as a map from entry
 * key to an item parsed with Gson. jsonToGlossary fills every field through one of two helpers
 * that share getEntrySet, so each section must sit at items.<name>.items. A missing or non-object
 * level throws instead of giving an empty map.
 */
package com.jalderex.core.domain.mapper

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.glossary.Glossary

fun getEntrySet(rootObject: JsonObject, memberName: String) =
        rootObject["items"].asJsonObject[memberName].asJsonObject["items"].asJsonObject.entrySet()

fun jsonToGlossary(json: JsonObject): Glossary {
    val glossary = Glossary()
    // The JSON member names here and for "state" are singular, while the Glossary fields they fill
    // are plural.
    glossary.amenities = json.toAmenities("amenity")
    glossary.businessType = json.toGenericItemType("businessType")
    glossary.constructionStatus = json.toGenericItemType("constructionStatus")
    glossary.displayAddress = json.toGenericItemType("displayAddress")
    glossary.listingStatus = json.toGenericItemType("listingStatus")
    glossary.listingType = json.toGenericItemType("listingType")
    glossary.publicationType = json.toGenericItemType("publicationType")
    glossary.period = json.toGenericItemType("period")
    glossary.propertyType = json.toGenericItemType("propertyType")
    glossary.unitType = json.toGenericItemType("unitType")
    glossary.unitSubType = json.toGenericItemType("unitSubType")
    glossary.categories = json.toGenericItemType("categories")
    glossary.states = json.toGenericItemType("state")

    return glossary
}

fun JsonObject.toAmenities(memberName: String): Map<String, AmenityItem> {
    return getEntrySet(this, memberName)
            .asSequence()
            .map {
                // Copies the entry key into an "id" member so the parsed AmenityItem carries it,
                // which also changes the input JSON. For example, "pool": {...} becomes {...,
                // "id": "pool"}.
                it.value.asJsonObject.add("id", if (it.key == null) JsonNull.INSTANCE else JsonPrimitive(it.key))
                Pair(it.key, Gson().fromJson<AmenityItem>(it.value, AmenityItem::class.java))
            }
            .toMap()
}

fun JsonObject.toGenericItemType(memberName: String): Map<String, GenericItem> {
    return getEntrySet(this, memberName)
            .asSequence()
            .map { Pair(it.key, Gson().fromJson<GenericItem>(it.value, GenericItem::class.java)) }
            .toMap()
}
