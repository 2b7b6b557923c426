/*
 * Koin definition for ProfileModel, the widest one here: it fetches eleven dependencies from the
 * scope, namely the Application, a saved-state handle, app preferences, eight repositories and the
 * AppController. Each comes from a plain by-class lookup with no qualifier or parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnotor.core.AppController
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.profile.profile_list.model.ProfileModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileModelDefinition : Function2<Scope, ParametersHolder, ProfileModel> {
  /**
   * The constructor's context parameter is filled by requesting Application rather than Context,
   * so the scope must hold an Application definition. Lookups run top to bottom, and any
   * unregistered type aborts construction at that point.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileModel = ProfileModel(
    context = scope.get(clazz = Application::class, qualifier = null, parameters = null),
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    preferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    userRepository = scope.get(clazz = UserRepository::class, qualifier = null, parameters =
        null),
    profileRepository = scope.get(clazz = ProfileRepository::class, qualifier = null, parameters =
        null),
    soloRepository = scope.get(clazz = SoloRepository::class, qualifier = null, parameters =
        null),
    wtsRepository = scope.get(clazz = WtsRepository::class, qualifier = null, parameters = null),
    paymentsRepository = scope.get(clazz = PaymentsRepository::class, qualifier = null, parameters
        = null),
    settingsRepository = scope.get(clazz = SettingsRepository::class, qualifier = null, parameters
        = null),
    bumpRepository = scope.get(clazz = BumpRepository::class, qualifier = null, parameters =
        null),
    appController = scope.get(clazz = AppController::class, qualifier = null, parameters = null)
  )
}
