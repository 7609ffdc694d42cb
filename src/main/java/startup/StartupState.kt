/*
 * Startup states, where Idle is the only one declared.
 */
package startup

sealed class StartupState {
    object Idle : StartupState()
}
