/*
 * Holds three mutable event names, empty strings until code assigns them.
 */
package com.ixnotor.chat.data

object EventName {
    var clientTypingEventName: String = ""
    var memberAddedEventName: String = ""
    var memberRemovedEventName: String = ""
}
