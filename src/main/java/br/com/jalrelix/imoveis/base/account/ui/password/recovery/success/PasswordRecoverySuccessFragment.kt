/*
 * A screen shown once the recovery e-mail has gone out: it inflates its binding and wires its
 * single button to a ClickDispatcher built on this fragment.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.recovery.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PasswordRecoverySuccessBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.ui.adapters.ClickDispatcher

/**
 * Shown after a recovery e-mail is sent; its button leads back to the e-mail login.
 */
class PasswordRecoverySuccessFragment : Fragment() {

    private var binding by viewLifecycleBinding<PasswordRecoverySuccessBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = PasswordRecoverySuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, so the button is there to wire.
        binding.buttonSend.setOnClickListener(ClickDispatcher(this))
    }
}
