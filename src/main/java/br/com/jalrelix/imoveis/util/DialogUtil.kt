/*
 * Keeps at most one progress dialog at a time in a single static slot.
 */
package br.com.jalrelix.imoveis.util

import android.app.Activity
import android.app.ProgressDialog

/**
 * Holds the one progress dialog of the app: show replaces it, dismiss closes it if it is open.
 */
object DialogUtil {
    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun show(activity: Activity, title: String?, message: String?) {
        // The previous dialog is closed first, so a second call to show never leaves the first one
        // on screen.
        dismiss()
        // The dialog is indeterminate and not cancelable, so only dismiss closes it.
        dialog = ProgressDialog.show(activity, title, message, true, false)
    }

    @JvmStatic
    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = null
    }
}
