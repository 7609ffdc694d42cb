/*
 * LiveData that limits delivery through one shared pending flag. setValue raises the flag, and
 * each wrapped observer passes the value on only if it is the one that clears the flag.
 */
package app.viewmodel5

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose each value reaches the observers once: a value set while nobody observes goes
 * to the next observer, and is not delivered again after that (as on a configuration change).
 */
open class SingleEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue dispatches, so the observers see it set.
        pending.set(true)
        super.setValue(value)
    }
}
