/*
 * One action-log entry from the API; every field may be null.
 */
package com.ixnotor.data.action_log

import org.joda.time.DateTime

data class ActionLogApiModel(
        val dta: DateTime?,
        val iconUrl: String?,
        val description: String?
)
