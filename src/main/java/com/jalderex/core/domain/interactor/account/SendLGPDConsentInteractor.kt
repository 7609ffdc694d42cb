package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.repository.AccountRepository
import um.m_2

class SendLGPDConsentInteractor(val accountRepository: AccountRepository) {
    /**
     * This always sends acceptance with "v2", the same values sign-up attaches.
     */
    fun execute(): m_2<Unit> =
        accountRepository.sendLGPDConsent(PrivacyTermsOptIn(true, "v2"))
}
