/*
 * Builds a NoteEditorModel for Koin from a SavedStateHandle and a UserRepository, both resolved by
 * type.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle

import com.ixnotor.core.note_editor.NoteEditorModel
import com.ixnotor.data.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoteEditorModelDefinition : Function2<Scope, ParametersHolder, NoteEditorModel> {
    /**
     * Fails if no SavedStateHandle is resolvable in this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NoteEditorModel(scope.get<SavedStateHandle>(), scope.get<UserRepository>())
}
