/*
 * Suspends until the shared view model's loadNextPage call finishes and returns its result.
 */
package com.jallelin.resultpage.ui.compose

import com.jallelin.resultpage.SharedListingsViewModel

private suspend fun loadNextPageOnLaunch(viewModelShared: SharedListingsViewModel) = viewModelShared.loadNextPage()
