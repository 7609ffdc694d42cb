/*
 * Inflates the password recovery layout, wraps its views in a ConstraintInputBinding, and leaves
 * both the state updates and the send click to dispatchers that receive the fragment. The view
 * model comes from Koin. The binding is created in onCreateView and must exist before
 * onViewCreated attaches the click listener.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.recovery.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.account.ResetPasswordViewModel
import app.observers.ObserverDispatcher
import app.ui.adapters.DispatchingClickListener
import app.ui.binding.ConstraintInputBinding
import br.com.jalrelix.imoveis.base.account.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject

/**
 * The screen that asks for the e-mail to send the password reset to.
 */
class PasswordRecoveryFragment : Fragment() {

    val viewModel by inject<ResetPasswordViewModel>()
    var binding by viewLifecycleBinding<ConstraintInputBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner, not viewLifecycleOwner, so the observer is registered once
        // per fragment instance and not again when the view is recreated.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_password_recovery, container, false)
        // The views are passed by position. This order (send button, e-mail field, title, e-mail
        // input layout, description) decides which view each binding field, button1 included,
        // refers to.
        binding = ConstraintInputBinding(
            root as ConstraintLayout,
            root.findViewById<AppCompatButton>(R.id.button_send),
            root.findViewById<EditText>(R.id.edit_email),
            root.findViewById<TextView>(R.id.text_title),
            root.findViewById<TextInputLayout>(R.id.input_email),
            root.findViewById<TextView>(R.id.text_description)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener receives both the fragment and the current binding; it is attached here
        // because the binding was set in onCreateView.
        binding.button1.setOnClickListener(DispatchingClickListener(this, binding))
    }
}
