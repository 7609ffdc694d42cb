/*
 * Defines the contract for a remote configuration source: subclasses expose the current values, a
 * Single that emits them, a callback-based fetch and an activate step. The callback types of fetch
 * match FetchOnSuccess and FetchOnError, so a subclass can bridge fetch into a SingleEmitter.
 */
package br.com.jalrelix.imoveis.remoteconfig

import io.reactivex.Single
import remoteconfig.RemoteConfigValues

abstract class RemoteConfig {
    val values: MutableMap<String, String> = mutableMapOf()

    abstract val config: RemoteConfigValues

    abstract fun observeConfig(): Single<RemoteConfigValues>

    /**
     * Both callbacks default to no-ops, so a caller can pass only the one it needs.
     */
    abstract fun fetch(
        onSuccess: (RemoteConfigValues) -> Unit = {},
        onError: (Exception) -> Unit = {}
    )

    abstract fun activate()

    enum class Key(val actualKey: String) {
        USER_SHOW_INAPP_REVIEW("user_show_inapp_review"),
        USER_MIN_PERIOD_INAPP_REVIEW("user_min_period_review"),
        USER_CONSENT_DAYS_TO_EXPIRE("user_userConsent_daysToExpire"),
        LEAD_USER_CONSENT_ACTIVE("lead_userConsent_active"),
        HOME_DISCOVER_TAB_SOURCE("home_discover_tab_source"),
        HOME_DISCOVER_TAB_VISIBLE("home_discover_tab_visible"),
        LDP_WHATSAPP_LEAD_VISIBLE("ldp_whatsapp_lead_visible"),
        EVALUATE_ADVERTISER_ENABLED_AFTER_DAYS("evaluate_advertiser_enabled_afterDays"),
        EVALUATE_ADVERTISER_ENABLED_EXPIRED("evaluate_advertiser_expired_afterDays"),
        AUTOCOMPLETE_LEGACY_API_ENABLED("autocomplete_legacy_api_enabled"),
        FILTER_REFACTOR_ENABLED("filter_refactor_enabled")
        ;

        // Returning the remote key means string interpolation of a constant yields, for example,
        // "filter_refactor_enabled" for FILTER_REFACTOR_ENABLED instead of the constant's name.
        override fun toString() = actualKey
    }
}
