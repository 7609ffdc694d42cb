/*
 * Shows the email login screen. The ViewModel is resolved through Koin, and its state is observed
 * with the fragment itself as lifecycle owner from onCreate. Both buttons get the same listener
 * type, told apart by an index.
 */
package br.com.jalrelix.imoveis.base.account.ui.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.observers.ObserverDispatcher
import br.com.jalrelix.imoveis.base.account.databinding.FragmentLoginEmailBinding
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import app.login.LoginEmailClickListener
import app.login.LoginEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginEmailFragment : Fragment() {

    val viewModel: LoginEmailViewModel by viewModel()
    var binding: FragmentLoginEmailBinding by viewLifecycleBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so this runs once per fragment
        // instance and recreating the view adds no second observer.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index selects which action the shared listener runs
        binding.buttonSigning.setOnClickListener(LoginEmailClickListener(this, 0))
        binding.buttonForgetPassword.setOnClickListener(LoginEmailClickListener(this, 1))
    }

}
