/*
 * Centres Accompanist's horizontal dot indicator for a given PagerState inside a full-width
 * column. The dots follow the pager's current page, with secondary for the active dot and
 * onSurface for the others.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import app.theme7.Dimens

@Composable
fun pagerIndicator(modifier: Modifier, pagerState: PagerState) {
    // The caller's modifier comes first, so its settings are applied before the vertical padding
    // and full width are added.
    Column(
        modifier
            .padding(vertical = Dimens.spacingMedium)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Accompanist's pager indicator composable
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = MaterialTheme.colors.secondary,
            inactiveColor = MaterialTheme.colors.onSurface
        )
    }
}
