package com.ixnotor.core.util

import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * DispatchQueue is a class that helps to execute tasks on the given scope or default scope
 * if the scope is not given. It uses a queue to execute the tasks one by one and waits for
 * the given delay time before executing the next task.
 *
 * @property scope The scope in which the tasks will be executed. Default scope is CoroutineScope(Dispatchers.Default).
 */
class DispatchQueue(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    private val queue = LinkedBlockingQueue<Task>()

    /**
     * Executes the given block of code on the queue with no delay before the next task.
     *
     * @param block The block of code that will be executed on the queue.
     */
    fun post(block: suspend () -> Unit) {
        post(block, 0)
    }

    /**
     * Executes the given block of code on the queue and waits for the given delay time
     * after it before the next task is executed.
     *
     * @param block The block of code that will be executed on the queue.
     * @param delay The delay time (in milliseconds) before the next task is executed.
     */
    fun post(block: suspend () -> Unit, delay: Long) {
        // Emptiness is checked before offering, so a worker is launched only when no task is
        // queued or running.
        val isEmpty = synchronized(queue) {
            val wasEmpty = queue.isEmpty()
            queue.offer(Task(block, delay))
            wasEmpty
        }
        if (isEmpty) {
            scope.launch {
                while (true) {
                    // A task stays at the head while it runs and during its delay, so a non-empty
                    // queue means a worker loop is still active and new posts only enqueue.
                    val task = queue.peek() ?: break
                    task.block()
                    delay(task.delay)
                    // The task is removed only after its delay, so the next task waits the full
                    // delay.
                    val hasNext = synchronized(queue) {
                        queue.poll()
                        queue.isNotEmpty()
                    }
                    if (!hasNext) break
                }
            }
        }
    }

    /**
     * Task is a data class that represents a task to be executed on the queue.
     *
     * @property block The block of code to be executed.
     * @property delay The delay time (in milliseconds) before the next task is executed.
     */
    private data class Task(val block: suspend () -> Unit, val delay: Long)
}
