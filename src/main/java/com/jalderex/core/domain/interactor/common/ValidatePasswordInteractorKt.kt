/*
 * Minimum password lengths; JvmName exposes them to Java under ValidatePasswordInteractorKt.
 */
@file:JvmName("ValidatePasswordInteractorKt")

package com.jalderex.core.domain.interactor.common

const val DEFAULT_PASSWORD_MIN_LENGTH = 8

const val LOGIN_PASSWORD_MIN_LENGTH = 6
