/*
 * Wraps one action log record for the list and formats its date once, as a date line and a time
 * line. It tells its observer whenever the loading flag changes or an observer is attached.
 */
package com.ixnotor.settings.tabs.action_log

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.action_log.ActionLogApiModel
import java.util.Locale

class ActionLogItem(val data: ActionLogApiModel) {
    val dtaFormatted = data.dta?.toString("d MMM yyyy \nHH:mm", Locale.US)

    var isLoadingNextPage = false
        set(value) {
            field = value
            observer?.onModelChanged(this)
        }

    var onLoadNextPage: (() -> Unit)? = null
    var observer: ModelObserver<ActionLogItem>? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }
}
