/*
 * Creates a MessagesHelper that shares the ChatItemViewObservable and ChatAudioPlayer taken from
 * the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.MessagesHelper
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesHelperFactory : Function2<Scope, ParametersHolder, MessagesHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagesHelper {
        return MessagesHelper(
            dispatcher = Dispatchers.Default,
            chatItemViewObservable = scope.get(),
            audioPlayer = scope.get()
        )
    }
}
