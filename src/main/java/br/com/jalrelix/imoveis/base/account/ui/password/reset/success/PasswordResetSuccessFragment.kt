/*
 * Shows the password-reset success screen. onCreateView inflates the layout and stores the binding
 * in the view-lifecycle delegate, and onViewCreated then reads that binding to attach a
 * ClickDispatcher built from this fragment to the send button.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.reset.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PasswordRecoverySuccessBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.ui.adapters.ClickDispatcher

class PasswordResetSuccessFragment : Fragment() {

    private var binding by viewLifecycleBinding<PasswordRecoverySuccessBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot returns the layout unattached, and the binding must be
        // assigned here because onViewCreated reads it next.
        binding = PasswordRecoverySuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when the button is looked up.
        binding.buttonSend.setOnClickListener(ClickDispatcher(this))
    }

}
