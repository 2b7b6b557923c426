package com.ixnotor.chat.chat

// Waits for each queued job in turn, so jobs run one after another.
private suspend fun joinQueuedJobs(queue: ChatViewModel.JobQueue) {
    // Jobs are joined in queue order; each must finish before the next is awaited.
    val iterator = queue.queue.iterator()
    while (iterator.hasNext()) {
        iterator.next().join()
    }
}
