/*
 * Loads a competition neighbor list remotely and, on success only, maps each row to a display
 * model using stored app-init data.
 */
package com.ixnotor.data.competitions

import com.ixnotor.data.competitions.data_source.CompetitionsRemoteDataSource
import com.ixnotor.data.competitions.model.CompetitionPlace
import com.ixnotor.data.competitions.model.CompetitionType
import com.ixnotor.data.prefs.AppPreferences

class CompetitionsRepository(
    private val source: CompetitionsRemoteDataSource,
    private val preferences: AppPreferences
) {
    suspend fun getNeighborList(type: CompetitionType): Result<List<CompetitionPlace>> =
        source.getNeighborList(type)
            .map { data ->
                val maxPlaces = preferences.getAppInitData()?.constants?.competitions?.masMonthsPlaces ?: 0
                val ownUserId = preferences.getAppInitData()?.user?.id ?: 0L
                // isOwn compares each row's user id with the stored one, which falls back to 0
                // when no user is stored.
                data.map { CompetitionPlace.from(it, type, maxPlaces, it.user?.id == ownUserId) }
            }
}
