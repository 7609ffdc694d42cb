/*
 * Shows a consent dialog whose message and button mode are set by the caller, and exposes its
 * outcome as a SingleEvent. showWithMessage stores both values and refuses to show the dialog
 * unless dialogStatusEvent has observers. onCreate falls back to a string resource when no message
 * was set, for example when the framework recreates the fragment without showWithMessage.
 * onViewCreated wires both buttons to ClickListener instances and observes the view model's result
 * and errors for the lifetime of the view.
 */
package br.com.jalrelix.imoveis.lgpd.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import br.com.jalrelix.imoveis.legacy.databinding.DialogLgpdConsentBinding
import app.callbacks2.TermsText.buildTermsText
import consent.LeadState
import lead.ClickListener
import lead.LeadStateObserver
import app.viewmodel5.SingleEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lgpd.LgpdConsentViewModel

class LGPDConsentDialog : DialogFragment() {

    private var binding by viewLifecycleBinding<DialogLgpdConsentBinding>()

    internal val viewModel: LgpdConsentViewModel by viewModel()
    private lateinit var message: String
    /**
     * This defaults to false, so a dialog shown without showWithMessage labels its button as
     * agree.
     */
    private var showOkButton: Boolean = false

    val dialogStatusEvent = SingleEvent<LeadState>()

    fun showWithMessage(message: String, manager: FragmentManager, showOKButton: Boolean) {
        this.message = message
        this.showOkButton = showOKButton
        // Any observer counts here, active or not, unlike the active-observer check in the action
        // runner.
        if (!dialogStatusEvent.hasObservers()) {
            throw NotImplementedError("You must call LGPDConsentDialog.observe to observe dialog status change")
        }
        super.show(manager, "LGPDConsentDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::message.isInitialized) message = getString(R.string.contact_advertiser)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLgpdConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAgree.apply {
            text = getString(if (showOkButton) R.string.ok else R.string.agree)
            setOnClickListener(ClickListener(this@LGPDConsentDialog, 0))
        }
        binding.btnCancel.setOnClickListener(ClickListener(this, 1))
        // The terms text is built only while the fragment has a context.
        context?.let {
            with(binding.tvPrivacPolicy){
                text = buildTermsText(it, showOkButton, message)
                // This makes the links in the built terms text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        with(viewModel){
            // Both observers are bound to viewLifecycleOwner, so updates stop arriving once the
            // dialog's view is destroyed.
            consentResult.observe(viewLifecycleOwner, LeadStateObserver(this@LGPDConsentDialog, 0))
            errors.observe(viewLifecycleOwner, LeadStateObserver(this@LGPDConsentDialog, 1))
        }
    }

}
