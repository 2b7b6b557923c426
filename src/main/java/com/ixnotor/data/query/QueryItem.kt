/*
 * Room entity for one saved search; query is a var so QueryDataSource can swap in a bolded span.
 */
package com.ixnotor.data.query

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "queries")
data class QueryItem (
    @PrimaryKey(autoGenerate = true) val id: Long,
    var query: CharSequence,
    val dta: Long,
    val type: String
)
