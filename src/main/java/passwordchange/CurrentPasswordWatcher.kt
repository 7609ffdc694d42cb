/*
 * Re-enables or disables the fragment's send button whenever the current-password field changes.
 */
package passwordchange

import android.text.Editable
import android.text.TextWatcher
import br.com.jalrelix.imoveis.base.account.ui.password.change.change.PasswordChangeFragment

internal class CurrentPasswordWatcher(
    private val fragment: PasswordChangeFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Delegates to isFormValid, so all fields are rechecked on each keystroke in this one.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.buttonSend.isEnabled = fragment.isFormValid()
    }
}
