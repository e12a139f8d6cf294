package app.analytics3

import io.reactivex.Scheduler

/**
 * Each call goes back to the factory; no Scheduler is cached here.
 */
class AppSchedulerProvider : SchedulerProvider {
    override fun mainThread(): Scheduler = hj.a_2.c()
    override fun io(): Scheduler = fk.a_2.b()
}
