/*
 * Adapts a Kotlin lambda into a LiveData Observer and forwards each changed value to it.
 */
package com.ixnotor.chat.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function compare equal, so a fresh wrapper of one lambda
     * matches the adapter already registered.
     */
    override fun equals(other: Any?): Boolean = this === other || (
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate)

    /**
     * Hashes the delegate so that hashCode agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
