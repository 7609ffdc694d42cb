/*
 * Single callback that receives the new UserState each time the login state changes.
 */
package app.callbacks

import br.com.jalrelix.imoveis.enums.UserState

/**
 * Told when the user logs in or out; MainActivity passes it on to the visible tabs.
 */
interface UserStateListener {
    fun onUserStateChanged(state: UserState)
}
