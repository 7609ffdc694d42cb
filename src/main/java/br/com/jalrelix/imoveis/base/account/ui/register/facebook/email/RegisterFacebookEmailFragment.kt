/*
 * Asks for an e-mail to finish a Facebook sign-up. onCreate starts observing the view model's
 * state through an ObserverDispatcher and copies the SocialProfile from the navigation arguments.
 * onViewCreated hands the sign-in button to a DispatchingClickListener that gets both the fragment
 * and the binding. submit() reads the typed e-mail and navigates with RegisterFacebookEmailAction,
 * passing null as its second argument.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.facebook.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import com.jalderex.core.domain.entity.social.SocialProfile
import app.navigation.RegisterFacebookEmailAction
import app.navigation.RegisterFacebookEmailFragmentArgs
import app.navigation.RegisterFacebookEmailViewModel
import org.koin.android.ext.android.inject
import app.observers.ObserverDispatcher
import app.util3.FragmentHelper
import app.ui.adapters.DispatchingClickListener
import app.ui.binding.ScrollInputFormBinding

class RegisterFacebookEmailFragment: Fragment() {

    val viewModel by inject<RegisterFacebookEmailViewModel>()

    private val navArgs by navArgs<RegisterFacebookEmailFragmentArgs>()

    var binding by viewLifecycleBinding<ScrollInputFormBinding>()

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var socialProfile: SocialProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, ObserverDispatcher(this))
        socialProfile = navArgs.socialProfile
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ScrollInputFormBinding.inflate(inflater, container, false)
                    .also { binding = it }
                    .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener gets the binding as well as the fragment, so it can read the form fields.
        binding.buttonSigning.setOnClickListener(DispatchingClickListener(this, binding))
    }

    /**
     * Reads the binding, so it can only be called while the view exists, between onCreateView and
     * the view's destruction.
     */
    fun submit() {
        findNavController().navigate(RegisterFacebookEmailAction(FragmentHelper.getText(binding.editEmail), null))
    }
}
