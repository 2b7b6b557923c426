/*
 * Builds a LinkEditorModel for Koin, taking its only dependency, a SoloRepository, from the scope;
 * the parameters argument is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.profile.buy_form.view.link_editor.LinkEditorModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkEditorModelDefinition : Function2<Scope, ParametersHolder, LinkEditorModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LinkEditorModel(scope.get<SoloRepository>())
}
