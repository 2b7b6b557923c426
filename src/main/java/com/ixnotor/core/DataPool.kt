/*
 * Process-wide key-value holder backed by a WeakHashMap, so an entry can disappear once its key is
 * no longer referenced elsewhere, and get then returns null.
 */
package com.ixnotor.core

import java.util.WeakHashMap

object DataPool {
    private val pool = WeakHashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        pool[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        return pool[key] as? T
    }

    fun remove(key: String) {
        pool.remove(key)
    }
}
