/*
 * Shows the user profile screen. onCreate seeds the view model with three menu options and an
 * initial loading flag. onViewCreated wires click listeners and LiveData observers, each of which
 * picks its behaviour from an integer code. The user is reloaded on every resume and whenever the
 * user state listener fires. The binding is assigned in onCreateView and must be set before
 * onViewCreated reads it.
 */
package br.com.jalrelix.imoveis.mvvmlive.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.ext.viewLifecycleBinding
import br.com.jalrelix.imoveis.enums.UserState
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy
import br.com.jalrelix.imoveis.util.UUIDVendingMachine
import br.com.jalrelix.imoveis.util.UidEasterEggClickListener
import br.com.jalrelix.imoveis.util.User
import app.user.UserInfo2
import profile.ContextClickListener
import profile.ProfileClickListener
import profile.ProfileStateObserver
import profile.ProfileViewModel
import app.callbacks.UserStateListener
import app.databinding.FragmentProfileBinding
import org.koin.android.ext.android.inject
import storage.SharedPreferencesStore

class ProfileFragment : Fragment(), UserStateListener {

  val viewModel: ProfileViewModel by inject()

  private val preferences: SharedPreferencesStore by inject()

  private val uuidVendingMachine: UUIDVendingMachine by inject()

  val user: User by inject()

  /**
   * Delegate tied to the view lifecycle, so the binding is only valid while the fragment has a
   * view.
   */
  var binding: FragmentProfileBinding by viewLifecycleBinding()

  /**
   * URL options carry a URL string resource; the STORE option has no URL.
   */
  enum class ACTION { URL, STORE }

  override fun onUserStateChanged(state: UserState) {
    viewModel.loadUser()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // postValue delivers the value asynchronously. Observers added later in onViewCreated still
    // receive it, because LiveData hands the latest value to each new active observer.
    viewModel.profileOptions.postValue(
        listOf(
            UserOptions(
                R.string.tv_lbl_central_ajuda, R.string.call_center_url, ACTION.URL),
            UserOptions(
                R.string.lbl_rate_our_app, null, ACTION.STORE),
            UserOptions(
                R.string.tv_lbl_institucional, R.string.who_we_are_url, ACTION.URL),
        )
    )

    // Loading starts as true only for a legacy-logged user.
    viewModel.loading.postValue(viewModel.user.isLegacyLogged)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentProfileBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // Reloading on every resume refreshes the profile after returning from other screens.
    viewModel.loadUser()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<View>(R.id.view_evaluate_advertiser).apply {
      visibility = View.VISIBLE
      // The integer selects which action ProfileClickListener runs; this fragment uses codes 0, 1
      // and 2.
      setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
    }

    view.findViewById<View>(R.id.view_delete_account).apply {
      // Visibility is checked once, when the view is created, so a later login or logout does not
      // change it until the view is recreated.
      visibility = if (user.isLogged()) View.VISIBLE else View.GONE
      setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
    }

    // One observer class serves all four streams, with the integer picking the handler. Binding to
    // viewLifecycleOwner removes the observers when the view is destroyed.
    viewModel.loading.observe(viewLifecycleOwner, ProfileStateObserver(this, 0))

    viewModel.profileOptions.observe(viewLifecycleOwner, ProfileStateObserver(this, 1))

    viewModel.currentUser.observe(viewLifecycleOwner, ProfileStateObserver(this, 2))

    viewModel.errors.observe(viewLifecycleOwner, ProfileStateObserver(this, 3))

    // If the fragment has no context, these four listeners are not set.
    context?.apply {
      binding.run {
        terms.setOnClickListener(ContextClickListener(this@apply, 0))

        privacy.setOnClickListener(ContextClickListener(this@apply, 1))

        tvItemOptions.setOnClickListener(ContextClickListener(this@apply, 2))

        tvItemDelete.setOnClickListener(ContextClickListener(this@apply, 3))
      }
    }

    binding.tvLogout.setOnClickListener(ProfileClickListener(this, 2))

    binding.tvAppVersion.text = getString(R.string.lbl_app_version, ZapApplicationLegacy.appState)

    // Easter Egg: show the current UUID and user id when clicking on the app version
    binding.tvAppVersion.setOnClickListener(
        UidEasterEggClickListener(
            UserInfo2(
                uuid = uuidVendingMachine.getCurrentUUID(),
                userId = preferences.preferences.getString("user_id", "") ?: ""
            )
        ))
  }

  /**
   * title and url are string resource IDs, not the strings themselves.
   */
  data class UserOptions(val title: Int, val url: Int?, val action: ACTION)
}
