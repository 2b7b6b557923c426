/*
 * Returns true only for MessagesHelper.PageLoader entries in a mixed item list.
 */
package com.ixnotor.chat.chat

    internal object PageLoaderPredicate : (Any) -> Boolean {
        override fun invoke(item: Any): Boolean = item is MessagesHelper.PageLoader
    }
