/*
 * Builds a new ChatAudioPlayer.Impl on each invoke, taking its Android context from the scope it
 * is resolved in.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.ChatAudioPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatAudioPlayerFactory : Function2<Scope, ParametersHolder, ChatAudioPlayer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatAudioPlayer {
        return ChatAudioPlayer.Impl(context = scope.get())
    }
}
