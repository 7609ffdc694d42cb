/*
 * Drives the login choice screen. Activity results are forwarded to both social repositories held
 * by the injected ViewModel, and ViewModel state is observed from onCreate. In onViewCreated, the
 * Facebook, login, signup and Google buttons are wired to one indexed listener type, the terms
 * text is filled with links, and a checkbox listener is attached. showTermsWarning shows a warning
 * snackbar with an icon.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.select

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.observers.ObserverDispatcher
import br.com.jalrelix.imoveis.base.account.R
import br.com.jalrelix.imoveis.base.account.databinding.FragmentLoginSelectBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import login.LoginCheckedChangeListener
import login.LoginSelectClickListener
import login.LoginSelectViewModel
import org.koin.android.ext.android.inject
import snackbar.IconifiedSnackbar
import app.util3.FragmentHelper

class LoginSelectFragment : Fragment() {

    val viewModel: LoginSelectViewModel by inject()
    var binding: FragmentLoginSelectBinding by viewLifecycleBinding()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both repositories receive every result before the base class handles it.
        viewModel.facebookSocialRepositoryImpl.onActivityResult(requestCode, resultCode, data)
        viewModel.googleSocialRepositoryImpl.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Google button starts disabled and nothing in this fragment enables it, though its
        // click listener is still set below.
        binding.buttonGoogle.isEnabled = false

        // The index selects which action the shared listener runs
        binding.buttonFacebook.setOnClickListener(LoginSelectClickListener(this, 0))
        binding.buttonLogin.setOnClickListener(LoginSelectClickListener(this, 1))
        binding.buttonSignup.setOnClickListener(LoginSelectClickListener(this, 2))

        val terms = FragmentHelper.buildLink(getString(R.string.terms), getString(R.string.terms_url))
        val privacy = FragmentHelper.buildLink(getString(R.string.privacy_policy), getString(R.string.privacy_policy_url))
        // Fills the disclaimer format with the login action text, then the terms link, then the
        // privacy link, in that order.
        val disclaimer = getString(R.string.privacy_policy_disclaimer).format(getString(R.string.log_into), terms, privacy)
        // The formatted string is wrapped in a SpannableString and turned straight back into a
        // String, so the markup text reaches fromHtml unchanged.
        val toHtml = FragmentHelper.fromHtml(SpannableString(disclaimer).toString())

        val termsText = binding.includePolicyAndTerms.termsText
        termsText.text = toHtml
        // LinkMovementMethod makes the link spans respond to taps; without it they are drawn but
        // do nothing.
        termsText.movementMethod = LinkMovementMethod.getInstance()

        binding.includePolicyAndTerms.termsCheckBox.setOnCheckedChangeListener(LoginCheckedChangeListener(this))

        binding.buttonGoogle.setOnClickListener(LoginSelectClickListener(this, 3))
    }

    fun showTermsWarning() {
        // The login action label is lowercased with the device's default locale before it goes
        // into the warning format.
        val format = getString(R.string.terms_and_policy_warning).format(getString(R.string.login_email_action).lowercase(java.util.Locale.getDefault()))
        // The icon is null when the fragment has no context, because of context?.let.
        IconifiedSnackbar.show(view, format, context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning) })
    }
}
