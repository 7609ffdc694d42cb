/*
 * Loads the injected User and exposes it through currentUser, sending load errors to errors as a
 * one-off event. loadUser returns whether the subscription was added to disposables, which
 * onCleared disposes.
 */
package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.applySchedulers
import app.viewmodel5.SingleEvent
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment
import br.com.jalrelix.imoveis.util.User
import io.reactivex.disposables.CompositeDisposable

class ProfileViewModel(val user: User) : ViewModel() {

  val profileOptions = MutableLiveData<List<ProfileFragment.UserOptions>>()
  val currentUser = MutableLiveData<User>()

  val disposables = CompositeDisposable()

  val errors = SingleEvent<Throwable>()
  val loading = SingleEvent<Boolean>()

  fun loadUser() = disposables.add(
    user.load()
      .applySchedulers()
      .subscribe(
        {
          // The profile has been copied into user by its load.
          currentUser.value = user
          loading.value = false
        }, { errors.value = it })
  )

  override fun onCleared() {
    // Disposing before super.onCleared stops a pending load from writing to the LiveData after the
    // view model is cleared.
    disposables.dispose()
    super.onCleared()
  }
}
