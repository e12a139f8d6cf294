/*
 * Holds a month number and a list of ranking strings, defaulting to zero and empty.
 */
package jp.co.jalvozo.cyvezo.domain.model.fukyo

import androidx.annotation.Keep

@Keep
data class ReceivedFukyoDetail(
  val month: Long = 0,
  val ranking: List<String> = listOf()
)
