/*
 * Starts e-mail confirmation as soon as its view is shown. onCreate begins observing the view
 * model's state, with an ObserverDispatcher passing updates back to this fragment. onViewCreated
 * then wires the send button and calls confirmEmail with the token from the navigation arguments.
 * Because observing starts before the call, the state it produces is already watched.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import account.confirm.ConfirmEmailArgs
import account.confirm.ConfirmEmailViewModel
import org.koin.android.ext.android.inject
import app.observers.ObserverDispatcher
import app.ui.adapters.ClickDispatcher
import app.ui.binding.FrameLayoutBinding

class RegisterConfirmEmailSuccessFragment: Fragment() {

    private val viewModel by inject<ConfirmEmailViewModel>()

    private val navArgs by navArgs<ConfirmEmailArgs>()

    var binding by viewLifecycleBinding<FrameLayoutBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment itself as the lifecycle owner rather than its view, so this observer
        // is added once per fragment instance.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayoutBinding.inflate(inflater, container, false)
                    .also { binding = it }
                    .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSend.setOnClickListener(ClickDispatcher(this))
        // This runs every time a view is created, for example on return from the back stack, so
        // the same token is sent again each time.
        viewModel.confirmEmail(navArgs.token)
    }
}
