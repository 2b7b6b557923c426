/*
 * Resolves a LinkNavigator from the Koin scope of the given component each time it is called,
 * forwarding the optional qualifier and parameters.
 */
package com.ixnotor.chat.chat

import android.content.ComponentCallbacks
import com.ixnotor.core.LinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatFragmentLinkNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?)
    : Function0<LinkNavigator> {

    override fun invoke(): LinkNavigator {
        val scope = callbacks.getKoinScope()
        // Koin throws when no LinkNavigator definition matches the qualifier.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
