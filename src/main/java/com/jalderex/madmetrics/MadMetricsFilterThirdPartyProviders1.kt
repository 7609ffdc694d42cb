package com.jalderex.madmetrics

import ui.ThirdPartyProvider

/**
 * Predicate for filters: true when the provider's name exactly matches a blockList entry. An empty
 * list blocks nothing.
 */
class MadMetricsFilterThirdPartyProviders1(
    val blockList: List<String>
) : (ThirdPartyProvider) -> Boolean {
    override operator fun invoke(it: ThirdPartyProvider): Boolean = it.name in blockList
}
