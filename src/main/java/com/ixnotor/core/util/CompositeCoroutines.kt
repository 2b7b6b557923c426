package com.ixnotor.core.util

import java.util.UUID

import kotlinx.coroutines.Job

/**
 * Holds jobs under string keys so they can be cancelled one at a time or all together. Jobs added
 * without a key get a random UUID key.
 */
class CompositeCoroutines {
    private val map = mutableMapOf<String, Job>()

    operator fun plusAssign(job: Job) {
        add(job)
    }

    fun add(job: Job): String {
        val key = UUID.randomUUID().toString()
        add(key, job)
        return key
    }

    /**
     * An existing key is overwritten without cancelling the job it held.
     */
    fun add(key: String, job: Job) {
        map[key] = job
    }

    fun remove(key: String) {
        val job = map[key]
        job?.cancel()
        map.remove(key)
    }

    fun clear() {
        for ((_, job) in map) {
            if (job.isActive) job.cancel()
        }
        map.clear()
    }
}
