/*
 * Throwable that carries an account failure's cause as its own cause, together with an optional
 * message resource and an optional retry callback.
 */
package br.com.jalrelix.imoveis.base.account.common

/**
 * An account screen's failure: the cause [e], the message to show when there is no cause, and the
 * [callback] that retries the step.
 */
open class AccountError(
    val e: Throwable? = null,
    val errorMessageResId: Int? = null,
    val callback: (() -> Unit)? = null
) : Throwable(e) {

    /**
     * For a cause with a retry and no message; errorMessageResId is left null.
     */
    constructor(e: Throwable?, callback: () -> Unit) : this(e, null, callback)

    /** A failure whose cause is not an account failure. */
    class UnknownAccountError : AccountError()
}
