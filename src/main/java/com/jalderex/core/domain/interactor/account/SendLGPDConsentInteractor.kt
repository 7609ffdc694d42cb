/*
 * Sends consent by building a fixed opt-in request, with flag true and the string "v2", for the
 * repository.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class SendLGPDConsentInteractor(val accountRepository: AccountRepository) {
    fun execute(): Observable<Unit> =
        accountRepository.sendLGPDConsent(PrivacyTermsOptIn(true, "v2"))
}
