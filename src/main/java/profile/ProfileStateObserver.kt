/*
 * One observer class renders four kinds of state onto the fragment's binding, chosen by kind. It
 * ignores every change while the fragment has no view. Each branch casts the untyped value and
 * returns quietly when the type is wrong, and an error is only logged, not shown.
 */
package profile

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment
import br.com.jalrelix.imoveis.util.User
import logging.ErrorLogger

/**
 * The profile view model's states on the screen: 0 loading, 1 the options list, 2 the user,
 * 3 an error.
 */
class ProfileStateObserver(private val fragment: ProfileFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (fragment.view == null) return
        val binding = fragment.binding
        when (kind) {
            // Only a Boolean true shows the progress; false, null or any other value hides it.
            0 -> binding.progress.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val options = value as? List<ProfileFragment.UserOptions> ?: return
                // A new layout manager and adapter are set on every options update.
                binding.rvOptions.layoutManager = LinearLayoutManager(fragment.context)
                binding.rvOptions.adapter = ProfileOptionsAdapter(fragment.requireContext(), options, fragment.requireActivity())
            }
            2 -> {
                val user = value as? User ?: return
                val logged = user.isLogged()
                // A logged-out user clears both texts and hides the logout row. This happens, for
                // example, after ProfileClickListener writes the user back following a logout.
                binding.tvUserName.text = if (logged) user.name else ""
                binding.tvUserEmail.text = if (logged) user.email else ""
                binding.tvLogout.visibility = if (logged) View.VISIBLE else View.GONE
            }
            else -> (value as? Throwable)?.let { ErrorLogger.log(it) }
        }
    }
}
