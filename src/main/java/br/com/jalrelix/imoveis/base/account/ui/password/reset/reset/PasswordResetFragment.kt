/*
 * Sets a new password. The view model's state is observed from onCreate, and onCreateView binds
 * the layout by hand into a ConstraintEmailBinding. onViewCreated then hands the send button to a
 * DispatchingClickListener together with the binding, so clicks can read both password fields.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.reset.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.observers.ObserverDispatcher
import app.ui.adapters.DispatchingClickListener
import app.ui.binding.ConstraintEmailBinding
import br.com.jalrelix.imoveis.base.account.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import com.google.android.material.textfield.TextInputLayout
import confirmpassword.ConfirmPasswordViewModel
import org.koin.android.ext.android.inject

/**
 * The screen that sets a new password, with the token the reset e-mail's link brings.
 */
class PasswordResetFragment : Fragment() {

    /**
     * Resolved lazily by Koin on first use, which is the observe call in onCreate.
     */
    val viewModel by inject<ConfirmPasswordViewModel>()
    var binding by viewLifecycleBinding<ConstraintEmailBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not its view, as owner, so the observer lives across view
        // recreations and is added once per fragment instance.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a ConstraintLayout for the cast below. The constructor takes
        // views by position, so their order must match ConstraintEmailBinding's parameters.
        val root = inflater.inflate(R.layout.fragment_password_reset, container, false)
        // Field 1 is the new password, field 2 its confirmation.
        binding = ConstraintEmailBinding(
            root as ConstraintLayout,
            root.findViewById<AppCompatButton>(R.id.button_send),
            root.findViewById<EditText>(R.id.edit_password),
            root.findViewById<EditText>(R.id.edit_confirm_password),
            root.findViewById<TextView>(R.id.text_title),
            root.findViewById<TextInputLayout>(R.id.input_password),
            root.findViewById<TextInputLayout>(R.id.input_confirm_password),
            root.findViewById<TextView>(R.id.text_description)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button1.setOnClickListener(DispatchingClickListener(this, binding))
    }
}
