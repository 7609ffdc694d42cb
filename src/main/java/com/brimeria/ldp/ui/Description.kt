/*
 * Shows a titled description cut to a fixed number of characters, ending in a tappable show-more
 * link that becomes show-less once expanded. One remembered flag drives both the trimmed length
 * and the link label. The click handler flips that flag only when the tap lands on the annotated
 * span.
 */
package com.brimeria.ldp.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens
import resources.LdpResourceIds

/**
 * Used as both the tag and the value of the annotation, and the click handler looks the annotation
 * up by this tag.
 */
private const val DESCRIPTION_TAG = "ShowText"

// Number of characters shown while the description is collapsed
private const val DESCRIPTION_TRIM_LENGTH = 535

@Composable
fun Description(description: String) {
  // Kept with remember rather than rememberSaveable, so it survives recomposition but resets on a
  // configuration change.
  var expanded by remember { mutableStateOf(false) }

  // Rebuilt on every recomposition, so flipping expanded changes both the text length and the link
  // label at once.
  val descriptionAnnoratedText = buildAnnotatedString {
    // take does not fail on short input. A 300-character description shows whole even when
    // collapsed, and a 600-character one shows its first 535 characters.
    append(
      description.take(
        if (expanded) {
          description.length
        } else {
          DESCRIPTION_TRIM_LENGTH
        }
      )
    )

    // The annotation opens after the description text, so only the ellipsis and link fall inside
    // it and taps on the body text do nothing.
    pushStringAnnotation(DESCRIPTION_TAG, DESCRIPTION_TAG)

    // At exactly 535 characters nothing is cut, so no link is added.
    if (description.length > DESCRIPTION_TRIM_LENGTH) {
      // The ellipsis marks the cut only while collapsed.
      if (!expanded)
        append(stringResource(id = LdpResourceIds.ldp_three_dots))
      withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
        val string = if (expanded) {
          stringResource(id = LdpResourceIds.ldp_show_less)
        } else {
          stringResource(id = LdpResourceIds.ldp_show_more)
        }
        // The leading space separates the link from the text or the ellipsis.
        append(" $string")
      }
    }

    // Closes the annotation so that it ends with the link text.
    pop()
  }

  Column(
    Modifier.padding(
      start = Dimens.space16,
      top = Dimens.space24,
      end = Dimens.space16
    )
  ) {
    Text(
      text = stringResource(id = LdpResourceIds.ldp_description),
      color = AppColors.textTitle,
      fontWeight = FontWeight.Bold,
      style = AppTypography.typography.subtitle1
    )

    // animateContentSize animates the height change when the toggle lengthens or shortens the
    // text.
    ClickableText(
      modifier = Modifier
        .padding(
          top = Dimens.space16,
        )
        .animateContentSize(),
      text = descriptionAnnoratedText,
      style = AppTypography
        .typography
        .subtitle2.copy(
          color = AppColors.textBody,
          textAlign = TextAlign.Justify
        ),
      overflow = TextOverflow.Ellipsis,
      onClick = { offset ->
        // Toggle only when the tagged part of the text was clicked
        descriptionAnnoratedText
          .getStringAnnotations(DESCRIPTION_TAG, offset, offset)
          .firstOrNull()
          ?.let {
            // The state change triggers recomposition, which rebuilds the annotated text with the
            // other length and label.
            expanded = !expanded
          }
      }
    )
  }
}
