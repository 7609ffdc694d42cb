/*
 * Stateless singleton; every reference to it yields the same single instance.
 */
package app.jvm

internal object SharedInstance
