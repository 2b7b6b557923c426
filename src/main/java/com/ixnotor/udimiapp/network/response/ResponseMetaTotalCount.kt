/*
 * Gson model holding the total_count value of a response.
 */
package com.ixnotor.udimiapp.network.response

import com.google.gson.annotations.SerializedName

data class ResponseMetaTotalCount(@SerializedName("total_count") val totalCount: Int)
