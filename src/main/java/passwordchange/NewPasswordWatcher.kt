/*
 * Ties the new-password field to the send button so that the button reflects overall form
 * validity.
 */
package passwordchange

import android.text.Editable
import android.text.TextWatcher
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment

internal class NewPasswordWatcher(
    private val fragment: PasswordChangeFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * The other callbacks stay empty; only this one triggers the full form check.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.buttonSend.isEnabled = fragment.isFormValid()
    }
}
