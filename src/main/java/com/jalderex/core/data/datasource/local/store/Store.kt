/*
 * A single cached value of type T that can be read, replaced with a value or null, and cleared.
 */
package com.jalderex.core.data.datasource.local.store

/**
 * One cached value kept on disk; LocalStoreRepository reads and writes through it.
 */
interface Store<T> {
    fun read(): T?

    fun write(response: T?)

    fun clearCache()
}
