/*
 * Read-only contract for an offer that combines an Id symbol, an integer level, a count and a
 * total, and schema enum values for currency, status and price.
 */
package app.viewmodel

import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2
import jp.co.jalvozo.cyvezo.domain.model.id.Id

interface Offer {
  val level: Int
  val symbol: Id
  val currency: MylistMissionRewardType
  val status: MylistMissionType2
  val count: Int
  val total: Int
  val price: MylistMissionRewardState
}
