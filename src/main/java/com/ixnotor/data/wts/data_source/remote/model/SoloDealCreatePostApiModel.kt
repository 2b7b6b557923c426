/*
 * Wraps one non-null SoloDealPostApiModel under the field post.
 */
package com.ixnotor.data.wts.data_source.remote.model

data class SoloDealCreatePostApiModel(
    val post: SoloDealPostApiModel
)
