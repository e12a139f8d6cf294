package app.analytics3

import io.reactivex.Scheduler

/**
 * Callers take schedulers from here instead of naming them directly, so implementations can be
 * swapped.
 */
interface SchedulerProvider {

    /**
     * Convenience for subscribe like below.
     *
     * ```kotlin
     * observable
     *    .subscribeOn(schedulers.io())
     *    .observeOn(schedulers.mainThread())
     *    .subscribe { /* code */ }
     * ```
     */
    fun mainThread(): Scheduler

    /**
     * Convenience for subscribeOn like below.
     *
     * ```kotlin
     * observable.subscribeOn(io())
     * ```
     */
    fun io(): Scheduler

    // The names the account screens call.
    fun mainThread2(): Scheduler = mainThread()

    fun io2(): Scheduler = io()

}
