package br.com.jalrelix.imoveis.base.account.common

import com.jalderex.core.domain.entity.filters.FilterParams

/**
 * What an instant-app cookie carries over: the url to open and the filter to start with.
 */
data class AccountError2(
    val destination: String,
    val filterParams: FilterParams?,
)
