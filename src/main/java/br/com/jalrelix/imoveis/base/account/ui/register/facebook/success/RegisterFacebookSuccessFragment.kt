/*
 * Inflates a layout whose only wired control, buttonSend, reports clicks through a ClickDispatcher
 * bound to this fragment. The binding is held through viewLifecycleBinding.
 */
package br.com.jalrelix.imoveis.base.account.ui.register.facebook.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.jalrelix.imoveis.base.account.databinding.FragmentRegisterFacebookSuccessBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.ui.adapters.ClickDispatcher

class RegisterFacebookSuccessFragment : Fragment() {

  private var binding: FragmentRegisterFacebookSuccessBinding by viewLifecycleBinding()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding =
      FragmentRegisterFacebookSuccessBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listener is attached here because the binding only exists after onCreateView has
    // inflated it.
    binding.buttonSend.setOnClickListener(ClickDispatcher(this))
  }
}
