/*
 * Suspends on the shared view model's loadNextPage and returns whatever that call returns.
 */
package com.jallelin.resultpage.ui.compose

import com.jallelin.resultpage.SharedListingsViewModel

private suspend fun loadNextPageOnTap(viewModelShared: SharedListingsViewModel) = viewModelShared.loadNextPage()
