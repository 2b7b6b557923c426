package com.ixnotor.core.util

import android.content.BroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Use the goAsync function extension on BroadcastReceiver that returns a BroadcastReceiver.PendingResult object. The goAsync function needs to be called to be able to call the finish method after an asynchronous task is done. **/

@OptIn(DelicateCoroutinesApi::class)
fun BroadcastReceiver.goAsync(
    coroutineScope: CoroutineScope = GlobalScope,
    block: suspend () -> Unit
) {
    // goAsync must run synchronously inside onReceive, before the coroutine starts.
    val pendingResult = goAsync()
    coroutineScope.launch {
        try {
            block()
        } finally {
            // The finally block releases the broadcast even when block throws or is cancelled.
            pendingResult.finish()
        }
    }
}
