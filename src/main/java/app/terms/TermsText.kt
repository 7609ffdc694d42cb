/*
 * Builds the terms-acceptance sentence as styled text. The lead-in depends on whether the terms
 * were already accepted, and it is followed by terms and policy links in the theme's primary
 * color. Each link carries a string annotation tagged "terms" or "policy" that a click handler can
 * look up by character offset. Reading MaterialTheme makes this callable only from composition.
 */
package app.terms

import android.content.Context

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import resources2.R

@Composable
fun buildTermsText(hasAcceptedTerms: Boolean, context: Context): AnnotatedString {
    val text = if (hasAcceptedTerms) {
        context.getString(R.string.schedule_you_accepted)
    } else {
        context.getString(R.string.schedule_submitting_you_accept)
    }
    return buildAnnotatedString {
        append(text)

        // Each pushStringAnnotation must be paired with a pop, while withStyle closes its own
        // style.
        pushStringAnnotation(tag = "terms", annotation = "terms")
        withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
            append(" ${context.getString(R.string.schedule_terms)}")
        }
        pop()

        // Spaces are added here because the resource strings are joined directly.
        append(" ${context.getString(R.string.schedule_and)} ")

        pushStringAnnotation(tag = "policy", annotation = "policy")
        withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
            append(context.getString(R.string.schedule_policy))
        }
        append(" ${context.getString(R.string.schedule_years_old)} ")
        pop()
    }
}
