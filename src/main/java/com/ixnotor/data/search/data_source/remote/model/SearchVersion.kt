/*
 * Entry in SearchInitData.versions with an id, an optional name and an optional Joda DateTime in
 * dta.
 */
package com.ixnotor.data.search.data_source.remote.model

import org.joda.time.DateTime

data class SearchVersion(

    val id: Long,

    val name: String?,

    val dta: DateTime?
)
