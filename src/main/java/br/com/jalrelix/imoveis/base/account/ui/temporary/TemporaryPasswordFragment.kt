/*
 * Inflates the temporary password layout, collects its required child views by hand into a
 * FragmentTemporaryPasswordBinding, shows the e-mail from the navigation arguments and attaches a
 * DispatchingClickListener to the send button. The order of calls matters. The injected view
 * model's state is observed from onCreate. The binding is assigned in onCreateView. It is first
 * read in onViewCreated, after it has been set.
 */
package br.com.jalrelix.imoveis.base.account.ui.temporary

import app.account.ResetPasswordViewModel
import app.ui.adapters.DispatchingClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import args.TemporaryPasswordFragmentArgs
import br.com.jalrelix.imoveis.base.account.R
import br.com.jalrelix.imoveis.base.account.databinding.FragmentTemporaryPasswordBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.observers.ObserverDispatcher
import org.koin.android.ext.android.inject

/**
 * A [Fragment] for the temporary password screen of the e-mail given in its navigation arguments.
 */
class TemporaryPasswordFragment : Fragment() {

    val dependency by inject<ResetPasswordViewModel>()
    var binding by viewLifecycleBinding<FragmentTemporaryPasswordBinding>()
    private val navArgs: TemporaryPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment's own lifecycle in onCreate, so it is added once per
        // fragment instance rather than again each time the view is recreated.
        dependency.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_temporary_password, container, false)

        // Looks up a required child view, failing with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Each lookup throws at inflation time, naming the missing resource, so a layout that
        // lacks an id fails here rather than later through the binding.
        val buttonSend: AppCompatButton = requireChild(R.id.button_send)
        val editEmail: TextView = requireChild(R.id.edit_email)
        val imageCheck: AppCompatImageView = requireChild(R.id.image_check)
        val resetPasswordExplanation: TextView = requireChild(R.id.reset_password_explanation)
        val textDescription: TextView = requireChild(R.id.text_description)
        val textTitle: TextView = requireChild(R.id.text_title)
        // Properties are filled by position, not by id name: buttonText holds edit_email,
        // titleText holds text_description and subTitleText holds text_title.
        binding = FragmentTemporaryPasswordBinding(
            root = root as ConstraintLayout,
            actionButton = buttonSend,
            buttonText = editEmail,
            imageView = imageCheck,
            infoText = resetPasswordExplanation,
            titleText = textDescription,
            subTitleText = textTitle
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text shown is the e-mail passed in the navigation arguments.
        binding.buttonText.text = navArgs.email
        // The listener receives both the fragment and the binding it was built for.
        binding.actionButton.setOnClickListener(DispatchingClickListener(this, binding))
    }
}
