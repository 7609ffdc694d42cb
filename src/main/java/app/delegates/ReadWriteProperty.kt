/*
 * Extends the read-only delegate contract with setValue, so one delegate both stores and returns a
 * value.
 */
package app.delegates

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    override operator fun getValue(thisRef: T, property: KProperty<*>): V
}
