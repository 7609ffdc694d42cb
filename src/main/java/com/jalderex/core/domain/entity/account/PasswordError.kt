package com.jalderex.core.domain.entity.account

import json.FieldAlias

/**
 * The "message" key fills Throwable.message directly, while error holds a separate string.
 */
class PasswordError(
    @FieldAlias("message") override val message: String,
    @FieldAlias("error") val error: String
) : Throwable()
