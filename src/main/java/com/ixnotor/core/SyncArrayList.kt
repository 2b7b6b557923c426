/*
 * Wraps an ArrayList so that each read and write runs as a block posted to a handler on the main
 * looper. Operations therefore run on the main thread, one at a time, in the order they were
 * posted. Every method returns at once, and reads deliver their result through a callback after
 * all earlier posted operations have run. Only the size property reads the list directly on the
 * caller's thread.
 */
package com.ixnotor.core

import android.os.Handler
import android.os.Looper
import com.ixnotor.core.util.removeBy

class SyncArrayList<T> {

    private val list = ArrayList<T>()
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun add(element: T) {
        handler.post {
            list.add(element)
        }
    }

    /**
     * The index is checked when the block runs, against the list after earlier queued operations,
     * and a bad index throws on the main thread.
     */
    fun add(index: Int, element: T) {
        handler.post {
            list.add(index, element)
        }
    }

    fun addAll(elements: Collection<T>) {
        handler.post {
            list.addAll(elements)
        }
    }

    fun addAll(index: Int, elements: Collection<T>) {
        handler.post {
            list.addAll(index, elements)
        }
    }

    /**
     * After add(a) and add(b), the callback sees a size two larger than before those calls.
     */
    fun size(callback: (size: Int) -> Unit) {
        handler.post {
            callback(list.size)
        }
    }

    fun clear() {
        handler.post {
            list.clear()
        }
    }

    fun remove(element: T) {
        handler.post {
            list.remove(element)
        }
    }

    fun removeAt(index: Int) {
        handler.post {
            list.removeAt(index)
        }
    }

    fun removeAll(elements: Collection<T>) {
        handler.post {
            list.removeAll(elements)
        }
    }

    fun contains(element: T, callback: (contains: Boolean) -> Unit) {
        handler.post {
            callback(list.contains(element))
        }
    }

    fun removeIf(predicate: (t: T) -> Boolean) {
        handler.post {
            list.removeBy(predicate)
        }
    }

    fun set(index: Int, element: T) {
        handler.post {
            list[index] = element
        }
    }

    /**
     * An index out of range throws on the main thread, not in the caller.
     */
    fun get(index: Int, callback: (element: T) -> Unit) {
        handler.post {
            callback(list[index])
        }
    }

    fun sort(c: Comparator<in T>) {
        handler.post {
            list.sortWith(c)
        }
    }

    /**
     * The callback receives null when no element matches.
     */
    fun find(predicate: (t: T) -> Boolean, callback: (element: T?) -> Unit) {
        handler.post {
            callback(list.find { predicate(it) })
        }
    }

    fun forEach(action: (t: T) -> Unit) {
        handler.post {
            list.forEach { action(it) }
        }
    }

    /**
     * Reads without posting, so changes still waiting in the queue are not counted.
     */
    val size: Int
        get() = list.size
}
