/*
 * Opens links tapped in a message through a LinkNavigator that Koin builds with the tapping
 * Context.
 */
package com.ixnotor.chat.chat

import android.content.Context
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.LinkNavigator
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf

private class MessageLinkHandler(
    private val message: MessageObject
) : (Context, String) -> Unit {
    override fun invoke(context: Context, link: String) {
        // Uses the message's own Koin scope when it has one, otherwise the root scope.
        val scope = (message as? KoinScopeComponent)?.scope
            ?: message.getKoin().scopeRegistry.rootScope
        val navigator = scope.get<LinkNavigator>(parameters = {
            parametersOf(context)
        })
        navigator.navigate(link)
    }
}
