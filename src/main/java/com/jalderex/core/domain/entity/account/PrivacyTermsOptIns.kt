package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import json.FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Consent is read from the "v2" key and is false unless set.
 */
@Parcelize
data class PrivacyTermsOptIns(
    @FieldAlias("v2") var userConsent: Boolean = false
) : Parcelable
