/*
 * Returns a new ChatItemViewObservable.Impl on each invoke; neither the scope nor the parameters
 * are read, so it has no dependencies.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.ChatItemViewObservable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatItemViewObservableFactory : Function2<Scope, ParametersHolder, ChatItemViewObservable> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatItemViewObservable {
        return ChatItemViewObservable.Impl()
    }
}
