/*
 * Turns a CompetitionType into the endpoint's path string and runs the call inside the inherited
 * apiResult wrapper, which yields the Result returned here.
 */
package com.ixnotor.data.competitions.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.competitions.model.CompetitionPlaceApiModel
import com.ixnotor.data.competitions.model.CompetitionType

class CompetitionsRemoteDataSource(
    private val api: CompetitionsApi
) : BaseRemoteDataSource() {

    suspend fun getNeighborList(type: CompetitionType): Result<List<CompetitionPlaceApiModel>> = apiResult {
        api.getNeighborList(
            when (type) {
                CompetitionType.AFFILIATE -> "affiliate"
                CompetitionType.BUYER -> "buyer"
                CompetitionType.SELLER -> "seller"
            }
        )
    }

}
