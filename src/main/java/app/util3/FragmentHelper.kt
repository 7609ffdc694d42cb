/*
 * Fragment-level UI helpers: switching one loading dialog on and off by a fixed tag, hiding the
 * keyboard, clearing an EditText error while the user types, RxJava scheduler wiring, converting
 * HTML on both old and new API levels, and showing a warning snackbar for an account error. Each
 * helper reaches the host activity or fragment manager through the fragment it is given, and none
 * keeps state. The loading dialog is found only by looking up its tag in the fragment manager.
 */
package app.util3

import android.app.Activity
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.R
import app.loading.LoadingDialogFragment
import br.com.jalrelix.imoveis.base.account.common.AccountError
import logging.ErrorLogger
import snackbar.IconifiedSnackbar
import java.net.ConnectException
import java.net.UnknownHostException

object FragmentHelper {
    /**
     * Neither argument is escaped, so quotes or markup in title or link become part of the HTML.
     */
    fun buildLink(title: String, link: String) = "<a href=\"$link\">$title</a>"

    /**
     * A dialog is created only when none is registered under the tag. Calling with show true while
     * one already exists dismisses it, as does show false. With no fragment manager, nothing
     * happens.
     */
    fun showLoadingDialog(fragment: Fragment, show: Boolean) {
        val lastFragment =
            fragment.fragmentManager?.findFragmentByTag("onLoading") as LoadingDialogFragment?

        if (show && lastFragment == null) {
            val loadingDialogFragment = LoadingDialogFragment()
            fragment.fragmentManager?.let { loadingDialogFragment.show(it, "onLoading") }
        } else {
            lastFragment?.dismiss()
        }
    }

    /**
     * The fragment must be attached. With no activity, the null is cast to a non-null
     * InputMethodManager and the call throws.
     */
    fun hideKeyboard(fragment: Fragment) {
        val imm =
            fragment.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.activity?.window?.decorView?.windowToken, 0)
    }

    /**
     * Clears the error on every text change, including changes made with setText. The watcher is
     * never removed, so calling this twice adds two watchers.
     */
    fun EditText.clearErrorOnTextChange() {
        val number = this
        number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                number.error = null
            }

        })

    }

    fun addToDisposables(b: io.reactivex.disposables.Disposable, compositeDisposable: io.reactivex.disposables.CompositeDisposable) {
        compositeDisposable.add(b)
    }

    /**
     * subscribeOn comes before observeOn here, the reverse of the order in Disposables, but the
     * threads used are the same.
     */
    fun <T> subscribeOnIoObserveOnMain(toObservable: io.reactivex.Observable<T>): io.reactivex.Observable<T> {
        return toObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun getText(text: EditText): String = text.text.toString()

    /**
     * On API 24 and up, flags 0 selects legacy mode; older versions use the deprecated
     * one-argument call.
     */
    fun fromHtml(source: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, 0)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }

    /**
     * Does nothing when the fragment has no activity. The stack trace is printed in every case.
     * For an unknown host or a connect failure it shows the connection message without sending
     * anything to ErrorLogger. Any other cause, including null, is logged if present and shows the
     * generic message, unless the activity is finishing.
     */
    fun showErrorSnackbar(fragment: Fragment, retryError: AccountError) {
        fragment.activity?.let { ctx ->
            retryError.e?.printStackTrace()

            when (retryError.e) {
                is UnknownHostException, is ConnectException -> {
                    IconifiedSnackbar.show(
                        ctx.window.decorView.rootView,
                        ctx.getString(R.string.error_message),
                        AppCompatResources.getDrawable(
                            ctx.application.applicationContext,
                            R.drawable.ic_warning
                        )
                    )
                }

                else -> {
                    retryError.e?.let { ErrorLogger.log(throwable = it) }
                    val isFinishing = ctx.isFinishing
                    if (!isFinishing)
                        IconifiedSnackbar.show(
                            ctx.window.decorView.rootView,
                            ctx.getString(R.string.generic_error),
                            AppCompatResources.getDrawable(
                                ctx.application.applicationContext,
                                R.drawable.ic_warning,
                            )
                        )
                }
            }
        }
    }
}
