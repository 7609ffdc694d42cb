/*
 * Closed set of singleton states for the account deletion flow.
 */
package deleteaccount

sealed class DeleteAccountState {
    object Initial : DeleteAccountState()
    object Active : DeleteAccountState()
    object Failed : DeleteAccountState()
    object Deleted : DeleteAccountState()
}
