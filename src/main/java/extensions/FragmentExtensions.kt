package extensions

import androidx.fragment.app.Fragment
import app.util3.FragmentHelper

/**
 * Closes the soft keyboard of the fragment's window.
 */
fun Fragment.hideKeyboard() = FragmentHelper.hideKeyboard(this)
