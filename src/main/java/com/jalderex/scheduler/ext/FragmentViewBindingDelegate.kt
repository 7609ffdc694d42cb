/*
 * Gives a fragment a ViewBinding property that is built lazily from the fragment's view and
 * cleared with each view, so a recreated view gets a fresh binding. The delegate follows the
 * fragment's lifecycle to reach each view lifecycle owner. getValue returns the cached binding or
 * builds and stores one through the factory.
 */
package com.jalderex.scheduler.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Cached binding of the current view; null before the first read and after that view is
     * destroyed.
     */
    @JvmField var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // For each new view lifecycle owner, arranges to clear the binding when that view
            // dies. A null owner, posted when the view goes away, is ignored.
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                val viewLifecycleOwner = it ?: return@Observer
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever needs no lifecycle owner of its own; the matching removal in
                // onDestroy keeps the observer from outliving the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Once the view is destroyed its state is DESTROYED, which is below INITIALIZED, so this
        // throws instead of binding a dead view.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // requireView throws when the fragment has no view. The new binding is cached until that
        // view's onDestroy clears it.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
