/*
 * One cursor-paged page of message objects, with either cursor nullable.
 */
package com.ixnotor.chat.model

data class FragmentWithMessageObject (

	val prevCursor : String?,
	val nextCursor : String?,
	val messages :List<MessageObject>

)
