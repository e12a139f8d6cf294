/*
 * Supplies the current time directly or as a one-item Rx Single.
 */
package app.common.time

import io.reactivex.Single
import java.util.Date

interface TimeSource {

    fun now(): Date

    fun nowAsync(): Single<Date>

}
