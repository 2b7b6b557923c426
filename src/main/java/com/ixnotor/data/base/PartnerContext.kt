/*
 * Groups the optional per-partner state as nullable holders. Each nested holder carries an exists
 * flag, except SolosNearest, which holds the booked and rejected Solo records. The var fields let
 * flags and the favourites or solosNearest holders change in place.
 */
package com.ixnotor.data.base

import org.joda.time.DateTime

data class PartnerContext(
    var favourites: Favourites?,
    val block: Block?,
    val spamReport: SpamReport?,
    val note: Note?,
    val searchHidden: SearchHidden?,
    var solosNearest: SolosNearest?
) {

    data class Block(
        var exists: Boolean
    )

    data class Favourites(
        var exists: Boolean
    )

    /**
     * The length limit is a val beside the mutable note text, so exists and note can change while
     * the limit stays fixed.
     */
    data class Note(
        var exists: Boolean,
        var note: String?,
        val maxNoteLength: Int,
    )

    data class SearchHidden(
        var exists: Boolean
    )

    data class SolosNearest(
        val booked: Solo?,
        val rejected: Solo?
    ) {
        data class Solo(
            val trackUid: String?,
            val soloDta: DateTime?,
            val orderClicks: Int,
            val soloState: String?,
            val rate: String?,
            val sales: Int,
            val comment: String?
        )
    }

    data class SpamReport(
        var exists: Boolean,
        val maxComplaintCommentLength: Int
    )
}
