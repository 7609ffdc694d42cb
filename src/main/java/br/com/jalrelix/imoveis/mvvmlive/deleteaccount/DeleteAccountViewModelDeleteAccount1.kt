package br.com.jalrelix.imoveis.mvvmlive.deleteaccount

/**
 * Deletes the account and remembers the deletion in the preferences;
 * any failure, including while posting the first state, ends in [DeleteAccountState.Failed].
 */
internal suspend fun DeleteAccountViewModel.runDeleteAccount() {
    try {
        mutableState.postValue(DeleteAccountState.Initial)
        deleteAccountInteractor.execute()
        // Set only after execute returns without throwing; apply() writes to disk asynchronously.
        systemPreferencesUtil.preferences.edit().putBoolean("is_account_deleted", true).apply()
        // Posted only after the flag is stored in memory.
        mutableState.postValue(DeleteAccountState.Deleted)
    } catch (e: Throwable) {
        mutableState.postValue(DeleteAccountState.Failed)
    }
}
