package com.jalderex.core.data.datasource.local

import com.jalderex.core.data.datasource.local.store.Store

/**
 * Covers the unchecked cast to the generic T in readStore.
 */
@Suppress("UNCHECKED_CAST")
class LocalStoreRepository<T>(private val store: Store<T>) {

    // An unreadable cache is cleared and treated as empty
    private fun readStore(): T? {
        return try {
            store.read() as? T
        } catch (e : Exception) {
            clearCache()
            return null
        }
    }

    fun clearCache() {
        store.clearCache()
    }

    fun getResponse(): T? {
        return readStore()
    }

    /**
     * Writes go straight to the store; only reads get the clear-on-failure handling.
     */
    fun setResponse(response: T) {
        store.write(response)
    }

}

/**
 * Property form of getResponse/setResponse, as the repositories read and write it.
 */
@Suppress("UNCHECKED_CAST")
var <T> LocalStoreRepository<T>.response: T?
    get() = getResponse()
    set(value) = setResponse(value as T)
