/*
 * Lists the remote config keys the app reads; each constant carries the exact key string used
 * remotely.
 */
package br.com.jalrelix.imoveis.remoteconfig.common

enum class RemoteConfigKeys(val actualKey: String) {
    HOME_DISCOVER_TAB_SOURCE("home_discover_tab_source"),
    LDP_WHATSAPP_LEAD_VISIBLE("ldp_whatsapp_lead_visible"),
    USER_CONSENT_DAYS_TO_EXPIRE("user_userConsent_daysToExpire"),
    LEAD_USER_CONSENT_ACTIVE("lead_userConsent_active"),
    UAU_BOARDING_ENABLED("uau_boarding_enabled"),
    QUALTRICS_ENABLED("qualtrics_enabled"),
    LDP_SCHEDULE_RENTALS_ENABLED("ldp_schedule_rentals_enabled"),
    FILTER_REFACTOR_ENABLED("filter_refactor_enabled"),
    LDP_PROPOSAL_ENABLED("ldp_proposal_enabled"),
    FILTER_LIVING_SPACES_PLUS_HIDDEN("filter_living_spaces_plus_hidden"),
    RP_LISTINGSGROUP_VISIBLE("rp_listingsgroup_visible"),
    LDP_MVP_MORTGAGE_SIMULATION("ldp_mvp_mortgage_simulation");

    /**
     * Returning actualKey means formatting a constant yields the remote key, e.g.
     * USER_CONSENT_DAYS_TO_EXPIRE prints as user_userConsent_daysToExpire, which can't be derived
     * from the constant name.
     */
    override fun toString(): String = actualKey
}
