package app.viewmodel

import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

/**
 * All members are non-null; count and total are separate Ints.
 */
interface Offer {
  val level: Int
  val symbol: String
  val currency: MylistMissionRewardType
  val status: MylistMissionType2
  val count: Int
  val total: Int
  val price: MylistMissionRewardState
}
