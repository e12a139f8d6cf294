/*
 * Coroutine dispatcher that hands every block to DispatchQueue. Normal dispatches and yields
 * differ only in the immediate flag. limitedParallelism checks the requested count, then returns
 * ParallelismLimiter's dispatcher or the superclass's, depending on the pool size.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import coroutines.RealmCoroutineDispatcher
import dispatchers.ParallelismLimiter

internal object IoDispatcher : RealmCoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DispatchQueue.enqueue(block, true, immediate = false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DispatchQueue.enqueue(block, true, immediate = true)
    }

    override fun limitedParallelism(
        parallelism: Int,
        name: String?
    ): RealmCoroutineDispatcher {
        ParallelismLimiter.checkParallelism(parallelism)
        // A request at or above MAX_POOL_SIZE goes to ParallelismLimiter's dispatcher for this
        // object. Smaller requests fall to the superclass.
        if (parallelism >= MAX_POOL_SIZE) return ParallelismLimiter.limitedDispatcher(this, name)
        return super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String {
        return "Dispatchers.IO"
    }
}
