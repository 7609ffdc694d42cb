package extensions

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard of the fragment's window. (As app/util3/FragmentHelper.hideKeyboard,
 * which is left out of the build.)
 */
fun Fragment.hideKeyboard() {
    val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
}
