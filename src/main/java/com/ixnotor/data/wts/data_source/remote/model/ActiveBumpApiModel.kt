/*
 * Wraps a single nullable ActiveBump in a one-field container model.
 */
package com.ixnotor.data.wts.data_source.remote.model

data class ActiveBumpApiModel(
    val activeBump: ActiveBump?
)
