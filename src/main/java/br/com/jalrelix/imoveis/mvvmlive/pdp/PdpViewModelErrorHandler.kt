package br.com.jalrelix.imoveis.mvvmlive.pdp

import logging.ErrorLogger

/**
 * Usable anywhere a (Throwable) -> Unit is expected; every error goes to ErrorLogger.
 */
object PdpViewModelErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
