/*
 * Acts as a Koin definition for ChannelListViewModel, wiring all six constructor dependencies
 * straight from the scope by type: two channel use cases, a send-message handler, the Pusher
 * controller, the chat repository and a notification handler.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.channel_list.channel.model.ChannelListViewModel
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.data.chat.ChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches the Scope-plus-ParametersHolder shape of a Koin definition lambda, so the object can be
 * registered wherever a definition is expected.
 */
internal object ChannelListViewModelDefinition : Function2<Scope, ParametersHolder, ChannelListViewModel> {
  /**
   * Named arguments are evaluated in the order written, so a missing definition fails at that type
   * after the earlier lookups have already run.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      ChannelListViewModel = ChannelListViewModel(
    getChannelsUseCase = scope.get(clazz = GetChannelsUseCase::class, qualifier = null, parameters
        = null),
    getChannelByIdUseCase = scope.get(clazz = GetChannelByIdUseCase::class, qualifier = null,
        parameters = null),
    sendMessageHandler = scope.get(clazz = SendMessageHandler::class, qualifier = null, parameters
        = null),
    pusherController = scope.get(clazz = PusherController::class, qualifier = null, parameters =
        null),
    chatRepository = scope.get(clazz = ChatRepository::class, qualifier = null, parameters =
        null),
    chatNotificationHandler = scope.get(clazz = ChatNotificationHandler::class, qualifier = null,
        parameters = null)
  )
}
