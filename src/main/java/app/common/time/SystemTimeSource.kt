package app.common.time

import io.reactivex.Single
import java.util.Date

/**
 * The device clock. Each call reads the time anew; nowAsync reads it when the Single is
 * subscribed, not when it is made.
 */
class SystemTimeSource : TimeSource {

    override fun now(): Date = Date()

    override fun nowAsync(): Single<Date> = Single.fromCallable { now() }
}
