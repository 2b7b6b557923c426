/*
 * Builds a ProfileFaqEditorModel by looking up a SavedStateHandle and the profile repository in
 * the scope; invoke uses nothing else.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.faq.view.faq_editor.ProfileFaqEditorModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileFaqEditorModelDefinition : Function2<Scope, ParametersHolder, ProfileFaqEditorModel> {
  /**
   * The SavedStateHandle must be resolvable from this scope when the model is created, or the
   * first lookup throws.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      ProfileFaqEditorModel = ProfileFaqEditorModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    profileRepository = scope.get(clazz = ProfileRepository::class, qualifier = null, parameters
        = null)
  )
}
