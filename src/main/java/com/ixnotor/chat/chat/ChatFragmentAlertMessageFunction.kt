/*
 * Wraps ChatFragment.showAlertMessage as a one-argument function reference bound to a receiver,
 * usable as an (Event<String>) -> Any?.
 */
package com.ixnotor.chat.chat

import com.ixnotor.data.events.Event
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatFragmentAlertMessageFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ChatFragment::class.java,
        "showAlertMessage",
        "showAlertMessage(Lcom/ixnotor/data/events/Event;)V",
        0
    ), (Event<String>) -> Any? {
    override fun invoke(event: Event<String>): Any? {
        // The receiver must be a ChatFragment, or this cast throws ClassCastException.
        return (receiver as ChatFragment).showAlertMessage(event)
    }
}
