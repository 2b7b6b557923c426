/*
 * Remote bump record: text fields and the Joda DateTime are nullable, while every Int field is
 * required.
 */
package com.ixnotor.data.wts.data_source.remote.model

import org.joda.time.DateTime

data class ActiveBump(
    val id: Int,
    val status: String?,
    val tp: String?,
    val schedule: String?,
    val dtaScheduled: DateTime?,
    val pos: Int,
    val quantity: Int,
    val time: String?,
    val days: Int,
)
