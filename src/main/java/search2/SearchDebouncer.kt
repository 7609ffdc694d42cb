package search2

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

/**
 * Receives text-change arguments but uses only the text; start, before and count are ignored.
 */
class SearchDebouncer : Function4<CharSequence?, Int, Int, Int, Unit> {
    val results = MutableLiveData<String>()

    // Publishes the latest query once 500 ms pass without new input, if it has at least 3 characters.
    val debounceTimer = object : CountDownTimer(500, 500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() = query?.takeIf { it.length >= 3 }?.let { results.postValue(it) } ?: Unit
    }

    var query: String? = null

    override fun invoke(last: CharSequence?, start: Int, before: Int, count: Int) {
        query = last.toString()
        // Cancelling first restarts the 500 ms window, so each change delays publishing.
        debounceTimer.cancel()
        debounceTimer.start()
    }
}
