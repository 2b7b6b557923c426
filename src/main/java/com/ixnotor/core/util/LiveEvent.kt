/*
 * A MediatorLiveData that delivers each value once per registered observer and does not replay it
 * to observers that attach later. Each observer is wrapped in an ObserverWrapper. setValue marks
 * every wrapper pending, and a wrapper forwards only while pending and then clears the flag. A
 * value set while no observer is registered is held in lastValue and re-sent through setValue when
 * the first new observer arrives.
 */
package com.ixnotor.core.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * An event that will be sent to the observer only once
 */
open class LiveEvent<T : Any> : MediatorLiveData<T>() {

    /**
     * Holds the wrappers registered through observe, so they can be flagged in setValue and found
     * again in removeObserver.
     */
    private val observers = HashSet<ObserverWrapper<in T>>()
    private var hasAwaitingValue = false
    private var lastValue: T? = null

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)

        if (hasAwaitingValue) {
            var shouldPushValue = true
            for (item in observers) {
                // If this observer is already registered, the held value is not pushed, and it
                // stays waiting.
                if (item.observer == observer) {
                    shouldPushValue = false
                    break
                }
            }

            // The wrapper is added before setValue, so it is flagged pending, and super.observe
            // then delivers the value once the owner is active.
            observers.add(wrapper)
            if (shouldPushValue) {
                @Suppress("UNCHECKED_CAST")
                setValue(lastValue as T)
                lastValue = null
                hasAwaitingValue = false
            }
        } else {
            observers.add(wrapper)
        }

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // This handles a wrapper passed directly. Otherwise the loop searches for the wrapper
        // whose inner observer matches.
        if (observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // With no observers the value is kept for the next observe, but super.setValue still
        // stores it as the current value.
        if (observers.isEmpty()) {
            lastValue = value
            hasAwaitingValue = true
        }
        for (wrapper in observers) {
            wrapper.newValue()
        }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(
        val observer: Observer<T>
    ) : Observer<T> {
        private var pending = false
        override fun onChanged(value: T) {
            // An existing value dispatched to a newly attached wrapper is dropped, because its
            // pending flag starts false.
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
