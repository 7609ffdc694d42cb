/*
 * Only two values, so any state not LOGGED_IN is LOGGED_OUT.
 */
package br.com.jalrelix.imoveis.enums

/**
 * Whether an account is signed in on this device.
 */
enum class UserState {
    LOGGED_IN,
    LOGGED_OUT
}
