/*
 * Defines the account-related errors as one closed family: each subtype carries a default message
 * that a caller can replace at construction. Because the base class is sealed, a `when` over an
 * AccountException can list every subtype and need no else branch.
 */
package com.jalderex.core.domain.exception

/**
 * Each subtype passes its message up here and also overrides `message`, so the text a caller reads
 * is the subtype's value.
 */
sealed class AccountException(message: String) : Exception(message) {

    /**
     * As data classes, two instances with equal messages compare equal and share a hash code,
     * unlike ordinary exceptions, which compare by identity.
     */
    data class SameEmailException(override val message: String = "Same e-mail") : AccountException(message)
    data class NameInvalidException(override val message: String = "Name invalid") : AccountException(message)
    data class EmailInvalidException(override val message: String = "Email invalid") : AccountException(message)
    data class PasswordInvalidException(override val message: String = "Password invalid") : AccountException(message)
    data class SamePasswordException(override val message: String = "Same password") : AccountException(message)
    data class NewPasswordMatchesException(override val message: String = "New passwords not matches") : AccountException(message)
    data class CurrentPasswordInvalidException(override val message: String = "Current password invalid") : AccountException(message)
    data class TemporaryPasswordMatchesException(override val message: String = "Temporary password invalid") : AccountException(message)
    data class EmailNotVerifiedException(override val message: String = "Email not verified") : AccountException(message)
    data class ExpiredTokenExceptions(override val message: String = "Expired Token") : AccountException(message)
    data class CredentialsExceptions(override val message: String = "Bad credentials") : AccountException(message)
    data class EmailAlreadyExistsException(override val message: String = "Email already exists") : AccountException(message)
    data class FacebookNotExistsException(override val message: String = "Facebook account not exists") : AccountException(message)
    /**
     * Used with defaults, `UserNotLoggedException()` reports "User is not logged in".
     */
    data class UserNotLoggedException(override val message: String = "User is not logged in") : AccountException(message)

}
