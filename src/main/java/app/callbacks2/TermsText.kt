/*
 * Builds the terms-and-privacy disclaimer as styled text. Two resource labels are paired with
 * their URL resources through FragmentHelper.buildLink, placed into one of two format templates,
 * and the resulting string is passed to FragmentHelper.fromHtml.
 */
package app.callbacks2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import app.util3.FragmentHelper
import br.com.jalrelix.aluguel.R

object TermsText {
    @JvmStatic
    fun buildTermsText(
        context: Context,
        shouldForceAccept: Boolean,
        initialText: String
    ): Spanned {
        val terms: String = context.getString(R.string.terms)
        val termsUrl: String = context.getString(R.string.terms_url)
        val linkTerms: String = FragmentHelper.buildLink(terms, termsUrl)

        val privacyPolicy: String = context.getString(R.string.privacy_policy)
        val privacyPolicyUrl: String = context.getString(R.string.privacy_policy_url)
        val linkPrivacyPolicy: String =
            FragmentHelper.buildLink(privacyPolicy, privacyPolicyUrl)
        val text: String
        // When shouldForceAccept is true, initialText is ignored and the template gets only two
        // arguments: the terms link, then the privacy link.
        if (shouldForceAccept) {
            text = SpannableString(
                context.getString(R.string.privacy_policy_disclaimer_additive_accept).format(linkTerms, linkPrivacyPolicy)
            ).toString()
            return FragmentHelper.fromHtml(text)
        }
        // initialText fills the first placeholder, followed by the terms link and then the privacy
        // link, so privacy_policy_disclaimer_addendum must list its placeholders in that order.
        text = SpannableString(
            context.getString(R.string.privacy_policy_disclaimer_addendum)
                .format(initialText, linkTerms, linkPrivacyPolicy)
        ).toString()
        return FragmentHelper.fromHtml(text)
    }
}
