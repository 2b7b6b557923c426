package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle

import com.ixnotor.core.AppController
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.wts.model.SoloDealsModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// View model factory: resolves all dependencies from the scope
val soloDealsDefinition: Scope.(ParametersHolder) -> SoloDealsModel = {
    com.ixnotor.wts.model.SoloDealsModel(
        get<SavedStateHandle>(),
        get<AppPreferences>(),
        get<WtsRepository>(),
        get<PaymentsRepository>(),
        get<AppController>(),
    )
}
