package com.ixnotor.data.dashboard.model

import com.google.gson.internal.LinkedTreeMap
import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

/**
 * @property id long
 * @property date DateTime
 * @property type string
 * @property isPrivacy boolean
 * @property user User
 * @property description string
 * @property params map
 */
data class IxnotorLiveEvent (
    val id: Long,
    val date: DateTime?,
    val type: String?,
    val isPrivacy: Boolean,
    val user: User?,
    val description: String?,
    var dateFormatted: String?,
    var isNew: Boolean,
    val params: LinkedTreeMap<String, Any>?
) {
    /**
     * Null when params is null, or "link" is missing or not a LinkedTreeMap.
     */
    fun getLink(): LinkedTreeMap<*, *>? {
        return params?.get("link") as? LinkedTreeMap<*, *>
    }

    /**
     * Null without a link or "id"; a non-numeric "id" makes the cast throw.
     */
    fun getLinkId(): Int? {
        return ((getLink() as Map<String, Any>?)?.get("id") as Number?)?.toInt()
    }

    fun getLinkUid(): String? {
        return (getLink() as Map<String, Any>?)?.get("uid") as String?
    }
}
