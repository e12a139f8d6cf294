/*
 * Magazine fields plus purchase info, which implementations may leave null.
 */
package app.db.room

import app.catalog.PurchaseInfoModel

interface MagazineDetailInfo : MagazineInfo {
  val purchaseInfo: PurchaseInfoModel?
}
