/*
 * Supplies the Android main-thread scheduler and RxJava's shared I/O scheduler to code that
 * depends on SchedulerProvider.
 */
package app.analytics3

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    override fun io(): Scheduler = Schedulers.io()
}
