/*
 * Displays the email from a social profile passed as a navigation argument and lets the user
 * accept or reject it. The profile is copied out of the arguments in onCreate, before any view
 * exists, so the handlers wired in onViewCreated can rely on it. Accepting asks the view model to
 * confirm the email, and its state changes reach ObserverDispatcher.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.facebook.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.jalrelix.imoveis.base.account.databinding.FragmentRegisterFacebookBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import com.jalderex.core.domain.entity.social.SocialProfile
import app.observers.ObserverDispatcher
import org.koin.android.ext.android.inject
import registerfacebook.RegisterFacebookFragmentArgs
import confirmfacebookemail.ConfirmFacebookEmailViewModel

class RegisterFacebookFragment : Fragment() {

  private val args: RegisterFacebookFragmentArgs by navArgs()

  private val viewModel: ConfirmFacebookEmailViewModel by inject()

  private var binding: FragmentRegisterFacebookBinding by viewLifecycleBinding()

  private lateinit var socialProfile: SocialProfile

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment itself is the owner, so this observer is registered once per instance and
    // survives view recreation.
    viewModel.state.observe(this, ObserverDispatcher(this))
    socialProfile = args.socialProfile
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =
      FragmentRegisterFacebookBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.editEmail.text = socialProfile.email
    binding.buttonYes.setOnClickListener {
      // The action is rebuilt on each tap but only forwards to confirmEmail.
      ConfirmEmailAction(viewModel, socialProfile).invoke()
    }
    // Leaves without calling confirmEmail, so nothing is saved.
    binding.buttonNo.setOnClickListener { findNavController().popBackStack() }
  }
}
