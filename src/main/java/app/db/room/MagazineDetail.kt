/*
 * Magazine data class without @Entity, built from the catalog model by toDetail in MagazineKt.
 * Unlike MagazineEntity, its purchaseInfo is non-null, narrowing the nullable property it inherits
 * from MagazineDetailInfo. PurchaseInfoModel and SpineModel are embedded, so their fields map to
 * flat columns.
 */
package app.db.room

import androidx.room.Embedded
import app.catalog.PurchaseInfoModel
import app.catalog.SpineModel
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

data class MagazineDetail(
  override val id: MagazineId,
  override val isClosed: Boolean,
  override val number: Float,
  override val publishedAt: ZonedDateTime,
  @field:Embedded override val purchaseInfo: PurchaseInfoModel,
  @field:Embedded override val spine: SpineModel,
  override val thumbnailUriTemplate: ImageUriTemplate?,
  override val title: String) :
  MagazineDetailInfo {
  /**
   * Labelled RoomMagazineDetail, which keeps it apart from MagazineEntity's RoomMagazine output.
   */
  override fun toString() =
    "RoomMagazineDetail(id=$id, isClosed=$isClosed, number=$number, publishedAt=$publishedAt, " +
      "purchaseInfo=$purchaseInfo, spine=$spine, thumbnailUriTemplate=$thumbnailUriTemplate, title=$title)"
}
