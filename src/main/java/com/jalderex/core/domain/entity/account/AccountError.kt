package com.jalderex.core.domain.entity.account

import json.FieldAlias

/**
 * The text is kept in description, so the Throwable message stays null.
 */
class AccountError(@FieldAlias("error_description") val description: String) : Throwable()
