/*
 * Routes an incoming deep link to a screen by checking its text for known path fragments. The link
 * is kept in preferences under DEEP_LINK only for listing-id links and for sale, rental or
 * campaign links.
 */
package br.com.jalrelix.imoveis.util

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import navigation.NavigationProvider
import storage.SharedPreferencesStore

const val ID_PATH = "/ID-"

const val ID_VALUE = "-id-"

const val SALE_PATH = "/venda/"

const val RENTAL_PATH = "/aluguel/"

const val CAMPAIGN_PATH = "/lancamentos/"

const val RESET_PASSWORD = "reset-password"

const val EMAIL_CONFIRMATION_PATH = "email/confirmation/"

const val RECOMMENDATIONS = "/recommendations"

const val MAP_PATH = "/map"

const val FILTER = "/filter"

const val ADVERTISE = "/advertise"

const val DISCOVER = "/discover"

const val FAVORITES = "/favorites"

@StabilityInferred(parameters = 0)
class DeepLinkHandler(
	val systemPreferences: SharedPreferencesStore,
) {

	fun parseDeepLink(
		intentData: Uri,
		navigationProvider: NavigationProvider,
	) {
		// Cleared first, so a link that misses the id and listing branches leaves no stale value
		// behind. A link that matches no branch also navigates nowhere.
		systemPreferences.preferences.edit().remove("DEEP_LINK").apply()

		val deepLinkString = intentData.toString()

		// Branches are tested in order and only the first match runs, so a link containing both
		// "/ID-" and "/venda/" opens the listing by id.
		when {
			deepLinkString.contains(ID_PATH) || deepLinkString.contains(ID_VALUE) -> {
				systemPreferences.preferences.edit().putString("DEEP_LINK", intentData.toString()).apply()
				navigationProvider.openId(deepLinkString)
			}

			deepLinkString.contains(SALE_PATH) || deepLinkString.contains(RENTAL_PATH) || deepLinkString.contains(
				CAMPAIGN_PATH,
			) -> {
				systemPreferences.preferences.edit().putString("DEEP_LINK", intentData.toString()).apply()
				navigationProvider.openCampaign(intentData)
			}

			// Password-reset links and email-confirmation links both open the same reset-password
			// screen.
			deepLinkString.contains(RESET_PASSWORD) || deepLinkString.contains(EMAIL_CONFIRMATION_PATH) -> {
				navigationProvider.openResetPassword()
			}

			deepLinkString.contains(RECOMMENDATIONS) -> {
				navigationProvider.openRecommendations()
			}

			deepLinkString.contains(MAP_PATH) -> {
				navigationProvider.openMap()
			}

			deepLinkString.contains(FILTER) -> {
				navigationProvider.openFilter()
			}

			deepLinkString.contains(ADVERTISE) -> {
				navigationProvider.openAdvertise()
			}

			deepLinkString.contains(DISCOVER) -> {
				navigationProvider.openDiscover()
			}

			deepLinkString.contains(FAVORITES) -> {
				navigationProvider.openFavorites()
			}
		}
	}
}
