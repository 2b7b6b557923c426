/*
 * Builds a SendSpecialOfferViewModel from two chat use cases fetched from the scope: one that
 * initialises a chat and one that sends the special offer.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.domain.chat.message.SendSpecialOfferUseCase
import com.ixnotor.chat.send_special_offer.SendSpecialOfferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendSpecialOfferViewModelDefinition : Function2<Scope, ParametersHolder, SendSpecialOfferViewModel> {
  /**
   * Both use cases are looked up by class only, so the scope needs exactly one unqualified
   * definition of each.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      SendSpecialOfferViewModel = SendSpecialOfferViewModel(
    initChatUseCase = scope.get(clazz = InitChatUseCase::class, qualifier = null, parameters =
        null),
    sendSpecialOfferUseCase = scope.get(clazz = SendSpecialOfferUseCase::class, qualifier = null,
        parameters = null)
  )
}
