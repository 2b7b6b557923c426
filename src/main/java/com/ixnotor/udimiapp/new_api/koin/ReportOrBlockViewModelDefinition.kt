/*
 * Builds a ReportOrBlockViewModel for Koin from an InitChatUseCase and a UserRepository resolved
 * from the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.data.user.UserRepository
import com.ixnotor.udimiapp.new_api.report_or_block.ReportOrBlockViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportOrBlockViewModelDefinition :
    Function2<Scope, ParametersHolder, ReportOrBlockViewModel> {
    /**
     * Parameters go unused, and each get throws if its type has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ReportOrBlockViewModel(scope.get<InitChatUseCase>(), scope.get<UserRepository>())
}
