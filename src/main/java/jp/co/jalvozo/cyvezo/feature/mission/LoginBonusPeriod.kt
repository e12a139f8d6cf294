/*
 * Wraps a campaign, delegating its members to it, and builds one dialog item per campaign item,
 * marking the items equal to the last paid one. It also works out once whether the campaign runs
 * from midnight on the 16th of one month to midnight on the 1st of the next.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.viewmodel.Campaign
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

internal data class LoginBonusPeriod(
  val data: Campaign,
  val dialogLoginBonuses: List<LoginBonusItem>,
): Campaign by data {
  companion object Factory {
    fun create(model: Campaign): LoginBonusPeriod {
      // This is null when no item is paid, and then no item gets marked.
      val lastPaidItem = model.items.findLast { it.isPaid }
      return LoginBonusPeriod(
        model,
        model.items.map { LoginBonusItem(it, it == lastPaidItem) }
      )
    }
  }

  private val startMonthStart: LocalDate by lazy {
    endDate.toLocalDate().with(TemporalAdjusters.firstDayOfMonth())
  }

  private val endMonthStart: LocalDate by lazy {
    startDate.toLocalDate().with(TemporalAdjusters.firstDayOfMonth())
  }

  private val specialPeriod: Boolean by lazy {
    // For example, a start of 16 March 00:00 and an end of 1 April 00:00 give March plus one
    // month, which equals April, so the period is special.
    endMonthStart.plusMonths(1) == startMonthStart
      && endDate.dayOfMonth == 1 && endDate.toLocalTime() == LocalTime.MIN
      && startDate.dayOfMonth == 16 && startDate.toLocalTime() == LocalTime.MIN
  }

  val isSpecialPeriod: Boolean
    get() = specialPeriod

  /** The period's bounds as the dialog names them; endAt is exclusive. */
  val startAt: ZonedDateTime get() = startDate

  val endAt: ZonedDateTime get() = endDate

  /** The special period carries the comics authors' comment note as an extra cell. */
  val hasExtraItem: Boolean get() = isSpecialPeriod
}
