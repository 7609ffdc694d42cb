/*
 * Renders a SectionTitle by passing the given text through unchanged.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.runtime.Composable

@Composable
private fun SectionTitleCall(sectionTitle: String) = SectionTitle(sectionTitle)
