/*
 * Creates a ChannelSearchViewModel from three scope-resolved dependencies: app preferences, the
 * channel list use case and the partner search use case.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.channel_list.search.model.ChannelSearchViewModel
import com.ixnotor.chat.domain.chat.SearchPartnersUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChannelSearchViewModelDefinition : Function2<Scope, ParametersHolder, ChannelSearchViewModel> {
  /**
   * The constructor names its parameters getChannels and searchPartners, not after their use-case
   * types, so each argument here is matched by name.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      ChannelSearchViewModel = ChannelSearchViewModel(
    appPreferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    getChannels = scope.get(clazz = GetChannelsUseCase::class, qualifier = null, parameters
        = null),
    searchPartners = scope.get(clazz = SearchPartnersUseCase::class, qualifier = null,
        parameters = null)
  )
}
