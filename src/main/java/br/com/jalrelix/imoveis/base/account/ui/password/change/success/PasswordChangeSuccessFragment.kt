/*
 * Shows the confirmation screen after a password change. Its only behaviour is that tapping the
 * button finishes the hosting activity.
 */
package br.com.jalrelix.imoveis.base.account.ui.password.change.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.jalrelix.imoveis.base.account.databinding.FragmentPasswordChangeSuccessBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding

class PasswordChangeSuccessFragment : Fragment() {

    private var binding: FragmentPasswordChangeSuccessBinding by viewLifecycleBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordChangeSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is null when the fragment is not attached, and the safe call then makes the
        // tap do nothing.
        binding.buttonSend.setOnClickListener { activity?.finish() }
    }

}
