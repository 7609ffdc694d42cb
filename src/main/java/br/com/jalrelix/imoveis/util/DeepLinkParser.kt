/*
 * Turns a search deep link into DeepLinkData by treating the URI path segments as a queue consumed
 * from the front. parseDeepLink fills pathParams, then calls the private steps in a fixed order:
 * transaction, property type, location, then characteristics. Location is read as coordinates when
 * the raw string contains deep_link_android, and as text otherwise. Each step reads the head
 * segment and removes it. The steps share pathParams and deepLinkData as instance fields, and the
 * returned result is that same deepLinkData object.
 */
package br.com.jalrelix.imoveis.util

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import br.com.jalrelix.imoveis.domain.AutoSuggest
import br.com.jalrelix.imoveis.domain.DeepLinkData
import br.com.jalrelix.imoveis.enums.PropertyType
import br.com.jalrelix.imoveis.enums.TransactionTypeDeepLink
import com.google.android.gms.maps.model.LatLng
import app.util.ScriptUtils
import app.logging3.AppLog
import java.util.Locale

/**
 * Counts above this are capped, so 5 bedrooms is stored as "4".
 */
private const val MIN_OPTIONAL_NUM = 3

@StabilityInferred(parameters = 0)
class DeepLinkParser {
	companion object {
		const val street = "rua"
		const val avenue = "avenida"
		const val sidestreet = "alameda"
		const val deeplink = "deep_link_android"
		const val near_by = "proximo"
		const val bedrooms = "quarto"
		const val suites = "suite"
		const val parkingLots = "vaga"
	}

	private var pathParams = arrayListOf<String>()
	private var deepLinkData = DeepLinkData()

	private fun parseCharacteristics() {
		AppLog.forest.info("DeepLinkParser:parseCharacteristics")
		pathParams.firstOrNull()?.let { characteristics ->
			if (characteristics.contains(street) || characteristics.contains(avenue) || characteristics.contains(sidestreet)) {
				deepLinkData.street = characteristics
			}

			if (characteristics.contains(near_by)) {
				deepLinkData.isPoi = true
				deepLinkData.nearBy = characteristics.replace(near_by, "")
			}

			// A segment starting with a number is checked from its last word. For "5-quartos", the
			// list is ["5","quartos"], num is 5 and bedrooms becomes "4". Each match removes the
			// last word, so the next check sees the word before it.
			val list = characteristics.split("-").toMutableList()
			characteristics.split("-").toMutableList().first().toIntOrNull()?.let { num ->

				if (list.last()
						.contains(bedrooms)
				) {
					list.removeLast()
					deepLinkData.bedrooms =
						if (num > MIN_OPTIONAL_NUM) "4" else num.toString()
				}

				if (list.last()
						.contains(suites)
				) {
					list.removeLast()
					deepLinkData.suites =
						if (num > MIN_OPTIONAL_NUM) "4" else num.toString()
				}

				if (list.last()
						.contains(parkingLots)
				) {
					list.removeLast()
					deepLinkData.parkinglots =
						if (num > MIN_OPTIONAL_NUM) "4" else num.toString()
				}
			}
		}

		pathParams.removeFirstOrNull()
	}

	private fun parseLatLngLocation() {
		AppLog.forest.info("DeepLinkParser:parseLatLngLocation")
		// Expects "lat,lng". A missing segment throws on !!, and a non-numeric part throws
		// NumberFormatException.
		val list = pathParams.firstOrNull()!!.split(",").toMutableList()

		deepLinkData.latlng = LatLng(
			list.first().toDouble(),
			list.last().toDouble(),
		)

		pathParams.removeFirst()
	}

	private fun parseLocation() {
		AppLog.forest.info("DeepLinkParser:parseLocation")

		val suggest = AutoSuggest("deep_link_android")

		val location = pathParams.firstOrNull()

		location?.let { loc ->
			if (loc.isNotEmpty()) {
				// For "sp+sao-paulo+zona-sul+moema", the parts become state "SP", then city, zone
				// and neighborhood in that order, and the suggest term becomes "SP, SAO-PAULO, ".
				// A first part containing "agr" is dropped beforehand.
				val list = if (loc.split("+").size > 1) {
					loc.split("+").toMutableList()
				} else {
					mutableListOf(loc)
				}

				if (list.first().contains("agr")) {
					list.removeFirst()
				}

				deepLinkData.state = list.first().uppercase(Locale.getDefault())
				suggest.term = "${list.first().uppercase(Locale.getDefault())}, "
				list.removeFirst()

				list.firstOrNull()?.let {
					deepLinkData.city = with(ScriptUtils) { it.titleCase("-") }
					suggest.term = "${suggest.term}${list.first().uppercase(Locale.getDefault())}, "
					list.removeFirst()
				}

				list.firstOrNull()?.let {
					deepLinkData.zone = with(ScriptUtils) { it.titleCase("-") }
					list.removeFirst()
				}

				list.firstOrNull()?.let {
					deepLinkData.neighborhood = with(ScriptUtils) { it.titleCase("-") }
				}

				pathParams.removeFirst()
			}
		}
	}

	private fun parsePropertyType() {
		AppLog.forest.info("DeepLinkParser:parsePropertyType")
		val propertyType = pathParams.first()
		pathParams.removeFirst()

		// An unmatched segment falls back to the apartment label, and an empty path throws on
		// first().
		deepLinkData.propertyType =
			PropertyType.values().find {
				propertyType == PropertyType.getType(
					it,
				)
			}?.label
				?: PropertyType.APARTAMENTO.label
	}

	private fun parseTransaction() {
		AppLog.forest.info("DeepLinkParser:parseTransaction")
		val transactionFromPath = pathParams.first()

		// remove(first()) drops the first equal element, which is the head itself.
		pathParams.remove(pathParams.first())

		deepLinkData.transactionType =
			TransactionTypeDeepLink.values().find {
				transactionFromPath == TransactionTypeDeepLink.getType(
					it,
				)
			}
				?.label
				?: TransactionTypeDeepLink.VENDA.label
	}

	fun parseDeepLink(data: String): DeepLinkData {
		AppLog.forest.info("DeepLinkParser:parseDeepLink")
		val uri = Uri.parse(data)
		pathParams.addAll(uri.pathSegments)

		deepLinkData.clearSharedPrefFilters()
		parseTransaction()
		parsePropertyType()

		if (data.contains(deeplink)) {
			parseLatLngLocation()
		} else {
			parseLocation()
		}

		parseCharacteristics()

		return deepLinkData
	}
}
