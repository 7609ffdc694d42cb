/*
 * Inflates a layout holding a title and a send button, shows the navigation e-mail in the title
 * and hands send-button clicks to a ClickDispatcher built on this fragment. The binding is
 * assigned in onCreateView and read only in onActivityCreated, which runs after the view exists.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.email.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import j1.RegisterConfirmEmailFragmentArgs
import app.ui.adapters.ClickDispatcher
import app.ui.binding.ConstraintTextBinding

/**
 * Shows the e-mail passed in through navigation arguments as the title text.
 */
class RegisterConfirmEmailFragment: Fragment() {

    private val navArgs by navArgs<RegisterConfirmEmailFragmentArgs>()

    /**
     * Tied to the view lifecycle, so it must be set in onCreateView before any read.
     */
    private var binding by viewLifecycleBinding<ConstraintTextBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ConstraintTextBinding.inflate(inflater, container, false)
                    .also { binding = it }
                    .root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.textTitle.text = navArgs.email
        binding.buttonSend.setOnClickListener(ClickDispatcher(this))
    }
}
