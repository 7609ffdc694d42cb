/*
 * Declares a delegate contract whose getValue supplies a property's value for a receiver.
 */
package app.delegates

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
