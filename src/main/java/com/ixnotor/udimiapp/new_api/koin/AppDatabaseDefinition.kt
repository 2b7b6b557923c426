package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import androidx.room.Room
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as a single, so every DAO comes from this one Room instance, stored as "ixnotor_room".
 */
internal object AppDatabaseDefinition : Function2<Scope, ParametersHolder, AppDatabase> {
  /**
   * Without a matching migration, a schema version change drops and recreates the tables, losing
   * stored rows.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
      Room.databaseBuilder(scope.get<Context>(), AppDatabase::class.java, "ixnotor_room")
          .fallbackToDestructiveMigration().build()
}
