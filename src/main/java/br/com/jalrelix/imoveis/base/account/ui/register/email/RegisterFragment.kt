/*
 * Runs the email registration screen. onCreate observes the view model's state through an
 * ObserverDispatcher for this fragment, and onCreateView binds the inflated layout. onViewCreated
 * then wires the Facebook and sign-in buttons, builds the terms-and-policy text with tappable
 * links, and hooks the terms checkbox. Activity results go to the view model's Facebook repository
 * before the superclass handles them. showTermsAndPolicyWarning shows a snackbar with a warning
 * icon.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import br.com.jalrelix.imoveis.base.account.R
import br.com.jalrelix.imoveis.base.account.databinding.FragmentRegisterBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.social.login.RegisterViewModel
import app.ui.adapters.ClickDispatcher
import app.ui.adapters.DispatchingClickListener
import login.LoginCheckedChangeListener
import app.observers.ObserverDispatcher
import app.util3.FragmentHelper
import org.koin.android.ext.android.inject
import snackbar.IconifiedSnackbar

class RegisterFragment : Fragment() {

    val viewModel by inject<RegisterViewModel>()

    var binding by viewLifecycleBinding<FragmentRegisterBinding>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.facebookSocialRepository.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment as lifecycle owner, so
        // recreating the view does not add a second observer.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        // The binding must be assigned before onViewCreated reads it.
        binding = FragmentRegisterBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonFacebookSigning.setOnClickListener(ClickDispatcher(this@RegisterFragment))
            // Unlike the Facebook button, this listener also receives the binding, which is what
            // this refers to inside run.
            buttonSigning.setOnClickListener(DispatchingClickListener(this@RegisterFragment, this))

            includePolicyAndTerms.termsText.apply {
                val termsLink =
                    FragmentHelper.buildLink(getString(R.string.terms), getString(R.string.terms_url))
                val policyLink =
                    FragmentHelper.buildLink(getString(R.string.privacy_policy), getString(R.string.privacy_policy_url))

                var registerLabel = getString(R.string.register_label)
                // Lowercased with the default locale before it fills the first slot of the
                // disclaimer, e.g. "Sign Up" becomes "sign up".
                registerLabel = registerLabel.lowercase(java.util.Locale.getDefault())
                // Three arguments fill the disclaimer in order: label, terms link, policy link.
                // The string's placeholders must follow that order.
                val policyAndTerms = getString(R.string.privacy_policy_disclaimer).format(
                    registerLabel,
                    termsLink,
                    policyLink
                )
                // fromHtml turns the anchors from buildLink into link spans.
                SpannableString(policyAndTerms)
                    .toString()
                    .let { text = FragmentHelper.fromHtml(it) }
                // Without LinkMovementMethod the link spans would show but would not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

            // The listener receives the whole binding, not only the checkbox.
            includePolicyAndTerms.termsCheckBox.setOnCheckedChangeListener(LoginCheckedChangeListener(binding))
        }
    }

    /**
     * getView() is null before the view is created or after it is destroyed, and a null context
     * means no icon drawable is passed.
     */
    fun showTermsAndPolicyWarning() {
        IconifiedSnackbar.show(getView(), getString(R.string.terms_and_policy_warning).format(getString(R.string.register)),
            context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning) }
        )
    }

}
