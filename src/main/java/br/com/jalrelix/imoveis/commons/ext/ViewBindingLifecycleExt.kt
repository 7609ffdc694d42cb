/*
 * Supplies a Fragment property delegate whose value is tied to the fragment's view lifecycle: a
 * set stores the value, a get returns it, and destroying the view clears it.
 */
package br.com.jalrelix.imoveis.commons.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a value that is cleared when the fragment's view lifecycle is destroyed. */
fun <T> Fragment.viewLifecycleBinding(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>,
    LifecycleObserver, DefaultLifecycleObserver {
    private var value: T? = null
    private var owner: LifecycleOwner? = null

    init {
        // Observed with the fragment as owner, so the delegate re-registers on every new view
        // rather than only the first.
        viewLifecycleOwnerLiveData.observe(this@viewLifecycleBinding) { viewLifecycleOwner ->
            owner = viewLifecycleOwner
            // The owner is null once the view is gone, so the safe calls skip registration then.
            viewLifecycleOwner?.lifecycle?.addObserver(this)
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    // Throws NullPointerException if read before the first set or after the view's onDestroy.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = value!!

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
        super.onDestroy(owner)
    }
}
