/*
 * Shows the password-change form and sends the current, new and confirmation passwords to the
 * injected view model when the send button is tapped. The view model's state is observed through
 * ObserverDispatcher from onCreate. The binding is created in onCreateView and must exist before
 * onViewCreated reads it. The send button starts enabled or disabled according to isFormValid,
 * which checks every field through the injected interactor. Text watchers attached to all three
 * fields each receive the fragment itself.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.change.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.observers.ObserverDispatcher
import br.com.jalrelix.imoveis.base.account.databinding.FragmentPasswordChangeBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.util3.FragmentHelper
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import org.koin.android.ext.android.inject
import passwordchange.PasswordChangeViewModel
import passwordchange.ConfirmPasswordWatcher
import passwordchange.CurrentPasswordWatcher
import passwordchange.NewPasswordWatcher

class PasswordChangeFragment : Fragment() {

    val viewModel : PasswordChangeViewModel by inject()
    val validatePasswordInteractor : ValidatePasswordInteractor by inject()
    /**
     * The setter is private, so within this class only onCreateView assigns the binding.
     */
    var binding: FragmentPasswordChangeBinding by viewLifecycleBinding()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered against the fragment rather than its view, so it is attached
        // once per fragment instance, not again for each recreated view.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editNewPassword.requestFocus()

        // This is evaluated once, before any watcher is attached, so the initial enabled state
        // reflects whatever text the fields hold when the view is created.
        updateButtonState()

        // The text is read at tap time, so the view model receives the fields' current contents
        // rather than values captured when the listener was set.
        binding.buttonSend.setOnClickListener {
            viewModel.changePassword(
                FragmentHelper.getText(binding.editCurrentPassword),
                FragmentHelper.getText(binding.editNewPassword),
                FragmentHelper.getText(binding.editConfirmNewPassword)
            )
        }
        binding.editNewPassword.addTextChangedListener(
            NewPasswordWatcher(this)
        )
        binding.editConfirmNewPassword.addTextChangedListener(
            ConfirmPasswordWatcher(this)
        )
        binding.editCurrentPassword.addTextChangedListener(
            CurrentPasswordWatcher(this)
        )
    }

    private fun updateButtonState() {
        binding.buttonSend.isEnabled = isFormValid()
    }

    fun isFormValid(): Boolean {
        // All three checks must pass, and && stops at the first field that fails. The current
        // password is the only one passed an explicit second argument.
        return validatePasswordInteractor.execute(FragmentHelper.getText(binding.editCurrentPassword), 6) &&
                validatePasswordInteractor.execute(FragmentHelper.getText(binding.editNewPassword)) &&
                validatePasswordInteractor.execute(FragmentHelper.getText(binding.editConfirmNewPassword))
    }

}
