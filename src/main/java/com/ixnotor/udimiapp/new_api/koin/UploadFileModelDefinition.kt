/*
 * Builds an UploadFileModel from a SavedStateHandle, a ProfileRepository and a FileHelper, each
 * resolved from the Koin scope running the definition.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.about_my_offer.view.upload_file_dialog.UploadFileModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any ParametersHolder contents are ignored.
 */
val uploadFileModelDefinition: Function2<Scope, ParametersHolder, UploadFileModel> =
    { scope, _ ->
        UploadFileModel(
            scope.get<SavedStateHandle>(),
            scope.get<ProfileRepository>(),
            scope.get<FileHelper>(),
        )
    }
