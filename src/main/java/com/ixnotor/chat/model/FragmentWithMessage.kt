/*
 * Wraps one cursor-paged page of raw message data under a data field.
 */
package com.ixnotor.chat.model

data class FragmentWithMessage (

	val data : Data

) {
	data class Data (

		val prevCursor : String?,
		val nextCursor : String?,
		val fragment : List<NMessage.Data>

	)
}
