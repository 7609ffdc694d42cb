package schedule

import android.app.Application
import app.account.TaskResultConsumer
import app.base.BaseViewModel2
import app.callbacks2.DispatchConsumer
import autocomplete.state.AutocompleteState
import com.jalderex.scheduler.data.model.Booking
import com.jalderex.scheduler.features.schedule.model.ScheduleItem
import io.reactivex.functions.Action
import io.reactivex.internal.observers.CallbackCompletableObserver
import scheduling.ScheduleDomain
import java.text.SimpleDateFormat

class ScheduleBookingViewModel(
  application: Application,
  val scheduleDomain: ScheduleDomain,
) : BaseViewModel2<AutocompleteState>(application) {

  fun bookSchedule(item: ScheduleItem) {
    // The date uses the default time zone with a numeric offset without a colon, such as -0300.
    // The subscription is kept in disposables.
    disposables.add(
      scheduleDomain
        .book(
          Booking(
            item.listingId,
            item.userId,
            item.userName,
            item.publisherId,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(item.date),
          ),
        )
        .doOnSubscribe(DispatchConsumer(this))
        .subscribeWith(
          CallbackCompletableObserver(
            // The failure state carries the error and a retry that books the same item again.
            TaskResultConsumer(this, item),
            Action {
              // On success the state returns to idle; no item is posted.
              state.postValue(AutocompleteState.Idle)
            },
          ),
        ),
    )
  }
}
