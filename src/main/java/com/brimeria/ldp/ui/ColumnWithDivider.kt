/*
 * Stacks the caller's content in a column aligned to the top and start, then closes it with a
 * full-width divider one dp thick unless the flag turns it off. The divider composable is public
 * and can also be used on its own.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.Dimens

@Composable
fun ColumnWithDivider(
  modifier: Modifier = Modifier,
  dividerModifier: Modifier = Modifier.padding(top = Dimens.space16),
  shouldShowDivider: Boolean = true,
  content: @Composable () -> Unit
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    content()

    // Passing a dividerModifier replaces the default top padding of Dimens.space16 instead of
    // adding to it.
    if (shouldShowDivider) {
      DividerWithPadding(dividerModifier)
    }
  }
}

@Composable
fun DividerWithPadding(dividerModifier: Modifier) {
  // The test tag and full width are chained after the caller's modifier. The caller's padding
  // therefore applies first, and every divider carries the same tag.
  Divider(
    modifier = dividerModifier
      .testTag("divider-test-tag")
      .fillMaxWidth(),
    color = AppColors.divider,
    thickness = 1.dp
  )
}
