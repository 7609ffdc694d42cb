/*
 * Collects recommendation request parameters as string key-value pairs. A Builder owns one
 * RecommendationOptions, and each with-method writes a single key through putNotNullOrEmpty and
 * returns the builder so calls chain. build hands back that same instance, not a copy, so
 * with-calls made after build still change it. The copy constructor starts a builder from existing
 * options.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.ext.putNotNullOrEmpty
import java.util.Locale

class RecommendationOptions private constructor() {
  private val mapParameters = mutableMapOf<String, String>()

  /**
   * Read-only type over the same backing map rather than a snapshot, so it reflects later builder
   * writes.
   */
  val parameters: Map<String, String> get() = mapParameters

  class Builder {
    private val options = RecommendationOptions()

    constructor(newOptions: RecommendationOptions) {
      options.mapParameters.clear()
      // Copies entries once, so later changes to newOptions do not reach this builder.
      options.mapParameters.putAll(newOptions.parameters)
    }

    constructor()

    fun build() = options

    /**
     * "id" do identificador da plataforma de terceiros
     */
    fun withIdentifier(identifier: String) =
      apply { options.mapParameters.putNotNullOrEmpty(key = "user", value = identifier) }

    /**
     * Id do listing contextual.
     */
    fun withListing(listingId: String) =
      apply { options.mapParameters.putNotNullOrEmpty(key = "listing", value = listingId) }

    /**
     * Localização do usuário
     */
    fun withLocation(latLng: Point) = apply {
      // Joined as lat,lon with no space; for example, lat -23.5 and lon -46.6 give -23.5,-46.6.
      options.mapParameters.putNotNullOrEmpty(
        key = "location",
        value = "${latLng.lat},${latLng.lon}",
      )
    }

    /**
     * Fonte do portal, em maiúsculas
     */
    fun withPortal(portal: Portal) =
      apply {
        // Uppercasing uses the default locale, so the value can vary with device language; the
        // Client overload writes the same key.
        options.mapParameters.putNotNullOrEmpty(
          key = "portal",
          value = portal.source.uppercase(Locale.getDefault()),
        )
      }

    /**
     * Fonte do portal do cliente, em maiúsculas
     */
    fun withPortal(client: Client) =
      apply {
        options.mapParameters.putNotNullOrEmpty(
          key = "portal",
          value = client.portal.source.uppercase(Locale.getDefault()),
        )
      }

    /**
     * Quantidade de imóveis.
     */
    fun withQuantity(quantity: Int) =
      apply {
        // Stored as a decimal string, for example 12 becomes "12", with no range check.
        options.mapParameters.putNotNullOrEmpty(
          key = "quantity",
          value = "$quantity",
        )
      }

    /**
     * Número de slots.
     */
    fun withSlots(slots: Int) =
      apply {
        options.mapParameters.putNotNullOrEmpty(
          key = "slots",
          value = "$slots",
        )
      }

    /**
     * Plataforma de terceiros, site ou aplicativo da consulta.
     */
    fun withSource(source: String) =
      apply {
        options.mapParameters.putNotNullOrEmpty(
          key = "source",
          value = source,
        )
      }
  }
}
