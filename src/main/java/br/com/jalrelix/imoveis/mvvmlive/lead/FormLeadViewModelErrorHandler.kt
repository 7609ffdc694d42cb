/*
 * Logs every throwable handed to it through ErrorLogger, nothing more.
 */
package br.com.jalrelix.imoveis.mvvmlive.lead

import logging.ErrorLogger

object FormLeadViewModelErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
