/*
 * Holds the account deletion state as LiveData. It starts from a flag persisted in preferences and
 * moves through the states when deleteAccount runs on the IO context.
 */
package deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.jalrelix.imoveis.internal.CoroutineContextProvider

import com.jalderex.core.domain.interactor.deleteaccount.DeleteAccountInteractor
import kotlinx.coroutines.launch

import storage.SharedPreferencesStore

class DeleteAccountViewModel(
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val contextProvider: CoroutineContextProvider,
    private val systemPreferencesUtil: SharedPreferencesStore
) : ViewModel() {

    /**
     * Starts at Initial. The init block's postValue only takes effect later on the main thread, so
     * observers may first see Initial.
     */
    internal val mutableState = MutableLiveData<DeleteAccountState>(DeleteAccountState.Initial)
    val state: LiveData<DeleteAccountState> = mutableState

    init {
        // A true flag, written by deleteAccount, makes a new instance start as Deleted.
        val isAccountDeleted = systemPreferencesUtil.preferences.getBoolean("is_account_deleted", false)
        if (isAccountDeleted) {
            mutableState.postValue(DeleteAccountState.Deleted)
        } else {
            mutableState.postValue(DeleteAccountState.Active)
        }
    }

    /**
     * Deletes the account and remembers the deletion in the preferences;
     * any failure, including while posting the first state, ends in [DeleteAccountState.Failed].
     */
    fun deleteAccount() {
        viewModelScope.launch(contextProvider.io) {
            try {
                // Posting Initial again resets any earlier Failed before the call.
                mutableState.postValue(DeleteAccountState.Initial)
                deleteAccountInteractor.execute()
                // Written only after execute returns normally, so a failed call leaves the flag
                // false and the next instance starts Active.
                systemPreferencesUtil.preferences.edit().putBoolean("is_account_deleted", true).apply()
                mutableState.postValue(DeleteAccountState.Deleted)
            } catch (e: Throwable) {
                mutableState.postValue(DeleteAccountState.Failed)
            }
        }
    }
}
