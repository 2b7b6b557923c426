/*
 * Builds a TagEditorModel for Koin from a SavedStateHandle and a ProfileRepository, both resolved
 * by type from the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle

import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.about_my_offer.view.tag_editor.TagEditorModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagEditorModelDefinition : Function2<Scope, ParametersHolder, TagEditorModel> {
    /**
     * A missing SavedStateHandle makes the first lookup throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TagEditorModel(scope.get<SavedStateHandle>(), scope.get<ProfileRepository>())
}
