/*
 * Builds an AvatarEditorDialogViewModel for Koin by resolving its two dependencies from the
 * calling scope, and ignores any parameters passed at injection time.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.core.FileDownloader
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.home.dashboard.avatar_editor.AvatarEditorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must follow the constructor.
 */
val avatarEditorDialogViewModelDefinition: Function2<Scope, ParametersHolder, AvatarEditorDialogViewModel> =
    { scope, _ ->
        AvatarEditorDialogViewModel(
            scope.get<DashboardRepository>(),
            scope.get<FileDownloader>(),
        )
    }
